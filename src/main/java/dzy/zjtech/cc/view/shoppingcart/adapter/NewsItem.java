package dzy.zjtech.cc.view.shoppingcart.adapter;

/**
 * One row of the Discovery tab's news and video lists: a title and its read count.
 */
public class NewsItem {
    private String title;
    /**
     * Read count held as text, exactly as passed in; nothing here parses it.
     */
    private String readNum;

    public NewsItem(String title, String readNum) {
        this.title = title;
        this.readNum = readNum;
    }

    public String getTitle() {
        return title;
    }

    public String getReadNum() {
        return readNum;
    }
}
