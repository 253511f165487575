package server;

/**
 * The shop server stand-in's home endpoints.
 */
class HomeEndpoints {

    static void register(final ShopServer server) {
    }
}
