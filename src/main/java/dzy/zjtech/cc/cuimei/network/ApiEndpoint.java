/*
 * Catalogue of server endpoints. Each constant holds a relative path and a numeric id. getUrl
 * joins the path to UrlConfig.baseUrl at call time. getId gives the number HttpRequester sends
 * along as cmd, which every callback receives back as its method argument, so ids rather than
 * paths tell requests apart.
 */
package dzy.zjtech.cc.cuimei.network;

public enum ApiEndpoint {
    HOME_LIST("content/svItemHome/getItemHomeList"),
    GET_TEAM_MEMBER("maker/svMaker/getTeamMember"),
    GET_MAKER_HOME_INFO("maker/svMaker/getMakerHomeInfo"),
    GET_FANS_LIST("maker/svMaker/getFansList"),
    GET_ALL_BRAND_CLASS("product/svCategory/getParentCategory"),
    GET_HOT_BRAND_CLASS("product/svBrand/getHotBrandList"),
    GET_SHOWCASE_DETAIL("content/svItemHome/getShowCaseDetail"),
    GET_HOT_MAKER("content/svMakerContent/getHotMakerContentList"),
    WX_AOUTH("user/svuser/appwxLogin"),
    GET_MAKER_TEAM("maker/svMaker/getTeamHomeInfo"),
    GET_CENTER_INFO_CMD("user/svuser/getusercenterinfo"),
    GET_SHOP_CAR_CMD("product/svProduct/getShopCartList"),
    GET_SHOP_CAR_HOTSALE_CMD("product/svProduct/getHotSaleList"),
    GET_DELET_SHOPCAR_CMD("product/svProduct/deleteShopCartSku"),
    GET_UPDATA_SHOPCAR_CMD("product/svProduct/updateShopCartNum"),
    GET_SEARCH_HOT_KEY("content/svItemHome/getHotSearchKey"),
    GET_SEARCH_RESULT("content/svItemHome/getSearchResultList"),
    GET_ORDER_LIST("order/svorderupg/orderlist"),
    ORDER_DELET_CMD("order/svorder/delorder"),
    COLLECT_GOODS("user/svUserProductCollect"),
    VIDEO_IS_COLLECTION("content/svMakerContent/isCollectContent"),
    LIKE_CONTENT_CMD("content/svMakerContent/collectContent"),
    GET_ADDR_LIST("user/svuseraddress/getUserAddressList"),
    ADD_ADDR_LIST("user/svuseraddress/addUserAddress"),
    UPDATA_ADDR("user/svuseraddress/editUserAddress?param="),
    PAY_COMMIT("order/svorderupg/addordupg?param="),
    PAY_BY_BALANCE("order/svorderupg/orderpaysign"),
    COMMIT_RECEIVE("order/svorder/sureorder"),
    RECEIVE_MESSAGE("admin/message/receiveMessage"),
    GET_ADDR_INFO("user/svuseraddress/getUserAddressById"),
    DELE_ADDR_ITME("user/svuseraddress/deleteUserAddress"),
    GET_ORDER_ADDR("user/svuseraddress/getUserAddress"),
    GET_ORDER_ADDR_BY_ID("user/svuseraddress/getUserAddressById"),
    UPDATA_ID_NUM("user/svuseraddress/updateAddrCardId"),
    GET_ORDER_CONFIRM("product/svSettlement/settlement"),
    GET_PAY_INFO_BY_ID("order/svorderupg/querypaybyid"),
    GET_PHONE_PAY_CODE("user/svSendBalancePayCode"),
    GET_PAY_INFO_BY_NO("order/svorderupg/queryorderpay"),
    GET_WX_PAY_SIGN("order/svorderapppay/ordersignapp"),
    GET_ZFB_PAY_SIGN("order/svalipay/orderPay"),
    GET_RECOMMEND_LIST("product/svProduct/getRecommendList"),
    SALE_GROUP_LIST("marketing/svgroup/salegroupList"),
    MY_SHOP("content/svShop/myShop"),
    COLLECT_SPU_CMD("content/svMakerContent/collectSpu"),
    CHECK_SHOP_CMD("content/svShop/checkShop"),
    SUGGEST_LIST("maker/svMaker/suggestList"),
    GET_ALL_BRAND("product/svProduct/getAllBrand"),
    svSendPhoneCode("user/svSendPhoneCode"),
    svBindPhone("user/svBindPhone"),
    LOCK_MASTER("maker/svMaker/lockMaster"),
    GET_SHARE_ID("content/svMakerContent/share"),
    GET_MASTER_CODE("maker/svMaker/getMasterCode"),
    SVPAY_QUERYORDERPAY("order/svpay/queryorderpay"),
    AIRPAY_QUERYORDERPAY("order/svalipay/orderQuery"),
    HAS_CHOOSE_BECOME_MAKER("maker/svMaker/hasChooseBecomeMaker"),
    AGREE_BECOME_MAKER("maker/svMaker/agreeBecomeMaker?agree=true"),
    GET_COUPON_LIST("marketing/svCoupon/getCouponList?state=usable&page=1"),
    /**
     * Some constants share a path, such as GET_ADDR_INFO and GET_ORDER_ADDR_BY_ID or
     * GET_CENTER_INFO_CMD and PERSONAL_INFO_CMD, yet each gets its own id. Several paths already
     * carry a query string; postJson detects the '?' and joins userToken with '&'.
     */
    PERSONAL_INFO_CMD("user/svuser/getusercenterinfo");
    
    /**
     * Counter read and advanced by allocateId. It is touched only during class initialisation,
     * which the JVM runs once, on one thread.
     */
    private static int nextId;
    private int id;
    private String path;

    static {
        // Runs after every constant has its id, so the ids still start at 0 (see the constructor).
        nextId = 1;
    }

    private ApiEndpoint(String pathStr) {
        this.path = pathStr;
        // Ids follow declaration order: HOME_LIST gets 0, GET_TEAM_MEMBER gets 1, and so on up to
        // PERSONAL_INFO_CMD at 57, matching ordinal(). Inserting or reordering constants renumbers
        // every later one.
        this.id = allocateId();
    }

    private static int allocateId() {
        int id = nextId;
        nextId = id + 1;
        return id;
    }

    /**
     * A path starting with http is returned unchanged; otherwise baseUrl is prepended, so
     * HOME_LIST yields baseUrl + content/svItemHome/getItemHomeList. Because baseUrl is read on
     * each call, changing UrlConfig.baseUrl later redirects these endpoints as well.
     */
    public String getUrl() {
        if (this.path.startsWith("http")) {
            return this.path;
        }
        return UrlConfig.baseUrl + this.path;
    }

    public int getId() {
        return this.id;
    }
}
