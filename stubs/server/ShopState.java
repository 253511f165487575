package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The shop server stand-in's state: the data file's JSON, changed in place by the endpoints, and
 * the sessions of the users logged in since it started.
 */
public class ShopState {

    public final JsonObject data;
    private final Map<String, Integer> sessions = new HashMap<>();
    private int nextId = 10000;

    ShopState(JsonObject data) {
        this.data = data;
    }

    public JsonArray array(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first object of the array whose field has the value (compared as text), or null. */
    public static JsonObject find(JsonArray array, String field, Object value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull()
                    && object.get(field).getAsString().equals(String.valueOf(value))) {
                return object;
            }
        }
        return null;
    }

    public int nextId() {
        return nextId++;
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find(array("users"), "id", id);
    }

    /** Starts a session for the user and returns its token. */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("id").getAsInt());
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }
}
