package server;

/**
 * The shop server stand-in's cart endpoints.
 */
class CartEndpoints {

    static void register(final ShopServer server) {
    }
}
