package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The shop server stand-in's endpoints of the maker's store, team and content.
 * A maker's store is their "makerStore" rows (userId, spuId) of "makerGoods" (see MakerEndpoints),
 * shown under their "storeShops" row (userId, shopName, remark, images). "storeGroups" are the
 * group buys (spuId, groupPrice, groupMember, startTime and endTime in ms: running, not started
 * or over by the clock), "storeContents" the makers' content (contentType 0/1 images, 2 video,
 * 3 text; the hot list is by visitCount) and "storeShares" the shares asked for.
 * A maker's team is their team in MakerEndpoints (level 1) and those members' teams (level 2);
 * their fans are the users whose "fanOf" is their id (bindType, bindTime).
 * Lists with startNum answer the startNum of the next page; lists with page answer the next page.
 */
class StoreEndpoints {

    static void register(final ShopServer server) {
        server.register("product/svProduct/getAllBrand", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonArray brands = new JsonArray();
                for (JsonElement element : call.state().array("classifyBrands")) {
                    JsonObject brand = element.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    for (String field : new String[]{"id", "brandInitial", "brandNameCn", "brandNameEn"}) {
                        row.add(field, brand.get(field));
                    }
                    brands.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("brandlist", brands);
                return result;
            }
        });
        server.register("marketing/svgroup/salegroupList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                ShopState state = call.state();
                long now = System.currentTimeMillis();
                int startNum = call.intParam("startNum", 0);
                JsonArray rows = new JsonArray();
                for (JsonObject group : page(list(state.array("storeGroups")), startNum, 10)) {
                    JsonObject row = group.deepCopy();
                    JsonObject spu = ShopState.find(state.array("spus"), "id", group.get("spuId").getAsInt());
                    row.addProperty("spuName", spu.get("name").getAsString());
                    row.addProperty("spuIcon", server.url(spu.get("imgMainUrl").getAsString()));
                    JsonArray skus = new JsonArray();
                    for (JsonElement element : spu.getAsJsonArray("skus")) {
                        JsonObject sku = element.getAsJsonObject();
                        JsonObject skuRow = new JsonObject();
                        skuRow.addProperty("skuId", sku.get("skuId").getAsString());
                        skuRow.addProperty("skuTitle", sku.get("skuDesc").getAsString());
                        skuRow.addProperty("salePrice", sku.get("salePrice").getAsString());
                        skuRow.addProperty("spuId", spu.get("id").getAsString());
                        skus.add(skuRow);
                    }
                    row.add("skuListJson", skus);
                    String status = now < group.get("startTime").getAsLong() ? "NOTSTART"
                            : now < group.get("endTime").getAsLong() ? "ING" : "OVER";
                    row.addProperty("status", status);
                    rows.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("groupList", rows);
                result.addProperty("startNum", startNum + rows.size());
                return result;
            }
        });
        // The user's own store: the shop and a page of the goods put up in it.
        server.register("content/svShop/myShop", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                int startNum = call.intParam("startNum", 0);
                JsonArray rows = shopGoods(server, call.state(), userId, startNum, true);
                JsonObject products = new JsonObject();
                products.add("spuList", rows);
                products.addProperty("startNum", startNum + rows.size());
                JsonObject result = new JsonObject();
                result.add("itemShopEntity", shop(server, call.state(), userId));
                result.add("productList", products);
                return result;
            }
        });
        // Another maker's store as a visitor sees it.
        server.register("content/svShop/checkShop", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int shopId = call.intParam("shopId", 0);
                JsonObject shop = shop(server, call.state(), shopId);
                if (shop == null) {
                    throw new ShopServer.Failure(1002, "店铺不存在");
                }
                int startNum = call.intParam("startNum", 0);
                JsonArray rows = shopGoods(server, call.state(), shopId, startNum, false);
                JsonObject result = new JsonObject();
                result.add("itemShopEntity", shop);
                result.add("spuList", rows);
                result.addProperty("startNum", startNum + rows.size());
                return result;
            }
        });
        server.register("content/svMakerContent/getHotMakerContentList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                List<JsonObject> contents = list(call.state().array("storeContents"));
                Collections.sort(contents, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("visitCount").getAsInt() - a.get("visitCount").getAsInt();
                    }
                });
                int startNum = call.intParam("startNum", 0);
                JsonArray rows = new JsonArray();
                for (JsonObject content : page(contents, startNum, call.intParam("num", 10))) {
                    JsonObject row = content.deepCopy();
                    for (String field : new String[]{"mainUrl", "vedioUrl"}) {
                        if (row.has(field)) {
                            row.addProperty(field, server.url(row.get(field).getAsString()));
                        }
                    }
                    if (row.has("imgUrl")) {
                        List<String> images = new ArrayList<>();
                        for (String image : row.get("imgUrl").getAsString().split(",_")) {
                            images.add(server.url(image));
                        }
                        row.addProperty("imgUrl", String.join(",_", images));
                    }
                    rows.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("contentList", rows);
                result.addProperty("startNum", startNum + rows.size());
                return result;
            }
        });
        // A new share of the user's (of content or goods, if named), whose id the shared link
        // carries.
        server.register("content/svMakerContent/share", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject share = new JsonObject();
                share.addProperty("shareId", call.state().nextId());
                share.addProperty("userId", call.user().get("id").getAsInt());
                share.addProperty("contentId", call.intParam("contentId", 0));
                share.addProperty("spuId", call.intParam("spuId", 0));
                call.state().array("storeShares").add(share);
                return share;
            }
        });
        server.register("maker/svMaker/getMasterCode", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject result = new JsonObject();
                result.add("masterCode", maker(call).get("masterCode"));
                return result;
            }
        });
        server.register("maker/svMaker/getTeamHomeInfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject maker = maker(call);
                JsonObject user = call.user();
                ShopState state = call.state();
                int userId = user.get("id").getAsInt();
                List<JsonObject> members = members(state, userId, 0);
                List<JsonObject> fans = fans(state, userId);
                String month = new SimpleDateFormat("yyyy-MM").format(new Date());
                BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
                String[] fields = {"todaySaleFee", "todayCommisionFee", "monthlySaleFee", "monthlyCommisionFee"};
                int newMembers = 0;
                for (JsonObject member : members) {
                    JsonObject memberMaker = member.getAsJsonObject("maker");
                    for (int i = 0; i < fields.length; i++) {
                        if (memberMaker.has(fields[i])) {
                            sums[i] = sums[i].add(memberMaker.get(fields[i]).getAsBigDecimal());
                        }
                    }
                    if (memberMaker.has("joinTime") && memberMaker.get("joinTime").getAsString().startsWith(month)) {
                        newMembers++;
                    }
                }
                int newFans = 0;
                for (JsonObject fan : fans) {
                    if (fan.get("bindTime").getAsString().startsWith(month)) {
                        newFans++;
                    }
                }
                JsonObject master = ShopState.find(state.array("users"), "id", maker.get("masterId").getAsInt());
                JsonObject result = new JsonObject();
                result.addProperty("userName", user.get("nickName").getAsString());
                if (master != null) {
                    result.addProperty("masterName", master.get("nickName").getAsString());
                }
                result.addProperty("makerLevel", MakerEndpoints.level(state, MakerEndpoints.team(state, userId).size()));
                result.addProperty("teamCount", members.size());
                result.addProperty("fansCount", fans.size());
                result.addProperty("todayTeamSellMoney", sums[0].toPlainString());
                result.addProperty("todayTeamCommision", sums[1].toPlainString());
                result.addProperty("monthlyTeamSellMoney", sums[2].toPlainString());
                result.addProperty("monthlyTeamCommision", sums[3].toPlainString());
                result.addProperty("monthlyTeamNewMember", newMembers);
                result.addProperty("monthlyNewFans", newFans);
                return result;
            }
        });
        // The team, level 0 for every level, page by page.
        server.register("maker/svMaker/getTeamMember", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                maker(call);
                ShopState state = call.state();
                int userId = call.user().get("id").getAsInt();
                int level = call.intParam("level", 0);
                int page = call.intParam("page", 1);
                int pageSize = call.intParam("pageSize", 15);
                JsonArray rows = new JsonArray();
                for (JsonObject member : page(members(state, userId, level), (page - 1) * pageSize, pageSize)) {
                    JsonObject memberMaker = member.getAsJsonObject("maker");
                    int memberId = member.get("id").getAsInt();
                    JsonObject master = ShopState.find(state.array("users"), "id", memberMaker.get("masterId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", memberId);
                    row.addProperty("userName", member.get("nickName").getAsString());
                    row.addProperty("userPhoto", server.url(member.get("userPhoto").getAsString()));
                    row.addProperty("userTel", member.get("phone").getAsString());
                    row.addProperty("level", memberMaker.get("masterId").getAsInt() == userId ? 1 : 2);
                    row.addProperty("makerLevel", MakerEndpoints.level(state, MakerEndpoints.team(state, memberId).size()));
                    row.addProperty("masterName", master.get("nickName").getAsString());
                    row.addProperty("monthlySellMoney", memberMaker.get("monthlySaleFee").getAsString());
                    rows.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("teamMember", rows);
                result.addProperty("page", page + 1);
                return result;
            }
        });
        // The fans, newest first, page by page.
        server.register("maker/svMaker/getFansList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                int page = call.intParam("page", 1);
                int pageSize = call.intParam("pageSize", 15);
                JsonArray rows = new JsonArray();
                for (JsonObject fan : page(fans(call.state(), userId), (page - 1) * pageSize, pageSize)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("userId", fan.get("id").getAsInt());
                    row.addProperty("userName", fan.get("nickName").getAsString());
                    row.addProperty("userPhoto", server.url(fan.get("userPhoto").getAsString()));
                    row.addProperty("bindType", fan.get("bindType").getAsString());
                    row.addProperty("bindTime", fan.get("bindTime").getAsString());
                    rows.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("fans", rows);
                result.addProperty("page", page + 1);
                return result;
            }
        });
    }

    /** The maker record of the request's user; 5000 for a user who is no maker. */
    private static JsonObject maker(ShopServer.Call call) throws ShopServer.Failure {
        JsonObject maker = call.user().getAsJsonObject("maker");
        if (maker == null) {
            throw new ShopServer.Failure(5000, "您还不是创客");
        }
        return maker;
    }

    /** The maker's team members of the level (1 direct, 2 their members'), 0 for both. */
    private static List<JsonObject> members(ShopState state, int userId, int level) {
        List<JsonObject> direct = MakerEndpoints.team(state, userId);
        List<JsonObject> members = new ArrayList<>();
        if (level != 2) {
            members.addAll(direct);
        }
        if (level != 1) {
            for (JsonObject member : direct) {
                members.addAll(MakerEndpoints.team(state, member.get("id").getAsInt()));
            }
        }
        return members;
    }

    private static List<JsonObject> fans(ShopState state, int userId) {
        List<JsonObject> fans = new ArrayList<>();
        for (JsonElement element : state.array("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has("fanOf") && user.get("fanOf").getAsInt() == userId) {
                fans.add(user);
            }
        }
        Collections.sort(fans, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("bindTime").getAsString().compareTo(a.get("bindTime").getAsString());
            }
        });
        return fans;
    }

    /** The maker's shop with its image links and goods count, or null. */
    private static JsonObject shop(ShopServer server, ShopState state, int userId) {
        JsonObject shop = ShopState.find(state.array("storeShops"), "userId", userId);
        if (shop == null) {
            return null;
        }
        JsonObject row = shop.deepCopy();
        row.addProperty("makerName", ShopState.find(state.array("users"), "id", userId).get("nickName").getAsString());
        row.addProperty("shopBackground", server.url(shop.get("shopBackground").getAsString()));
        row.addProperty("shopPortrait", server.url(shop.get("shopPortrait").getAsString()));
        row.addProperty("productCount", storeRows(state, userId).size());
        return row;
    }

    /**
     * A page of the goods in the maker's store (10 from startNum), with the maker's commission
     * (the share of their level's tier of the sale price) as reward.
     */
    private static JsonArray shopGoods(ShopServer server, ShopState state, int userId, int startNum, boolean own) {
        int levelIndex = Math.max(0, MakerEndpoints.level(state, MakerEndpoints.team(state, userId).size()) - 1);
        JsonArray rows = new JsonArray();
        for (JsonObject storeRow : page(storeRows(state, userId), startNum, 10)) {
            JsonObject goods = ShopState.find(state.array("makerGoods"), "spuId", storeRow.get("spuId").getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty("spuId", goods.get("spuId").getAsInt());
            row.addProperty("title", goods.get("skuTitle").getAsString());
            row.addProperty("slogan", goods.get("slogan").getAsString());
            row.addProperty("imgMailUrl", server.url(goods.get("imgMainUrl").getAsString()));
            row.addProperty("salePrice", goods.get("salePrice").getAsBigDecimal());
            row.addProperty("markedPrice", goods.get("markedPrice").getAsBigDecimal());
            row.addProperty("saleCount", goods.get("saleCount").getAsInt());
            row.add("reward", MakerEndpoints.commission(state, goods.get("salePrice").getAsBigDecimal(), levelIndex).get("commission"));
            if (own) {
                row.addProperty("isAttention", 1);
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> storeRows(ShopState state, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(state.array("makerStore"))) {
            if (row.get("userId").getAsInt() == userId) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> all, int start, int num) {
        start = Math.min(Math.max(start, 0), all.size());
        return all.subList(start, Math.min(start + num, all.size()));
    }

}
