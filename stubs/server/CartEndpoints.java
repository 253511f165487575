/*
 * Imitates the shop's cart, order and payment API over ShopState's in-memory JSON arrays. Unlike
 * the real WeChat Pay and Alipay, nothing is sent to either service here, and the requests it
 * builds do not carry the signatures those services check.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * The shop server stand-in's cart, order and payment endpoints.
 * The cart rows are the goods endpoints' "carts"; an order is made from the lines of a settlement
 * ("settlements"), one per warehouse, all under one parent order number, which is also the number
 * the order is paid under. "orders" hold id, orderNo, parentOrderNo, userId, orderStatus (1 to pay,
 * 2 to send, 3 sent, 4 done, 5 refunding, 6 cancelled, 7 closed, 8 returning, 9 refunded),
 * orderDate, createTime and expireTime (ms; createTime read from orderDate when missing),
 * payMoney, realPayMoney, the receiver and the lines ("orderDetailDto", skuIcon a path).
 * A user's "balance" pays with an SMS code ("balancePayCodes": userId, phone, code). WeChat Pay and
 * Alipay sign their requests but never pay here: an order counts as paid once its status is past 1
 * (only the shop's balance payment, or a test, moves it on).
 */
class CartEndpoints {

    /** Orders a page of the order list holds. */
    static final int ORDER_PAGE = 5;
    /** How long an order waits for payment. */
    static final long PAY_TIME = 30 * 60 * 1000L;
    static final String WX_APP_ID = "YOUR_WX_APP_ID";
    static final String WX_PARTNER_ID = "1900000109";
    static final String ALIPAY_APP_ID = "2016000000000001";

    static void register(final ShopServer server) {
        // Sets the count of the user's cart row of the sku, from 1 up to the stock.
        server.register("product/svProduct/updateShopCartNum", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                int skuId = call.intParam("skuId", 0);
                JsonObject row = GoodsEndpoints.cartRow(call.state(), userId, skuId);
                if (row == null) {
                    throw new ShopServer.Failure(1003, "购物车中没有该商品");
                }
                int num = call.intParam("skuNum", 0);
                if (num < 1) {
                    throw new ShopServer.Failure(1002, "商品数量最少为1件");
                }
                JsonObject spu = GoodsEndpoints.spuOfSku(call.state(), skuId);
                if (num > GoodsEndpoints.sku(spu, skuId).get("stock").getAsInt()) {
                    throw new ShopServer.Failure(1004, "库存不足");
                }
                row.addProperty("skuNum", num);
                return null;
            }
        });
        // Removes the user's cart rows of the skus (skuId, ids joined by commas).
        server.register("product/svProduct/deleteShopCartSku", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                int removed = 0;
                for (String skuId : String.valueOf(call.param("skuId")).split(",")) {
                    JsonObject row = skuId.trim().matches("\\d+")
                            ? GoodsEndpoints.cartRow(call.state(), userId, Integer.parseInt(skuId.trim())) : null;
                    if (row != null) {
                        call.state().array("carts").remove(row);
                        removed++;
                    }
                }
                if (removed == 0) {
                    throw new ShopServer.Failure(1003, "购物车中没有该商品");
                }
                return null;
            }
        });
        // Makes the orders of a settlement ("param": the order as JSON: addressId, idCard,
        // bigcoupon, needPay, goodsList = the settlement's line ids, orderType, source): one order
        // per warehouse, waiting for payment under one number, which is answered.
        server.register("order/svorderupg/addordupg", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                ShopState state = call.state();
                JsonObject param = new JsonParser().parse(call.param("param")).getAsJsonObject();
                JsonObject address = null;
                for (JsonElement element : state.array("addresses")) {
                    JsonObject candidate = element.getAsJsonObject();
                    if (candidate.get("id").getAsString().equals(text(param, "addressId"))
                            && candidate.get("userId").getAsInt() == user.get("id").getAsInt()) {
                        address = candidate;
                    }
                }
                if (address == null) {
                    throw new ShopServer.Failure(1003, "收货地址不存在");
                }
                List<JsonObject> lines = new ArrayList<>();
                for (JsonElement id : param.getAsJsonArray("goodsList")) {
                    JsonObject line = ShopState.find(state.array("settlements"), "id", id.getAsString());
                    if (line == null || line.get("userId").getAsInt() != user.get("id").getAsInt()) {
                        throw new ShopServer.Failure(1003, "结算信息已失效");
                    }
                    lines.add(line);
                }
                if (lines.isEmpty()) {
                    throw new ShopServer.Failure(1003, "结算信息已失效");
                }
                // the lines by warehouse, in their order
                Map<String, List<JsonObject>> byWarehouse = new LinkedHashMap<>();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject line : lines) {
                    JsonObject spu = ShopState.find(state.array("spus"), "id", line.get("spuId").getAsInt());
                    if (spu.get("isEntrance").getAsInt() == 1 && text(param, "idCard").isEmpty()) {
                        throw new ShopServer.Failure(1002, "跨境商品需填写身份证信息");
                    }
                    String warehouse = spu.get("warehouseId").getAsString();
                    if (!byWarehouse.containsKey(warehouse)) {
                        byWarehouse.put(warehouse, new ArrayList<JsonObject>());
                    }
                    byWarehouse.get(warehouse).add(line);
                    total = total.add(line.get("price").getAsBigDecimal().multiply(line.get("num").getAsBigDecimal()));
                }
                BigDecimal discount = BigDecimal.ZERO;
                JsonObject coupon = null;
                if (!text(param, "bigcoupon").isEmpty()) {
                    coupon = ShopState.find(state.array("coupons"), "couponNo", text(param, "bigcoupon"));
                    if (coupon == null || coupon.get("userId").getAsInt() != user.get("id").getAsInt()
                            || !coupon.get("state").getAsString().equals("usable")
                            || coupon.get("usePriceLimit").getAsBigDecimal().compareTo(total) > 0) {
                        throw new ShopServer.Failure(1004, "优惠券不可用");
                    }
                    discount = coupon.get("faceValue").getAsBigDecimal();
                }
                BigDecimal needPay = total.subtract(discount);
                if (needPay.subtract(param.get("needPay").getAsBigDecimal()).abs().compareTo(new BigDecimal("0.005")) > 0) {
                    throw new ShopServer.Failure(1005, "订单金额有误");
                }
                long now = System.currentTimeMillis();
                String parentOrderNo = null;
                for (List<JsonObject> warehouseLines : byWarehouse.values()) {
                    JsonObject order = new JsonObject();
                    int id = state.nextId();
                    parentOrderNo = parentOrderNo == null ? "P" + id : parentOrderNo;
                    order.addProperty("id", id);
                    order.addProperty("orderNo", "O" + id);
                    order.addProperty("parentOrderNo", parentOrderNo);
                    order.add("userId", user.get("id"));
                    order.addProperty("orderStatus", 1);
                    order.add("orderType", param.get("orderType"));
                    order.add("source", param.get("source"));
                    order.addProperty("orderDate", dateFormat().format(new Date(now)));
                    order.addProperty("createTime", now);
                    order.addProperty("expireTime", now + PAY_TIME);
                    BigDecimal money = BigDecimal.ZERO;
                    int count = 0;
                    JsonArray details = new JsonArray();
                    for (JsonObject line : warehouseLines) {
                        JsonObject spu = ShopState.find(state.array("spus"), "id", line.get("spuId").getAsInt());
                        JsonObject detail = new JsonObject();
                        detail.addProperty("id", state.nextId());
                        detail.addProperty("orderId", id);
                        detail.add("skuIId", line.get("skuId"));
                        detail.add("skuName", spu.get("name"));
                        detail.add("skuNum", line.get("num"));
                        detail.add("skuPrice", line.get("price"));
                        detail.add("skuIcon", spu.get("imgMainUrl"));
                        details.add(detail);
                        money = money.add(line.get("price").getAsBigDecimal().multiply(line.get("num").getAsBigDecimal()));
                        count += line.get("num").getAsInt();
                        state.array("settlements").remove(line);
                    }
                    order.addProperty("payMoney", money);
                    // the coupon comes off the first order
                    order.addProperty("realPayMoney", money.subtract(discount));
                    if (coupon != null) {
                        order.add("couponNo", coupon.get("couponNo"));
                        order.addProperty("couponDeductFee", discount.toPlainString());
                    }
                    discount = BigDecimal.ZERO;
                    order.addProperty("totalCount", count);
                    order.addProperty("transFee", "0");
                    order.add("receiver", address.get("linkman"));
                    order.add("phone", address.get("phone"));
                    order.addProperty("address", address.get("province").getAsString() + address.get("city").getAsString()
                            + address.get("area").getAsString() + address.get("address").getAsString());
                    order.addProperty("idCard", text(param, "idCard"));
                    order.addProperty("iscomment", "NO");
                    order.add("orderDetailDto", details);
                    state.array("orders").add(order);
                }
                if (coupon != null) {
                    coupon.addProperty("state", "used");
                }
                JsonObject result = new JsonObject();
                result.addProperty("payOrderNo", parentOrderNo);
                return result;
            }
        });
        // What is to be paid under the number (payNo), with the user's balance.
        server.register("order/svorderupg/queryorderpay", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                return payInfo(call, call.user(), call.param("payNo"));
            }
        });
        // The same for the number an order (orderId) is paid under.
        server.register("order/svorderupg/querypaybyid", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                return payInfo(call, user, order(call, user, call.param("orderId")).get("parentOrderNo").getAsString());
            }
        });
        // Sends the SMS code that a balance payment asks for to the user's phone (kept in
        // "balancePayCodes", the last one per user counts).
        server.register("user/svSendBalancePayCode", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                if (!user.has("phone") || !user.get("phone").getAsString().equals(call.param("phone"))) {
                    throw new ShopServer.Failure(1002, "请先绑定手机号");
                }
                JsonArray codes = call.state().array("balancePayCodes");
                JsonObject old = ShopState.find(codes, "userId", user.get("id").getAsInt());
                if (old != null) {
                    codes.remove(old);
                }
                JsonObject code = new JsonObject();
                code.add("userId", user.get("id"));
                code.add("phone", user.get("phone"));
                // No SMS leaves this stub. The code is only stored in "balancePayCodes", so a
                // client must read it from the state to pass orderpaysign.
                code.addProperty("code", String.valueOf(100000 + new Random().nextInt(900000)));
                codes.add(code);
                call.setDesc("验证码已发送");
                return null;
            }
        });
        // Pays the orders of the number (payOrderNo) from the balance (payType WALLET), with the
        // SMS code (valiCode): they go on to be sent.
        server.register("order/svorderupg/orderpaysign", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                if (!"WALLET".equals(call.param("payType"))) {
                    throw new ShopServer.Failure(1002, "不支持的支付方式");
                }
                JsonArray codes = call.state().array("balancePayCodes");
                JsonObject code = ShopState.find(codes, "userId", user.get("id").getAsInt());
                if (code == null || !code.get("code").getAsString().equals(call.param("valiCode"))) {
                    throw new ShopServer.Failure(1007, "验证码错误");
                }
                List<JsonObject> orders = unpaid(call, user, call.param("payOrderNo"));
                BigDecimal needPay = needPay(orders);
                BigDecimal balance = balance(user);
                if (balance.compareTo(needPay) < 0) {
                    throw new ShopServer.Failure(1006, "余额不足");
                }
                codes.remove(code);
                user.addProperty("balance", balance.subtract(needPay));
                String payNo = "WALLET" + call.state().nextId();
                for (JsonObject order : orders) {
                    order.addProperty("orderStatus", 2);
                    order.addProperty("platPayNo", payNo);
                }
                call.setDesc("支付成功");
                return null;
            }
        });
        // The signed request for WeChat Pay of the number; WeChat answers the app itself.
        server.register("order/svorderapppay/ordersignapp", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                String payOrderNo = call.param("payOrderNo");
                needPay(unpaid(call, user, payOrderNo));
                JsonObject sign = new JsonObject();
                sign.addProperty("appid", WX_APP_ID);
                sign.addProperty("partnerid", WX_PARTNER_ID);
                // Real WeChat Pay issues the prepayid from its unified-order call. This stub makes
                // one up from the number and a fresh id, so WeChat does not know it.
                sign.addProperty("prepayid", "wx" + payOrderNo + call.state().nextId());
                sign.addProperty("noncestr", Integer.toHexString(new Random().nextInt()));
                sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay's MD5 signature hashes this sorted string with "&key=" and the
                // merchant's API key appended. This stub hashes it without any key.
                sign.addProperty("sign", md5("appid=" + WX_APP_ID + "&noncestr=" + sign.get("noncestr").getAsString()
                        + "&package=Sign=WXPay&partnerid=" + WX_PARTNER_ID + "&prepayid=" + sign.get("prepayid").getAsString()
                        + "&timestamp=" + sign.get("timestamp").getAsString()));
                return sign;
            }
        });
        // Whether the number was paid (after WeChat's answer): the payment, or code 1005.
        server.register("order/svpay/queryorderpay", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                List<JsonObject> orders = paid(call, user, call.param("payOrderNo"));
                JsonObject result = new JsonObject();
                result.addProperty("payOrderNo", call.param("payOrderNo"));
                result.addProperty("totalFee", paidMoney(orders).toPlainString());
                result.add("transactionId", orders.get(0).get("platPayNo"));
                result.addProperty("haveMakerGoods", false);
                return result;
            }
        });
        // The signed order string for Alipay's app payment of the number (outTradeNo).
        server.register("order/svalipay/orderPay", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject user = call.user();
                String outTradeNo = call.param("outTradeNo");
                BigDecimal needPay = needPay(unpaid(call, user, outTradeNo));
                // Real Alipay expects the parameter values in the order string URL-encoded. Here
                // biz_content and subject go in raw, so a subject holding "&" or a quote breaks
                // the string.
                String order = "app_id=" + ALIPAY_APP_ID + "&biz_content={\"out_trade_no\":\"" + outTradeNo
                        + "\",\"subject\":\"" + call.param("subject") + "\",\"total_amount\":\"" + needPay.toPlainString()
                        + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}&charset=utf-8&method=alipay.trade.app.pay"
                        + "&sign_type=RSA2&timestamp=" + dateFormat().format(new Date()) + "&version=1.0";
                // With sign_type RSA2, Alipay expects a Base64 SHA256withRSA signature made with
                // the merchant's private key. This stub appends the uppercase MD5 hex of the
                // unencoded string instead.
                return new JsonPrimitive(order + "&sign=" + md5(order));
            }
        });
        // Whether the number (payOrderNo) was paid (after Alipay's answer): code 1000, or 1005.
        server.register("order/svalipay/orderQuery", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                paid(call, call.user(), call.param("payOrderNo"));
                return null;
            }
        });
        // A page of the user's orders, by parent order, newest first: all (orderStatus 0) or those
        // of the status; startNum is where the page starts, and the answer's where the next does.
        server.register("order/svorderupg/orderlist", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                int userId = call.user().get("id").getAsInt();
                int status = call.intParam("orderStatus", 0);
                final Map<String, List<JsonObject>> parents = new LinkedHashMap<>();
                List<JsonObject> mine = new ArrayList<>();
                for (JsonElement element : call.state().array("orders")) {
                    JsonObject order = element.getAsJsonObject();
                    if (order.get("userId").getAsInt() == userId
                            && (status == 0 || order.get("orderStatus").getAsInt() == status)) {
                        mine.add(order);
                    }
                }
                Collections.sort(mine, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(createTime(b), createTime(a));
                    }
                });
                for (JsonObject order : mine) {
                    String parentNo = order.get("parentOrderNo").getAsString();
                    if (!parents.containsKey(parentNo)) {
                        parents.put(parentNo, new ArrayList<JsonObject>());
                    }
                    parents.get(parentNo).add(order);
                }
                List<String> numbers = new ArrayList<>(parents.keySet());
                int start = Math.min(call.intParam("startNum", 0), numbers.size());
                int end = Math.min(start + ORDER_PAGE, numbers.size());
                JsonArray list = new JsonArray();
                for (String parentNo : numbers.subList(start, end)) {
                    JsonObject parent = new JsonObject();
                    parent.addProperty("parentOrderNo", parentNo);
                    JsonArray orders = new JsonArray();
                    for (JsonObject order : parents.get(parentNo)) {
                        JsonObject row = order.deepCopy();
                        row.addProperty("systemTime", System.currentTimeMillis());
                        for (JsonElement detail : row.getAsJsonArray("orderDetailDto")) {
                            detail.getAsJsonObject().addProperty("skuIcon",
                                    server.url(detail.getAsJsonObject().get("skuIcon").getAsString()));
                        }
                        orders.add(row);
                        if (order.has("couponNo")) {
                            parent.add("couponNo", order.get("couponNo"));
                            parent.add("couponDeductFee", order.get("couponDeductFee"));
                        }
                        parent.add("deliverID", order.get("deliverID"));
                    }
                    parent.addProperty("isPay", paid(parents.get(parentNo).get(0)) ? 1 : 0);
                    parent.add("orderList", orders);
                    list.add(parent);
                }
                JsonObject result = new JsonObject();
                result.add("parentList", list);
                result.addProperty("startNum", end);
                return result;
            }
        });
        // Receipt of a sent order: it is done.
        server.register("order/svorder/sureorder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject order = order(call, call.user(), call.param("orderId"));
                int status = order.get("orderStatus").getAsInt();
                if (status != 3 && status != 10) {
                    throw new ShopServer.Failure(1003, "订单未发货");
                }
                order.addProperty("orderStatus", 4);
                return null;
            }
        });
        // Deletes a done, cancelled or closed order.
        server.register("order/svorder/delorder", new ShopServer.Endpoint() {
            @Override
            public Object handle(ShopServer.Call call) throws ShopServer.Failure {
                JsonObject order = order(call, call.user(), call.param("orderId"));
                if (!Arrays.asList(4, 6, 7).contains(order.get("orderStatus").getAsInt())) {
                    throw new ShopServer.Failure(1003, "该订单不能删除");
                }
                call.state().array("orders").remove(order);
                return null;
            }
        });
    }

    /** The user's order with the id. */
    private static JsonObject order(ShopServer.Call call, JsonObject user, String id) throws ShopServer.Failure {
        JsonObject order = ShopState.find(call.state().array("orders"), "id", id);
        if (order == null || order.get("userId").getAsInt() != user.get("id").getAsInt()) {
            throw new ShopServer.Failure(1003, "订单不存在");
        }
        return order;
    }

    /** The user's orders under the pay number. */
    private static List<JsonObject> orders(ShopServer.Call call, JsonObject user, String payNo) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : call.state().array("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("parentOrderNo").getAsString().equals(payNo)
                    && order.get("userId").getAsInt() == user.get("id").getAsInt()) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** The user's orders under the pay number that wait for payment and have not expired. */
    private static List<JsonObject> unpaid(ShopServer.Call call, JsonObject user, String payNo) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject order : orders(call, user, payNo)) {
            if (order.get("orderStatus").getAsInt() == 1 && order.get("expireTime").getAsLong() > System.currentTimeMillis()) {
                unpaid.add(order);
            }
        }
        return unpaid;
    }

    /** The user's orders under the pay number, all paid; else code 1005. */
    private static List<JsonObject> paid(ShopServer.Call call, JsonObject user, String payNo) throws ShopServer.Failure {
        List<JsonObject> orders = orders(call, user, payNo);
        for (JsonObject order : orders) {
            if (!paid(order)) {
                throw new ShopServer.Failure(1005, "订单未支付");
            }
        }
        if (orders.isEmpty()) {
            throw new ShopServer.Failure(1003, "订单不存在");
        }
        return orders;
    }

    /** Paid: past waiting for payment, and not cancelled or closed unpaid. */
    private static boolean paid(JsonObject order) {
        int status = order.get("orderStatus").getAsInt();
        return status != 1 && status != 6 && status != 7;
    }

    /** What the orders cost together; code 1003 when there are none. */
    private static BigDecimal needPay(List<JsonObject> orders) throws ShopServer.Failure {
        if (orders.isEmpty()) {
            throw new ShopServer.Failure(1003, "订单已支付或已关闭");
        }
        return paidMoney(orders);
    }

    private static BigDecimal paidMoney(List<JsonObject> orders) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            sum = sum.add(order.get("realPayMoney").getAsBigDecimal());
        }
        return sum;
    }

    /** The payment of the number: no data (with the reason) when nothing waits for payment. */
    private static JsonObject payInfo(ShopServer.Call call, JsonObject user, String payNo) {
        List<JsonObject> orders = unpaid(call, user, payNo);
        if (orders.isEmpty()) {
            call.setDesc("订单已支付或已关闭");
            return null;
        }
        JsonObject info = new JsonObject();
        info.addProperty("payOrderNo", payNo);
        info.addProperty("needPay", paidMoney(orders));
        info.addProperty("usableMoney", balance(user));
        info.addProperty("createTime", createTime(orders.get(0)));
        info.add("expireTime", orders.get(0).get("expireTime"));
        info.add("phone", user.get("phone"));
        info.add("openId", user.get("openId"));
        return info;
    }

    private static BigDecimal balance(JsonObject user) {
        return user.has("balance") ? user.get("balance").getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** When the order was made: createTime, else its orderDate (Beijing time). */
    static long createTime(JsonObject order) {
        if (order.has("createTime")) {
            return order.get("createTime").getAsLong();
        }
        try {
            return dateFormat().parse(order.get("orderDate").getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format;
    }

    /** The parameter's text, "" when missing or null. */
    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
