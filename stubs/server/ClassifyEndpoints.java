package server;

/**
 * The shop server stand-in's classify endpoints.
 */
class ClassifyEndpoints {

    static void register(final ShopServer server) {
    }
}
