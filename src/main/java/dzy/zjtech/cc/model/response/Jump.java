package dzy.zjtech.cc.model.response;

/**
 * A jump link: its id is reported back once the page is opened.
 */
public class Jump {

    /**
     * The id is an int here, while several other models keep their ids as strings.
     */
    private int id;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
