package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop server stand-in's account endpoints.
 */
class AccountEndpoints {

    static void register(final ShopServer server) {
        // WeChat login: the code WeChat handed the app names the WeChat user (its openId); a user
        // seen for the first time is registered and gets the new-user coupons.
        server.register("user/svuser/appwxLogin", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                String code = call.param("code");
                if (code == null || code.isEmpty()) {
                    throw new ShopServer.Failure(1002, "授权码无效");
                }
                ShopState state = call.state();
                JsonArray coupons = new JsonArray();
                JsonObject user = ShopState.find(state.array("users"), "openId", code);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", state.nextId());
                    user.addProperty("openId", code);
                    user.addProperty("nickName", "微信用户" + user.get("id").getAsInt());
                    user.addProperty("ismaker", 0);
                    state.array("users").add(user);
                    for (JsonElement coupon : state.array("newUserCoupons")) {
                        JsonObject given = coupon.getAsJsonObject().deepCopy();
                        given.addProperty("id", state.nextId());
                        given.addProperty("userId", user.get("id").getAsInt());
                        state.array("coupons").add(given);
                        coupons.add(given);
                    }
                }
                String token = state.openSession(user);
                call.setCookie("caccesstoken", token);
                JsonObject model = new JsonObject();
                model.addProperty("userToken", token);
                model.add("userInfo", user);
                model.add("randCounpList", coupons);
                return model;
            }
        });
        // The link a logged-in user is sent to after login, if any is waiting for them.
        server.register("user/svuser/getJumpUrl", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                JsonObject result = new JsonObject();
                for (JsonElement element : call.state().array("jumps")) {
                    JsonObject jump = element.getAsJsonObject();
                    if (jump.get("userId").getAsString().equals(call.param("userId")) && !jump.has("done")) {
                        JsonObject answer = jump.deepCopy();
                        answer.addProperty("url", server.baseUrl() + jump.get("path").getAsString());
                        result.add("jumpUrl", answer);
                        break;
                    }
                }
                return result;
            }
        });
        server.register("user/svuser/jumpSuccess", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                JsonObject jump = ShopState.find(call.state().array("jumps"), "id", call.param("jumpId"));
                if (jump == null) {
                    throw new ShopServer.Failure(1003, "没有该跳转");
                }
                jump.addProperty("done", true);
                return null;
            }
        });
    }
}
