package server;

/**
 * The shop server stand-in's maker endpoints.
 */
class MakerEndpoints {

    static void register(final ShopServer server) {
    }
}
