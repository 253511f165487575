/*
 * Carries three strings of a go_uri request: target uri, page title and order id. Each is held as
 * given, with plain getters and setters and no checks.
 */
package dzy.zjtech.cc.model.response;

/**
 * Where a web page asks the app to go (go_uri).
 */
public class GoUriBeanData {

    private String uri;
    private String title;
    private String orderId;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
