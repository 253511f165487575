package server;

/**
 * The shop server stand-in's goods endpoints.
 */
class GoodsEndpoints {

    static void register(final ShopServer server) {
    }
}
