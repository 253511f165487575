package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The shop server stand-in's goods endpoints: goods detail (images, specs, counts, comments, hot
 * sales), favourites, shares, and the cart basics (add, list, settlement).
 * Goods are "spus" (id, name, caption, status 1 on sale, saleCount, isEntrance, warehouse, image
 * paths, "skus" with skuId, skuDesc, markedPrice, salePrice, stock, skuType); "goodsComments" are
 * their comments, "goodsCollects" the favourites (userId, spuId), "goodsShares" the shares (id,
 * userId, spuId), "carts" one row per user and sku (id, userId, spuId, skuId, skuNum, shareId,
 * isSelected) and "settlements" the lines of the settlements asked for (id, userId, spuId, skuId,
 * num, price, shareId), whose ids make a settlement's uuid.
 * A line pays the sale price when its shareId is a share of its goods, the marked price otherwise.
 */
class GoodsEndpoints {

    static void register(final ShopServer server) {
        // A page of the comments of goods (commentId is the spuId), with the average star count
        // (rounded) and the total of all of them.
        server.register("product/svComment/getCommentList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int spuId = call.intParam("commentId", 0);
                List<JsonObject> all = new ArrayList<>();
                int stars = 0;
                int withImages = 0;
                for (JsonElement element : call.state().array("goodsComments")) {
                    JsonObject comment = element.getAsJsonObject();
                    if (comment.get("spuId").getAsInt() == spuId) {
                        all.add(comment);
                        stars += comment.get("commentStar").getAsInt();
                        withImages += comment.has("commentImg") ? 1 : 0;
                    }
                }
                int num = call.intParam("num", 10);
                int start = Math.min((call.intParam("page", 1) - 1) * num, all.size());
                JsonArray page = new JsonArray();
                for (JsonObject comment : all.subList(start, Math.min(start + num, all.size()))) {
                    JsonObject row = comment.deepCopy();
                    row.addProperty("commentId", spuId);
                    row.addProperty("type", call.param("type"));
                    row.addProperty("userPhoto", server.url(comment.get("userPhoto").getAsString()));
                    if (comment.has("commentImg")) {
                        row.addProperty("commentImg", server.url(comment.get("commentImg").getAsString()));
                    }
                    page.add(row);
                }
                JsonObject result = new JsonObject();
                if (!all.isEmpty()) {
                    result.addProperty("avgCommentStar", String.valueOf(Math.round((float) stars / all.size())));
                }
                result.add("commentList", page);
                result.addProperty("imgTotal", String.valueOf(withImages));
                result.addProperty("startNum", String.valueOf(start));
                result.addProperty("total", String.valueOf(all.size()));
                return result;
            }
        });
        server.register("product/svSpuImg/getSpuMain", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                return images(server, spu(call).getAsJsonArray("mainImgs"), "imgMainUrl", "spuMainImgList");
            }
        });
        server.register("product/svSpuImg/getSpuDetail", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                return images(server, spu(call).getAsJsonArray("detailImgs"), "detailImage", "spuDetailImgList");
            }
        });
        // How often the goods sold and how many users keep it as a favourite.
        server.register("user/svuser/getGoodsCollectCount", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject spu = spu(call);
                int collects = 0;
                for (JsonElement element : call.state().array("goodsCollects")) {
                    collects += element.getAsJsonObject().get("spuId").getAsInt() == spu.get("id").getAsInt() ? 1 : 0;
                }
                JsonObject result = new JsonObject();
                result.addProperty("collectCount", String.valueOf(collects));
                result.addProperty("spuSaleCount", String.valueOf(spu.get("saleCount").getAsInt()));
                return result;
            }
        });
        // The goods' specs, each with its prices.
        server.register("product/svProduct/getSpuStandardList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject spu = spu(call);
                JsonArray specs = new JsonArray();
                for (JsonElement element : spu.getAsJsonArray("skus")) {
                    JsonObject sku = element.getAsJsonObject();
                    JsonObject spec = new JsonObject();
                    spec.addProperty("spuId", spu.get("id").getAsInt());
                    spec.addProperty("skuId", sku.get("skuId").getAsInt());
                    spec.addProperty("skuTitle", spu.get("name").getAsString());
                    spec.addProperty("skuDesc", sku.get("skuDesc").getAsString());
                    spec.add("markedPrice", sku.get("markedPrice"));
                    spec.add("salePrice", sku.get("salePrice"));
                    spec.addProperty("imgMainUrl", server.url(spu.get("imgMainUrl").getAsString()));
                    specs.add(spec);
                }
                JsonObject result = new JsonObject();
                result.add("caption", spu.get("caption"));
                result.add("getSpuStandardList", specs);
                return result;
            }
        });
        // The num best-selling goods on sale, by their first spec.
        server.register("product/svProduct/getHotSaleList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                List<JsonObject> onSale = new ArrayList<>();
                for (JsonElement element : call.state().array("spus")) {
                    if (element.getAsJsonObject().get("status").getAsInt() == 1) {
                        onSale.add(element.getAsJsonObject());
                    }
                }
                Collections.sort(onSale, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("saleCount").getAsInt() - a.get("saleCount").getAsInt();
                    }
                });
                JsonArray list = new JsonArray();
                for (JsonObject spu : onSale.subList(0, Math.min(call.intParam("num", 4), onSale.size()))) {
                    JsonObject sku = spu.getAsJsonArray("skus").get(0).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("spuId", spu.get("id").getAsInt());
                    row.addProperty("skuId", sku.get("skuId").getAsInt());
                    row.addProperty("skuTitle", spu.get("name").getAsString());
                    row.addProperty("imgMainUrl", server.url(spu.get("imgMainUrl").getAsString()));
                    row.add("markedPrice", sku.get("markedPrice"));
                    row.add("salePrice", sku.get("salePrice"));
                    row.addProperty("isUse", 1);
                    row.addProperty("order", list.size() + 1);
                    list.add(row);
                }
                JsonObject result = new JsonObject();
                result.add("hotSaleList", list);
                return result;
            }
        });
        // Whether the user keeps the goods as a favourite: told by the answer's desc.
        server.register("user/sviscollectforgoods", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                call.setDesc(collect(call.state(), user, spu(call)) == null ? "未收藏" : "已收藏");
                return null;
            }
        });
        // Favourite on and off: flag 2 now a favourite, flag 1 no longer.
        server.register("user/svUserProductCollect", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject spu = spu(call);
                JsonArray collects = call.state().array("goodsCollects");
                JsonObject collect = collect(call.state(), user, spu);
                JsonObject result = new JsonObject();
                if (collect == null) {
                    collect = new JsonObject();
                    collect.add("userId", user.get("id"));
                    collect.add("spuId", spu.get("id"));
                    collects.add(collect);
                    result.addProperty("flag", 2);
                } else {
                    collects.remove(collect);
                    result.addProperty("flag", 1);
                }
                return result;
            }
        });
        // The user shared the goods: the share (made once per user and goods) and its id.
        server.register("content/svMakerContent/shareSpu", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                JsonObject spu = spu(call);
                JsonObject share = share(call.state(), user.get("id").getAsInt(), spu.get("id").getAsInt());
                if (share == null) {
                    share = new JsonObject();
                    share.addProperty("id", call.state().nextId());
                    share.add("userId", user.get("id"));
                    share.add("spuId", spu.get("id"));
                    call.state().array("goodsShares").add(share);
                }
                JsonObject result = new JsonObject();
                result.addProperty("contentId", 0);
                result.add("shareId", share.get("id"));
                result.add("spuShareId", share.get("id"));
                result.add("spuId", spu.get("id"));
                return result;
            }
        });
        // Whether the user (userId) shared the goods, and the share's id.
        server.register("product/svProduct/getSpuIsShare", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                call.user();
                JsonObject share = share(call.state(), call.intParam("userId", 0), spu(call).get("id").getAsInt());
                JsonObject result = new JsonObject();
                result.addProperty("isShare", share == null ? "0" : "1");
                result.addProperty("shareId", share == null ? "0" : share.get("id").getAsString());
                return result;
            }
        });
        // Adds skuNum of the sku to the user's cart row of it (made if missing), within the stock;
        // a share id given is kept on the row.
        server.register("product/svProduct/addShopCart", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                int skuId = call.intParam("skuId", 0);
                JsonObject spu = spuOfSku(call.state(), skuId);
                if (spu == null || spu.get("status").getAsInt() != 1) {
                    throw new ShopServer.Failure(1003, "商品已下架");
                }
                int num = call.intParam("skuNum", 0);
                if (num < 1) {
                    throw new ShopServer.Failure(1002, "商品数量最少为1件");
                }
                JsonObject row = cartRow(call.state(), user.get("id").getAsInt(), skuId);
                int had = row == null ? 0 : row.get("skuNum").getAsInt();
                if (had + num > sku(spu, skuId).get("stock").getAsInt()) {
                    throw new ShopServer.Failure(1004, "库存不足");
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", call.state().nextId());
                    row.add("userId", user.get("id"));
                    row.add("spuId", spu.get("id"));
                    row.addProperty("skuId", skuId);
                    row.addProperty("shareId", 0);
                    row.addProperty("isSelected", 1);
                    call.state().array("carts").add(row);
                }
                row.addProperty("skuNum", had + num);
                if (call.intParam("shareId", 0) != 0) {
                    row.addProperty("shareId", call.intParam("shareId", 0));
                }
                return null;
            }
        });
        // The user's cart: its rows as the cart screens read them, and the count and price of the
        // selected ones.
        server.register("product/svProduct/getShopCartList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                ShopState state = call.state();
                JsonArray rows = new JsonArray();
                int totalNum = 0;
                BigDecimal totalPrice = BigDecimal.ZERO;
                for (JsonElement element : state.array("carts")) {
                    JsonObject cart = element.getAsJsonObject();
                    if (cart.get("userId").getAsInt() != userId) {
                        continue;
                    }
                    JsonObject spu = spuOfSku(state, cart.get("skuId").getAsInt());
                    JsonObject sku = sku(spu, cart.get("skuId").getAsInt());
                    BigDecimal price = price(state, spu, sku, cart.get("shareId").getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("userId", cart.get("userId"));
                    row.add("spuId", cart.get("spuId"));
                    row.add("skuId", cart.get("skuId"));
                    row.add("skuNum", cart.get("skuNum"));
                    row.add("shareId", cart.get("shareId"));
                    row.add("isSelected", cart.get("isSelected"));
                    row.add("skuName", spu.get("name"));
                    row.add("skuDesc", sku.get("skuDesc"));
                    row.addProperty("skuIcon", server.url(spu.get("imgMainUrl").getAsString()));
                    row.addProperty("skuPrice", price);
                    row.add("markedPrice", sku.get("markedPrice"));
                    row.add("skuType", sku.get("skuType"));
                    row.add("isEntrance", spu.get("isEntrance"));
                    row.add("spuStatus", spu.get("status"));
                    row.add("warehouseName", spu.get("warehouseName"));
                    rows.add(row);
                    if (cart.get("isSelected").getAsInt() == 1) {
                        totalNum += cart.get("skuNum").getAsInt();
                        totalPrice = totalPrice.add(price.multiply(new BigDecimal(cart.get("skuNum").getAsInt())));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("shopCartSkuList", rows);
                result.addProperty("totalNum", totalNum);
                result.addProperty("totalPrice", totalPrice);
                return result;
            }
        });
        // The settlement of the lines of "param" ({skuList:[{skuId, num, shareId, ...}], groupId?}):
        // the goods by warehouse, their total, the user's coupons usable on it and whether an ID
        // card is needed; each line is kept in "settlements" and the uuid lists their ids. The
        // goods of a group buy (groupId of "storeGroups") cost its group price.
        server.register("product/svSettlement/settlement", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                ShopState state = call.state();
                JsonObject param = new JsonParser().parse(call.param("param")).getAsJsonObject();
                JsonObject group = param.has("groupId") && !param.get("groupId").isJsonNull()
                        ? ShopState.find(state.array("storeGroups"), "id", param.get("groupId").getAsString()) : null;
                JsonObject spuMap = new JsonObject();
                BigDecimal total = BigDecimal.ZERO;
                int isEntrance = 0;
                StringBuilder uuid = new StringBuilder();
                for (JsonElement element : param.getAsJsonArray("skuList")) {
                    JsonObject line = element.getAsJsonObject();
                    int skuId = line.get("skuId").getAsInt();
                    int shareId = line.has("shareId") ? line.get("shareId").getAsInt() : 0;
                    int num = line.get("num").getAsInt();
                    JsonObject spu = spuOfSku(state, skuId);
                    if (spu == null || spu.get("status").getAsInt() != 1) {
                        throw new ShopServer.Failure(1003, "商品已下架");
                    }
                    JsonObject sku = sku(spu, skuId);
                    BigDecimal price = group != null && group.get("spuId").getAsInt() == spu.get("id").getAsInt()
                            ? group.get("groupPrice").getAsBigDecimal() : price(state, spu, sku, shareId);
                    JsonObject kept = new JsonObject();
                    kept.addProperty("id", state.nextId());
                    kept.add("userId", user.get("id"));
                    kept.add("spuId", spu.get("id"));
                    kept.addProperty("skuId", skuId);
                    kept.addProperty("num", num);
                    kept.addProperty("price", price);
                    kept.addProperty("shareId", shareId);
                    state.array("settlements").add(kept);
                    uuid.append(uuid.length() == 0 ? "" : ",").append(kept.get("id").getAsInt());

                    String warehouseId = spu.get("warehouseId").getAsString();
                    if (!spuMap.has(warehouseId)) {
                        JsonObject warehouse = new JsonObject();
                        warehouse.addProperty("warehouseID", warehouseId);
                        warehouse.add("warehouseName", spu.get("warehouseName"));
                        warehouse.add("spuList", new JsonArray());
                        spuMap.add(warehouseId, warehouse);
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("num", num);
                    row.addProperty("skuId", String.valueOf(skuId));
                    row.addProperty("spuimgId", server.url(spu.get("imgMainUrl").getAsString()));
                    row.add("name", spu.get("name"));
                    row.addProperty("price", price);
                    row.add("skuDesc", sku.get("skuDesc"));
                    spuMap.getAsJsonObject(warehouseId).getAsJsonArray("spuList").add(row);
                    total = total.add(price.multiply(new BigDecimal(num)));
                    isEntrance = Math.max(isEntrance, spu.get("isEntrance").getAsInt());
                }
                JsonArray coupons = new JsonArray();
                for (JsonElement element : state.array("coupons")) {
                    JsonObject coupon = element.getAsJsonObject();
                    if (coupon.get("userId").getAsInt() == user.get("id").getAsInt()
                            && coupon.get("state").getAsString().equals("usable")
                            && coupon.get("usePriceLimit").getAsBigDecimal().compareTo(total) <= 0) {
                        coupons.add(coupon);
                    }
                }
                JsonObject result = new JsonObject();
                result.add("spuMap", spuMap);
                result.addProperty("totalSkuPrice", total);
                result.add("bigorderCouponList", coupons);
                result.addProperty("isEntrance", isEntrance);
                result.addProperty("uuid", uuid.toString());
                return result;
            }
        });
    }

    /** The image paths as a list under the key, each an object with its URL in the field. */
    private static JsonObject images(ShopServer server, JsonArray paths, String field, String key) {
        JsonArray images = new JsonArray();
        for (JsonElement path : paths) {
            JsonObject image = new JsonObject();
            image.addProperty(field, server.url(path.getAsString()));
            images.add(image);
        }
        JsonObject result = new JsonObject();
        result.add(key, images);
        return result;
    }

    /** The goods of the call's spuId. */
    private static JsonObject spu(ShopServer.Call call) throws ShopServer.Failure {
        JsonObject spu = ShopState.find(call.state().array("spus"), "id", call.intParam("spuId", 0));
        if (spu == null) {
            throw new ShopServer.Failure(1003, "商品不存在");
        }
        return spu;
    }

    /** The goods that has the sku, or null. */
    static JsonObject spuOfSku(ShopState state, int skuId) {
        for (JsonElement element : state.array("spus")) {
            if (sku(element.getAsJsonObject(), skuId) != null) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject spu, int skuId) {
        return ShopState.find(spu.getAsJsonArray("skus"), "skuId", skuId);
    }

    /** What one of the sku costs: the sale price with a share of its goods, else the marked one. */
    static BigDecimal price(ShopState state, JsonObject spu, JsonObject sku, int shareId) {
        JsonObject share = ShopState.find(state.array("goodsShares"), "id", shareId);
        boolean shared = share != null && share.get("spuId").getAsInt() == spu.get("id").getAsInt();
        return sku.get(shared ? "salePrice" : "markedPrice").getAsBigDecimal();
    }

    /** The user's cart row of the sku, or null. */
    static JsonObject cartRow(ShopState state, int userId, int skuId) {
        for (JsonElement element : state.array("carts")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("userId").getAsInt() == userId && row.get("skuId").getAsInt() == skuId) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject collect(ShopState state, JsonObject user, JsonObject spu) {
        for (JsonElement element : state.array("goodsCollects")) {
            JsonObject collect = element.getAsJsonObject();
            if (collect.get("userId").getAsInt() == user.get("id").getAsInt()
                    && collect.get("spuId").getAsInt() == spu.get("id").getAsInt()) {
                return collect;
            }
        }
        return null;
    }

    private static JsonObject share(ShopState state, int userId, int spuId) {
        for (JsonElement element : state.array("goodsShares")) {
            JsonObject share = element.getAsJsonObject();
            if (share.get("userId").getAsInt() == userId && share.get("spuId").getAsInt() == spuId) {
                return share;
            }
        }
        return null;
    }
}
