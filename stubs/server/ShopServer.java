package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shop's server, which cannot be had here: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app calls, in the JSON its models read ({"code":1000,"desc":..,
 * "data":..}), computed from state held in memory and loaded from the files in stubs/server/data/
 * (their top-level arrays joined). The endpoints are registered by the *Endpoints classes beside
 * this one. A picture under img/ with no file of its own is answered with placeholder.png.
 */
public class ShopServer {

    public static final String DATA_DIR = "stubs/server/data";

    /** One endpoint: computes the "data" of a successful answer, or throws a Failure. */
    public interface Endpoint {
        Object handle(Call call) throws Failure;
    }

    /** An answer with another code than 1000. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One request: its parameters (query and form together) and what the answer sets. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        final Map<String, String> cookies = new LinkedHashMap<>();
        String desc = "成功";

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() || value.equals("null") ? fallback : Integer.parseInt(value.trim());
        }

        /** The logged-in user of this request's userToken. */
        public JsonObject user() throws Failure {
            JsonObject user = state.userByToken(param("userToken"));
            if (user == null) {
                throw new Failure(1001, "请先登录");
            }
            return user;
        }

        public void setCookie(String name, String value) {
            cookies.put(name, value);
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public ShopState state() {
            return state;
        }
    }

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final byte[] placeholder = Files.readAllBytes(Paths.get("stubs/server/placeholder.png"));
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String dataDir;
    public ShopState state;

    public ShopServer(String dataDir) throws IOException {
        this.dataDir = dataDir;
        reset();
        AccountEndpoints.register(this);
        HomeEndpoints.register(this);
        GoodsEndpoints.register(this);
        ClassifyEndpoints.register(this);
        CartEndpoints.register(this);
        MakerEndpoints.register(this);
        StoreEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /** Starts a server on a free port of 127.0.0.1 with the data files. */
    public static ShopServer start() throws IOException {
        ShopServer server = new ShopServer(DATA_DIR);
        server.http.start();
        return server;
    }

    /** Drops every change: the state is the data files' again. */
    public synchronized void reset() throws IOException {
        JsonObject data = new JsonObject();
        File[] files = new File(dataDir).listFiles();
        Arrays.sort(files);
        for (File file : files) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                    if (data.has(entry.getKey())) {
                        data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                    } else {
                        data.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        state = new ShopState(data);
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The full URL of a path on this server; a URL that is already absolute stays as it is. */
    public String url(String path) {
        return path.startsWith("http") ? path : baseUrl() + path;
    }

    public void register(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves a file (an update package, say) under the path. */
    public void serveFile(String path, byte[] content) {
        files.put(path, content);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] file = files.get(path);
        if (file == null && path.startsWith("img/")) {
            file = placeholder;
        }
        if (file != null) {
            send(exchange, 200, "application/octet-stream", file);
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Call call = new Call(exchange.getRequestMethod(), path, params);
        JsonObject envelope = new JsonObject();
        synchronized (this) {
            try {
                Object data = endpoint.handle(call);
                envelope.addProperty("code", 1000);
                envelope.addProperty("desc", call.desc);
                if (data != null) {
                    envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                }
            } catch (Failure failure) {
                envelope.addProperty("code", failure.code);
                envelope.addProperty("desc", failure.getMessage());
            }
        }
        for (Map.Entry<String, String> cookie : call.cookies.entrySet()) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie.getKey() + "=\"" + cookie.getValue() + "\"; Path=/");
        }
        send(exchange, 200, "application/json;charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
