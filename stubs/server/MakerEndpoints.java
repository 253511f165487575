package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop server stand-in's maker endpoints: the maker programme's gatekeeper (a user without a
 * "maker" record is no maker yet, 5000; one whose days have run out is expired, 6001; one with no
 * tutor yet must choose one, 6006), tutors, the maker's home figures and the goods a maker puts up
 * in their store ("makerStore" rows of userId and spuId).
 *
 * A maker's team is the makers whose masterId is theirs; their level is the highest rule of
 * "makerLevelRules" whose ruleVal the team size reaches. The commission tiers of
 * "makerCommissionTiers" are the levels' shares of a goods' sale price.
 */
class MakerEndpoints {

    static void register(final ShopServer server) {
        server.register("maker/svMaker/getMakerHomeInfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject maker = user.getAsJsonObject("maker");
                if (maker == null) {
                    throw new ShopServer.Failure(5000, "您还不是创客");
                }
                if (maker.get("leftDays").getAsInt() <= 0) {
                    throw new ShopServer.Failure(6001, "创客资格已过期");
                }
                if (!maker.has("masterId")) {
                    throw new ShopServer.Failure(6006, "请选择导师");
                }
                ShopState state = call.state();
                List<JsonObject> team = team(state, user.get("id").getAsInt());
                int level = level(state, team.size());
                JsonObject home = new JsonObject();
                home.addProperty("userId", user.get("id").getAsInt());
                home.addProperty("nickeName", user.get("nickName").getAsString());
                home.addProperty("userPhoto", server.url(user.get("userPhoto").getAsString()));
                home.addProperty("expireTime", maker.get("expireTime").getAsString());
                home.addProperty("leftDays", maker.get("leftDays").getAsInt());
                home.addProperty("teamCount", team.size());
                home.addProperty("makerLevel", level);
                home.addProperty("nextLevelNeed", nextLevelNeed(state, team.size()));
                home.add("levelRule", state.array("makerLevelRules").deepCopy());
                home.addProperty("todaySaleFee", maker.get("todaySaleFee").getAsString());
                home.addProperty("todayOrderCount", maker.get("todayOrderCount").getAsInt());
                home.addProperty("todayCommisionFee", maker.get("todayCommisionFee").getAsString());
                BigDecimal teamFee = BigDecimal.ZERO;
                for (JsonObject member : team) {
                    teamFee = teamFee.add(new BigDecimal(member.getAsJsonObject("maker").get("todaySaleFee").getAsString()));
                }
                home.addProperty("todayTeamFee", teamFee.toPlainString());
                JsonObject master = ShopState.find(state.array("users"), "id", maker.get("masterId").getAsInt());
                home.addProperty("masterId", maker.get("masterId").getAsInt());
                if (master != null) {
                    int masterTeam = team(state, master.get("id").getAsInt()).size();
                    home.addProperty("masterName", master.get("nickName").getAsString());
                    home.addProperty("masterPhoto", server.url(master.get("userPhoto").getAsString()));
                    home.addProperty("masterTel", master.get("phone").getAsString());
                    home.addProperty("masterTeamCount", masterTeam);
                    home.addProperty("masterMakerLevel", level(state, masterTeam));
                }
                return home;
            }
        });
        // Tutors a maker without one may choose: the makers of the highest level.
        server.register("maker/svMaker/suggestList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                ShopState state = call.state();
                JsonArray rules = state.array("makerLevelRules");
                int topLevel = rules.get(rules.size() - 1).getAsJsonObject().get("id").getAsInt();
                JsonArray tutors = new JsonArray();
                for (JsonElement element : state.array("users")) {
                    JsonObject other = element.getAsJsonObject();
                    JsonObject maker = other.getAsJsonObject("maker");
                    if (other == user || maker == null || !maker.has("masterId") || maker.get("leftDays").getAsInt() <= 0
                            || level(state, team(state, other.get("id").getAsInt()).size()) != topLevel) {
                        continue;
                    }
                    JsonObject tutor = new JsonObject();
                    tutor.addProperty("masterCode", maker.get("masterCode").getAsString());
                    tutor.addProperty("phone", other.get("phone").getAsString());
                    tutor.addProperty("nickeName", other.get("nickName").getAsString());
                    tutor.addProperty("userPhoto", server.url(other.get("userPhoto").getAsString()));
                    tutor.addProperty("teamCount", team(state, other.get("id").getAsInt()).size());
                    tutor.addProperty("monthlySaleFee", maker.get("monthlySaleFee").getAsDouble());
                    tutors.add(tutor);
                }
                JsonObject result = new JsonObject();
                result.add("sugList", tutors);
                return result;
            }
        });
        server.register("maker/svMaker/lockMaster", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject maker = call.user().getAsJsonObject("maker");
                if (maker == null) {
                    throw new ShopServer.Failure(5000, "您还不是创客");
                }
                for (JsonElement element : call.state().array("users")) {
                    JsonObject tutor = element.getAsJsonObject();
                    JsonObject tutorMaker = tutor.getAsJsonObject("maker");
                    if (tutorMaker != null && tutorMaker.get("masterCode").getAsString().equals(call.param("masterCode"))) {
                        maker.addProperty("masterId", tutor.get("id").getAsInt());
                        return null;
                    }
                }
                throw new ShopServer.Failure(1002, "导师不存在");
            }
        });
        // Joining the programme: a year as a maker, with no tutor yet.
        server.register("maker/svMaker/agreeBecomeMaker", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                if ("true".equals(call.param("agree")) && !user.has("maker")) {
                    JsonObject maker = new JsonObject();
                    maker.addProperty("masterCode", "M" + user.get("id").getAsInt());
                    maker.addProperty("leftDays", 365);
                    maker.addProperty("expireTime", "2027-12-31 23:59:59");
                    maker.addProperty("todaySaleFee", "0");
                    maker.addProperty("todayOrderCount", 0);
                    maker.addProperty("todayCommisionFee", "0");
                    maker.addProperty("monthlySaleFee", 0);
                    user.add("maker", maker);
                    user.addProperty("ismaker", 1);
                }
                return null;
            }
        });
        server.register("user/svuser/getusercenterinfo", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject info = new JsonObject();
                info.addProperty("userId", user.get("id").getAsInt());
                info.addProperty("nickName", user.get("nickName").getAsString());
                if (user.has("userPhoto")) {
                    info.addProperty("userPhoto", server.url(user.get("userPhoto").getAsString()));
                }
                if (user.has("phone")) {
                    info.addProperty("phone", user.get("phone").getAsString());
                }
                JsonObject result = new JsonObject();
                result.add("userCenterInfo", info);
                return result;
            }
        });
        // Goods a maker may put up in their store, filtered by name or brand, num from startNum;
        // startNum of the answer is where the next page starts.
        server.register("product/svProduct/getRecommendList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                ShopState state = call.state();
                int userId = user.get("id").getAsInt();
                int levelIndex = level(state, team(state, userId).size()) - 1;
                String name = call.param("name");
                String brandId = call.param("brandId");
                int startNum = call.intParam("startNum", 0);
                int num = call.intParam("num", 20);
                List<JsonObject> matches = new ArrayList<>();
                for (JsonElement element : state.array("makerGoods")) {
                    JsonObject goods = element.getAsJsonObject();
                    if ((name == null || goods.get("skuTitle").getAsString().contains(name))
                            && (brandId == null || goods.get("brandId").getAsString().equals(brandId))) {
                        matches.add(goods);
                    }
                }
                JsonArray rows = new JsonArray();
                for (int i = startNum; i < matches.size() && i < startNum + num; i++) {
                    JsonObject row = matches.get(i).deepCopy();
                    row.addProperty("imgMainUrl", server.url(row.get("imgMainUrl").getAsString()));
                    row.addProperty("isAttention", inStore(state, userId, row.get("spuId").getAsInt()) == null ? 0 : 1);
                    row.add("skuCommission", commission(state, row.get("salePrice").getAsBigDecimal(), levelIndex));
                    rows.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("contentList", rows);
                result.addProperty("startNum", startNum + rows.size());
                return result;
            }
        });
        // Puts the goods up in the maker's store, or takes it down if it is there.
        server.register("content/svMakerContent/collectSpu", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                ShopState state = call.state();
                int spuId = call.intParam("spuId", 0);
                if (ShopState.find(state.array("makerGoods"), "spuId", spuId) == null) {
                    throw new ShopServer.Failure(1002, "商品不存在");
                }
                JsonObject result = new JsonObject();
                JsonObject row = inStore(state, userId, spuId);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", userId);
                    row.addProperty("spuId", spuId);
                    state.array("makerStore").add(row);
                    result.addProperty("collect", 1);
                    result.addProperty("desc", "上架成功");
                } else {
                    state.array("makerStore").remove(row);
                    result.addProperty("collect", 0);
                    result.addProperty("desc", "下架成功");
                }
                return result;
            }
        });
    }

    /** The makers whose tutor is the user. */
    static List<JsonObject> team(ShopState state, int userId) {
        List<JsonObject> team = new ArrayList<>();
        for (JsonElement element : state.array("users")) {
            JsonObject maker = element.getAsJsonObject().getAsJsonObject("maker");
            if (maker != null && maker.has("masterId") && maker.get("masterId").getAsInt() == userId) {
                team.add(element.getAsJsonObject());
            }
        }
        return team;
    }

    /** The id of the highest level rule that a team of this size reaches. */
    static int level(ShopState state, int teamCount) {
        int level = 0;
        for (JsonElement element : state.array("makerLevelRules")) {
            JsonObject rule = element.getAsJsonObject();
            if (rule.get("ruleVal").getAsInt() <= teamCount) {
                level = rule.get("id").getAsInt();
            }
        }
        return level;
    }

    /** Members still missing for the next level; 0 at the top level. */
    private static int nextLevelNeed(ShopState state, int teamCount) {
        for (JsonElement element : state.array("makerLevelRules")) {
            int ruleVal = element.getAsJsonObject().get("ruleVal").getAsInt();
            if (ruleVal > teamCount) {
                return ruleVal - teamCount;
            }
        }
        return 0;
    }

    /** The user's store row of the goods, or null. */
    private static JsonObject inStore(ShopState state, int userId, int spuId) {
        for (JsonElement element : state.array("makerStore")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId && row.get("spuId").getAsInt() == spuId) {
                return row;
            }
        }
        return null;
    }

    /**
     * Each tier's share of the sale price; the maker's own is that of their level's tier, and
     * upPercent what the next tier adds.
     */
    static JsonObject commission(ShopState state, BigDecimal salePrice, int levelIndex) {
        JsonArray tiers = state.array("makerCommissionTiers");
        JsonObject commission = new JsonObject();
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject tier = tiers.get(i).getAsJsonObject();
            int percent = tier.get("percent").getAsInt();
            BigDecimal amount = salePrice.multiply(BigDecimal.valueOf(percent)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            commission.addProperty("percent" + i, percent);
            commission.addProperty("sellVavle" + i, tier.get("sellVavle").getAsString());
            commission.addProperty("commission" + i, amount);
            if (i == levelIndex) {
                commission.addProperty("commission", amount);
            }
        }
        int percent = tiers.get(levelIndex).getAsJsonObject().get("percent").getAsInt();
        int upPercent = levelIndex + 1 < tiers.size() ? tiers.get(levelIndex + 1).getAsJsonObject().get("percent").getAsInt() - percent : 0;
        commission.addProperty("level", levelIndex);
        commission.addProperty("upPercent", upPercent);
        return commission;
    }
}
