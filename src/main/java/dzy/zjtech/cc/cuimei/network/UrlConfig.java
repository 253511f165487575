/*
 * Holds the server base address and the web page URLs built from it. All of them are computed once
 * in the static initializer, when the class is first used. Several end in a query key such as
 * spuId= or orderId=, so callers append the value directly.
 */
package dzy.zjtech.cc.cuimei.network;

public class UrlConfig {
    /**
     * Not final. ApiEndpoint.getUrl reads it on each call, so changing it affects API calls, but
     * the page URLs below keep the value they were built from at class initialisation.
     */
    public static String baseUrl;
    public static final String aboutUsUrl;
    public static final String allClassifyUrl;
    public static final String checkWuLiuUrl;
    public static final String commentSkuUrl;
    public static final String goodsUrl;
    public static final String inviteUrl;
    public static final String messageCenterUrl;
    public static final String myShareUrl;
    public static final String myStoreMessageUrl;
    public static final String newLeadUrl;
    public static final String orderDetailUrl;
    public static final String paymentSuccessUrl;
    public static final String phoneBindingUrl;
    public static final String pintUrl;
    public static final String pintWareDetailUrl;
    public static final String searchResultUrl;
    public static final String userCouponUrl;
    public static final String userMessageUrl;
    public static final String userPintUrl;
    public static final String wareDetailByIdUrl;
    public static final String wareDetailUrl;
    public static final String walletUrl;
    public static final String wenAnDetailsUrl;
    public static final String withdrawCashUrl;
    public static final String zyWenanUrl;

    static {
        // The shop server is one setting: the system property shop.baseUrl.
        baseUrl = System.getProperty("shop.baseUrl", "https://mall.example/");
        inviteUrl = baseUrl + "maker/invite/invite.html";
        pintUrl = baseUrl + "maker/pint/pint.html";
        walletUrl = baseUrl + "maker/wallet/wallet.html";
        withdrawCashUrl = baseUrl + "maker/wallet/withdrawCash.html";
        myShareUrl = baseUrl + "maker/wenan/myShare.html";
        wenAnDetailsUrl = baseUrl + "maker/wenan/wenAnDetails.html?contentId=";
        aboutUsUrl = baseUrl + "trueme/user/aboutUs.html";
        messageCenterUrl = baseUrl + "trueme/user/messageCenter.html";
        userCouponUrl = baseUrl + "trueme/user/userCoupon.html";
        userPintUrl = baseUrl + "trueme/user/userPint.html";
        zyWenanUrl = baseUrl + "maker/wenan/zyWenan.html?spuId=";
        myStoreMessageUrl = baseUrl + "maker/wenan/myStoreMessage.html";
        phoneBindingUrl = baseUrl + "trueme/bindPhone/phoneBindingNew.html";
        // A format string with two integer placeholders: String.format(pintWareDetailUrl, 12, 3)
        // ends in pintWareDetail.html?spuId=12&groupId=3.
        pintWareDetailUrl = baseUrl + "trueme/ware/pintWareDetail.html?spuId=%1$d&groupId=%2$d";
        wareDetailUrl = baseUrl + "trueme/ware/wareDetail.html?spuId=";
        allClassifyUrl = baseUrl + "trueme/classify/allClassify.html";
        goodsUrl = baseUrl + "trueme/classify/goods.html";
        userMessageUrl = baseUrl + "trueme/user/userMessage.html";
        searchResultUrl = baseUrl + "trueme/search/search_result.html?keyName=";
        // Same value as wareDetailUrl.
        wareDetailByIdUrl = baseUrl + "trueme/ware/wareDetail.html?spuId=";
        // Everything after # is a fragment, which browsers do not send to the server, so the page
        // itself reads orderId on the client side.
        orderDetailUrl = baseUrl + "trueme_v2.html#!/orderDetail?orderId=";
        checkWuLiuUrl = baseUrl + "trueme/order/checkWuLiu.html?orderId=";
        commentSkuUrl = baseUrl + "trueme/comment/commentSKU.html?orderId=";
        newLeadUrl = baseUrl + "maker/new-lead/newLead.html?notFromWeixin=true";
        paymentSuccessUrl = baseUrl + "trueme/order/orderPaymentSuccess.html?payOrderNo=";
    }
}
