package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The shop server stand-in's classify endpoints: categories (parents with their children) and the
 * goods of a category, the brand hall's brands and banners, a brand's goods (paged by startNum and
 * num) and the hot brands with their goods. Categories come from "classifyCategories" (parents have
 * parentCategId 0), brands from "classifyBrands", banners from "classifyBrandBanners" and the goods
 * rows, each naming a goods' spuId with its category and brand, from "classifyProducts".
 */
class ClassifyEndpoints {

    static void register(final ShopServer server) {
        // The parent categories in their order, each with its children in theirs.
        server.register("product/svCategory/getParentCategory", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonArray parents = new JsonArray();
                for (JsonObject parent : children(call.state(), 0)) {
                    JsonObject node = category(parent, "1");
                    JsonArray childList = new JsonArray();
                    for (JsonObject child : children(call.state(), parent.get("id").getAsInt())) {
                        childList.add(category(child, "2"));
                    }
                    node.add("childCategList", childList);
                    parents.add(node);
                }
                return parents;
            }
        });
        // The goods of a category from startNum on: type "all" asks for the goods of all the
        // children of the (parent) category id, otherwise of the category id itself.
        server.register("product/svCategory/getCategoryProduct", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                ShopState state = call.state();
                JsonObject category = ShopState.find(state.array("classifyCategories"), "id", call.param("id"));
                if (category == null) {
                    throw new ShopServer.Failure(1003, "没有该分类");
                }
                List<Integer> ids = new ArrayList<>();
                if ("all".equals(call.param("type"))) {
                    for (JsonObject child : children(state, category.get("id").getAsInt())) {
                        ids.add(child.get("id").getAsInt());
                    }
                } else {
                    ids.add(category.get("id").getAsInt());
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement element : state.array("classifyProducts")) {
                    if (ids.contains(element.getAsJsonObject().get("categoryId").getAsInt())) {
                        rows.add(element.getAsJsonObject());
                    }
                }
                int start = Math.min(call.intParam("startNum", 0), rows.size());
                JsonObject result = new JsonObject();
                result.add("category", category(category, category.get("parentCategId").getAsInt() == 0 ? "1" : "2"));
                result.add("spuList", rows(server, rows, start, rows.size()));
                result.addProperty("startNum", rows.size());
                return result;
            }
        });
        // Every brand of the brand hall, in the brands' order (the app groups them by initial).
        server.register("product/svBrand/getAllBrandList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonArray brands = new JsonArray();
                for (JsonObject brand : sorted(call.state().array("classifyBrands"), "sortOrder")) {
                    brands.add(brand(server, brand));
                }
                return brands;
            }
        });
        // The brand hall's banners in their order.
        server.register("content/svItemHome/getBrandBannerList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonArray banners = new JsonArray();
                for (JsonObject stored : sorted(call.state().array("classifyBrandBanners"), "order")) {
                    JsonObject banner = stored.deepCopy();
                    banner.addProperty("bannerImgUrl", server.url(stored.get("bannerImgUrl").getAsString()));
                    banner.addProperty("linkUrl", server.url(stored.get("linkUrl").getAsString()));
                    banners.add(banner);
                }
                return banners;
            }
        });
        // A brand with num of its goods from startNum on; startNum of the answer is where the next
        // page starts (the same once all are sent).
        server.register("product/svBrand/getBrandProduct", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject brand = ShopState.find(call.state().array("classifyBrands"), "id", call.param("id"));
                if (brand == null) {
                    throw new ShopServer.Failure(1003, "没有该品牌");
                }
                List<JsonObject> rows = brandRows(call.state(), brand);
                int start = Math.min(call.intParam("startNum", 0), rows.size());
                int end = Math.min(start + call.intParam("num", 10), rows.size());
                JsonObject result = new JsonObject();
                result.add("brand", brand(server, brand));
                result.add("spuList", rows(server, rows, start, end));
                result.addProperty("startNum", end);
                return result;
            }
        });
        // Up to num hot brands, each with its goods.
        server.register("product/svBrand/getHotBrandProductList", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) {
                JsonArray list = new JsonArray();
                int num = call.intParam("num", 10);
                for (JsonObject brand : sorted(call.state().array("classifyBrands"), "sortOrder")) {
                    if (brand.get("isHot").getAsInt() != 1 || list.size() >= num) {
                        continue;
                    }
                    List<JsonObject> rows = brandRows(call.state(), brand);
                    JsonObject item = new JsonObject();
                    item.add("brand", brand(server, brand));
                    item.add("spuList", rows(server, rows, 0, rows.size()));
                    item.addProperty("startNum", rows.size());
                    list.add(item);
                }
                JsonObject result = new JsonObject();
                result.add("hotBrandProductList", list);
                return result;
            }
        });
    }

    /** The categories under the parent id, in their order. */
    private static List<JsonObject> children(ShopState state, int parentId) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject category : sorted(state.array("classifyCategories"), "sortOrder")) {
            if (category.get("parentCategId").getAsInt() == parentId) {
                children.add(category);
            }
        }
        return children;
    }

    private static JsonObject category(JsonObject stored, String level) {
        JsonObject category = new JsonObject();
        category.addProperty("id", stored.get("id").getAsInt());
        category.addProperty("categName", stored.get("categName").getAsString());
        category.addProperty("parentCategId", stored.get("parentCategId").getAsInt());
        category.addProperty("sortOrder", stored.get("sortOrder").getAsInt());
        category.addProperty("categLevel", level);
        category.addProperty("status", 1);
        return category;
    }

    private static JsonObject brand(ShopServer server, JsonObject stored) {
        JsonObject brand = stored.deepCopy();
        brand.addProperty("brandLogo", server.url(stored.get("brandLogo").getAsString()));
        return brand;
    }

    private static List<JsonObject> brandRows(ShopState state, JsonObject brand) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.array("classifyProducts")) {
            if (element.getAsJsonObject().get("brandId").getAsInt() == brand.get("id").getAsInt()) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The goods rows from start to end as the app's SpuListBean reads them. */
    private static JsonArray rows(ShopServer server, List<JsonObject> rows, int start, int end) {
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("imgMainUrl", server.url(row.get("imgMainUrl").getAsString()));
            row.addProperty("order", i);
            list.add(row);
        }
        return list;
    }

    private static List<JsonObject> sorted(JsonArray array, final String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        list.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(a.get(field).getAsInt(), b.get(field).getAsInt());
            }
        });
        return list;
    }
}
