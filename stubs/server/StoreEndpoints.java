package server;

/**
 * The shop server stand-in's endpoints of the maker's store, team and content.
 */
class StoreEndpoints {

    static void register(final ShopServer server) {
    }
}
