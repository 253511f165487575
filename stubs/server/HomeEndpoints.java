package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The shop server stand-in's home endpoints: the home feed (paged by startNum), showcases, the
 * video and single-goods lists, collecting a video, hot search keys and the search.
 * Goods rows come from "homeGoods" (by the goods' spuId), videos from "homeVideos"; which videos
 * a user collected is held in "videoCollects".
 */
class HomeEndpoints {

    /** Modes of the home feed per answer. */
    static final int HOME_PAGE_SIZE = 6;
    /** Search results per answer. */
    static final int SEARCH_PAGE_SIZE = 4;

    static void register(final ShopServer server) {
        // The home feed of a top type: the modes from startNum on, the goods and videos they name
        // filled in; startNum of the answer is where the next page starts (the same at the end).
        server.register("content/svItemHome/getItemHomeList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                Integer userId = userId(call);
                JsonArray modes = new JsonArray();
                for (JsonElement element : state.array("homeModes")) {
                    if (element.getAsJsonObject().get("topTypeId").getAsString().equals(call.param("topTypeId"))) {
                        modes.add(element);
                    }
                }
                int start = Math.min(call.intParam("startNum", 0), modes.size());
                int end = Math.min(start + HOME_PAGE_SIZE, modes.size());
                JsonArray page = new JsonArray();
                for (int i = start; i < end; i++) {
                    page.add(mode(server, state, modes.get(i).getAsJsonObject(), userId));
                }
                JsonObject result = new JsonObject();
                result.add("modeList", page);
                result.addProperty("startNum", end);
                return result;
            }
        });
        // A showcase (the home's category tabs use ids 4..9): its header and goods.
        server.register("content/svItemHome/getShowCaseDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                JsonObject showCase = ShopState.find(state.array("homeShowCases"), "id", call.param("showCaseId"));
                if (showCase == null) {
                    throw new ShopServer.Failure(1003, "没有该展示");
                }
                JsonObject result = new JsonObject();
                result.addProperty("spuHomeTitle", showCase.get("spuHomeTitle").getAsString());
                result.addProperty("spuHomeImgUrl", server.url(showCase.get("spuHomeImgUrl").getAsString()));
                JsonArray spuList = new JsonArray();
                for (JsonElement spuId : showCase.getAsJsonArray("spuIds")) {
                    spuList.add(goodsRow(server, state, spuId.getAsInt()));
                }
                result.add("spuList", spuList);
                result.addProperty("startNum", spuList.size());
                return result;
            }
        });
        // Every video, with whether the user collected it.
        server.register("content/svItemHome/getItemHomeVideoList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                Integer userId = userId(call);
                JsonArray list = new JsonArray();
                for (JsonElement video : state.array("homeVideos")) {
                    list.add(videoMode(server, state, video.getAsJsonObject().get("contentId").getAsInt(), userId));
                }
                JsonObject result = new JsonObject();
                result.add("modeList", list);
                return result;
            }
        });
        // The single goods of a top type's home feed.
        server.register("content/svItemHome/getItemHomeProductList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                JsonArray list = new JsonArray();
                for (JsonElement element : state.array("homeModes")) {
                    JsonObject mode = element.getAsJsonObject();
                    if (mode.get("modeType").getAsInt() == 6
                            && mode.get("topTypeId").getAsString().equals(call.param("topTypeId"))) {
                        list.add(mode(server, state, mode, null));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("modeList", list);
                return result;
            }
        });
        // Collects the video for the user, or takes it back if collected already.
        server.register("content/svMakerContent/collectContent", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                ShopState state = call.state();
                int contentId = call.intParam("contentId", 0);
                if (ShopState.find(state.array("homeVideos"), "contentId", contentId) == null) {
                    throw new ShopServer.Failure(1003, "没有该内容");
                }
                JsonObject collected = collect(state, userId, contentId);
                JsonObject result = new JsonObject();
                if (collected != null) {
                    state.array("videoCollects").remove(collected);
                    result.addProperty("collect", 0);
                    result.addProperty("desc", "取消收藏成功");
                } else {
                    collected = new JsonObject();
                    collected.addProperty("userId", userId);
                    collected.addProperty("contentId", contentId);
                    state.array("videoCollects").add(collected);
                    result.addProperty("collect", 1);
                    result.addProperty("desc", "收藏成功");
                }
                return result;
            }
        });
        server.register("content/svItemHome/getHotSearchKey", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject result = new JsonObject();
                result.add("hotSearchKeyList", call.state().array("hotSearchKeys"));
                return result;
            }
        });
        // Goods whose title or brand holds the key, from startNum on.
        server.register("content/svItemHome/getSearchResultList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                String key = call.param("keyName") == null ? "" : call.param("keyName");
                JsonArray found = new JsonArray();
                for (JsonElement element : state.array("homeGoods")) {
                    JsonObject goods = element.getAsJsonObject();
                    if (goods.get("skuTitle").getAsString().contains(key)
                            || goods.get("brandNameCn").getAsString().contains(key)) {
                        found.add(goodsRow(server, state, goods.get("spuId").getAsInt()));
                    }
                }
                int start = Math.min(call.intParam("startNum", 0), found.size());
                int end = Math.min(start + SEARCH_PAGE_SIZE, found.size());
                JsonArray page = new JsonArray();
                for (int i = start; i < end; i++) {
                    page.add(found.get(i));
                }
                JsonObject result = new JsonObject();
                result.addProperty("keyName", key);
                result.add("searchResultList", page);
                result.addProperty("startNum", end);
                return result;
            }
        });
    }

    /** The id of the request's user, or null when it has no session. */
    private static Integer userId(ShopServer.Call call) {
        JsonObject user = call.state().userByToken(call.param("userToken"));
        return user == null ? null : user.get("id").getAsInt();
    }

    private static JsonObject collect(ShopState state, int userId, int contentId) {
        for (JsonElement element : state.array("videoCollects")) {
            JsonObject collect = element.getAsJsonObject();
            if (collect.get("userId").getAsInt() == userId && collect.get("contentId").getAsInt() == contentId) {
                return collect;
            }
        }
        return null;
    }

    /** A goods row as the home, showcase and search lists read it. */
    private static JsonObject goodsRow(ShopServer server, ShopState state, int spuId) {
        JsonObject row = ShopState.find(state.array("homeGoods"), "spuId", spuId).deepCopy();
        row.addProperty("imgMainUrl", server.url(row.get("imgMainUrl").getAsString()));
        return row;
    }

    private static JsonObject videoMode(ShopServer server, ShopState state, int contentId, Integer userId) {
        JsonObject video = ShopState.find(state.array("homeVideos"), "contentId", contentId).deepCopy();
        video.addProperty("mainUrl", server.url(video.get("mainUrl").getAsString()));
        video.addProperty("vedioUrl", server.url(video.get("vedioUrl").getAsString()));
        int count = 0;
        for (JsonElement collect : state.array("videoCollects")) {
            if (collect.getAsJsonObject().get("contentId").getAsInt() == contentId) {
                count++;
            }
        }
        JsonObject mode = new JsonObject();
        mode.add("vidioContent", video);
        mode.addProperty("collectCount", count);
        mode.addProperty("isCollect", userId != null && collect(state, userId, contentId) != null ? 1 : 0);
        return mode;
    }

    /** A mode of the feed as the home list reads it, with what it names filled in. */
    private static JsonObject mode(ShopServer server, ShopState state, JsonObject stored, Integer userId) {
        JsonObject mode;
        if (stored.has("contentId")) {
            mode = videoMode(server, state, stored.get("contentId").getAsInt(), userId);
        } else {
            mode = new JsonObject();
        }
        mode.addProperty("modeType", stored.get("modeType").getAsInt());
        if (stored.has("spuId")) {
            mode.add("hotSkuInfo", goodsRow(server, state, stored.get("spuId").getAsInt()));
        }
        if (stored.has("bannerList")) {
            JsonArray banners = new JsonArray();
            for (JsonElement element : stored.getAsJsonArray("bannerList")) {
                JsonObject banner = element.getAsJsonObject().deepCopy();
                banner.addProperty("bannerImgUrl", server.url(banner.get("bannerImgUrl").getAsString()));
                if (!banner.get("linkUrl").getAsString().isEmpty()) {
                    banner.addProperty("linkUrl", server.url(banner.get("linkUrl").getAsString()));
                }
                banners.add(banner);
            }
            mode.add("bannerList", banners);
        }
        if (stored.has("quickRoot")) {
            JsonArray roots = new JsonArray();
            for (JsonElement element : stored.getAsJsonArray("quickRoot")) {
                JsonObject root = element.getAsJsonObject().deepCopy();
                root.addProperty("imgUrl", server.url(root.get("imgUrl").getAsString()));
                root.addProperty("linkUrl", server.url(root.get("linkUrl").getAsString()));
                roots.add(root);
            }
            mode.add("quickRoot", roots);
        }
        if (stored.has("showCaseIds")) {
            JsonArray showCases = new JsonArray();
            for (JsonElement id : stored.getAsJsonArray("showCaseIds")) {
                JsonObject showCase = ShopState.find(state.array("homeShowCases"), "id", id.getAsInt());
                JsonObject info = new JsonObject();
                info.addProperty("showCaseId", id.getAsInt());
                info.addProperty("spuHomeTitle", showCase.get("spuHomeTitle").getAsString());
                info.addProperty("spuHomeImgUrl", server.url(showCase.get("spuHomeImgUrl").getAsString()));
                JsonObject entry = new JsonObject();
                entry.add("showCaseInfo", info);
                showCases.add(entry);
            }
            mode.add("showCaseList", showCases);
        }
        return mode;
    }
}
