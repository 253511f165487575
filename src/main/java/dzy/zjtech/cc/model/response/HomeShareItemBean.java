/*
 * Holds the share request a web page makes: the title and description shown with the shared link,
 * the image URL, and the link itself. It is Serializable, so it can travel in an Intent or Bundle
 * extra.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

/**
 * What a web page asks to share.
 */
public class HomeShareItemBean implements Serializable {

    private String title;
    private String desc;
    private String mainUrl;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
