package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
                        given.addProperty("couponNo", "C" + given.get("id").getAsInt());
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
                        answer.addProperty("url", server.url(jump.get("path").getAsString()));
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
        // The profile shown on the mine tab and the profile screen.
        server.register("user/svuser/personalinfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject info = new JsonObject();
                info.addProperty("userId", user.get("id").getAsString());
                info.add("nickName", user.get("nickName"));
                if (user.has("userPhoto")) {
                    info.addProperty("userPhoto", server.url(user.get("userPhoto").getAsString()));
                }
                if (user.has("phone")) {
                    info.add("phone", user.get("phone"));
                }
                JsonObject result = new JsonObject();
                result.add("personalinfo", info);
                return result;
            }
        });
        // How many of the user's orders wait for payment (status 1), sending (2) and receipt (3).
        server.register("order/svorderupg/queryOrderCount", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                String userId = call.user().get("id").getAsString();
                int[] counts = new int[4];
                for (JsonElement element : call.state().array("orders")) {
                    JsonObject order = element.getAsJsonObject();
                    int status = order.get("orderStatus").getAsInt();
                    if (order.get("userId").getAsString().equals(userId) && status >= 1 && status <= 3) {
                        counts[status]++;
                    }
                }
                JsonObject result = new JsonObject();
                result.addProperty("userId", userId);
                result.addProperty("notPayCount", String.valueOf(counts[1]));
                result.addProperty("notSendCount", String.valueOf(counts[2]));
                result.addProperty("notReceivingCount", String.valueOf(counts[3]));
                return result;
            }
        });
        // Logout ends the session of the token.
        server.register("user/svloginout", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                call.state().closeSession(call.param("userToken"));
                call.setDesc("退出成功");
                return null;
            }
        });
        // Binds the phone number to the user, unless another user has it already.
        server.register("user/svBindPhone", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject holder = ShopState.find(call.state().array("users"), "phone", call.param("phone"));
                if (holder != null && holder != user) {
                    throw new ShopServer.Failure(1004, "该手机号已绑定其他账号");
                }
                user.addProperty("phone", call.param("phone"));
                call.setDesc("绑定成功");
                return null;
            }
        });
        server.register("user/svuseraddress/getUserAddressList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                String userId = call.user().get("id").getAsString();
                JsonArray list = new JsonArray();
                for (JsonElement element : call.state().array("addresses")) {
                    if (element.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                        list.add(element);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("userAddressList", list);
                return result;
            }
        });
        // The form's "param" is the address as JSON.
        server.register("user/svuseraddress/addUserAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject address = new JsonObject();
                address.addProperty("id", call.state().nextId());
                address.add("userId", call.user().get("id"));
                address.addProperty("delStatus", 1);
                fill(call, address, new JsonParser().parse(call.param("param")).getAsJsonObject());
                call.state().array("addresses").add(address);
                return null;
            }
        });
        server.register("user/svuseraddress/editUserAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject form = new JsonParser().parse(call.param("param")).getAsJsonObject();
                fill(call, address(call, form.get("id").getAsString()), form);
                return null;
            }
        });
        server.register("user/svuseraddress/deleteUserAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.state().array("addresses").remove(address(call, call.param("id")));
                return null;
            }
        });
        server.register("user/svuseraddress/getUserAddressById", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject result = new JsonObject();
                result.add("userAddress", address(call, call.param("id")));
                return result;
            }
        });
        // The address an order goes to unless another is chosen: the default one, else the first.
        server.register("user/svuseraddress/getUserAddress", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                String userId = call.user().get("id").getAsString();
                JsonObject result = new JsonObject();
                for (JsonElement element : call.state().array("addresses")) {
                    JsonObject address = element.getAsJsonObject();
                    if (address.get("userId").getAsString().equals(userId)
                            && (!result.has("userAddress") || address.get("status").getAsInt() == 1)) {
                        result.add("userAddress", address);
                    }
                }
                return result;
            }
        });
        // The ID card number customs needs for cross-border goods.
        server.register("user/svuseraddress/updateAddrCardId", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                address(call, call.param("id")).addProperty("cardId", call.param("cardId"));
                return null;
            }
        });
        // The user's favourite goods ("goodsCollects"), shown with the rows of collectGoodsRows.
        server.register("user/svgoodscollectlist", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                String userId = call.user().get("id").getAsString();
                JsonArray list = new JsonArray();
                for (JsonElement element : call.state().array("goodsCollects")) {
                    JsonObject collect = element.getAsJsonObject();
                    if (collect.get("userId").getAsString().equals(userId)) {
                        JsonObject row = ShopState.find(call.state().array("collectGoodsRows"), "spuId",
                                collect.get("spuId").getAsString()).deepCopy();
                        row.addProperty("imgMainUrl", server.url(row.get("imgMainUrl").getAsString()));
                        list.add(row);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("collectGoodsList", list);
                return result;
            }
        });
        // One page (numbered from 0) of the receiver's messages, newest first as stored.
        server.register("admin/message/userMessage", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                int size = call.intParam("pageSize", 10);
                int first = call.intParam("page", 0) * size;
                JsonArray list = new JsonArray();
                int index = 0;
                for (JsonElement element : call.state().array("messages")) {
                    JsonObject message = element.getAsJsonObject();
                    if (message.get("receiveUser").getAsString().equals(call.param("receiveUser"))) {
                        if (index >= first && index < first + size) {
                            JsonObject row = message.deepCopy();
                            if (row.has("path")) {
                                row.addProperty("url", server.url(row.remove("path").getAsString()));
                            }
                            list.add(row);
                        }
                        index++;
                    }
                }
                return list;
            }
        });
        // The read receipt of a message (from the list or a push).
        server.register("admin/message/receiveMessage", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                JsonObject message = ShopState.find(call.state().array("messages"), "id", call.param("msgId"));
                if (message == null || !message.get("receiveUser").getAsString().equals(call.param("receiveUser"))) {
                    throw new ShopServer.Failure(1003, "没有该消息");
                }
                message.addProperty("read", "true");
                return null;
            }
        });
        // User 2's photo: a 16 px placeholder (a solid circle).
        server.serveFile("img/user2.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAAOElEQVR42mMwTjvDgAX/x4Ex1BKrEadB5GhGMYRczXBDqGLAf0rwqAFUMmDg0wFVkjJVMhNZ2RkAK180T2Y5LkAAAAAASUVORK5CYII="));
        // The update package DownloadService fetches.
        byte[] apk = new byte[200 * 1024];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server.serveFile(UPDATE_APK, apk);
    }

    /** Path of the app update package. */
    private static final String UPDATE_APK = "download/shop-update.apk";

    /** The logged-in user's address with the id. */
    private static JsonObject address(ShopServer.Call call, String id) throws ShopServer.Failure {
        String userId = call.user().get("id").getAsString();
        for (JsonElement element : call.state().array("addresses")) {
            JsonObject address = element.getAsJsonObject();
            if (address.get("id").getAsString().equals(id) && address.get("userId").getAsString().equals(userId)) {
                return address;
            }
        }
        throw new ShopServer.Failure(1003, "地址不存在");
    }

    /** Writes the form's fields into the address; a default address (status 1) takes over the mark. */
    private static void fill(ShopServer.Call call, JsonObject address, JsonObject form) {
        for (String field : new String[]{"linkman", "phone", "province", "city", "area", "address", "cardId", "status"}) {
            if (form.has(field)) {
                address.add(field, form.get(field));
            }
        }
        if (address.get("status").getAsInt() == 1) {
            for (JsonElement element : call.state().array("addresses")) {
                JsonObject other = element.getAsJsonObject();
                if (other != address && other.get("userId").getAsString().equals(address.get("userId").getAsString())) {
                    other.addProperty("status", 0);
                }
            }
        }
    }
}
