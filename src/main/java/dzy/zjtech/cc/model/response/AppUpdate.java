/*
 * Update information held entirely as strings: Android and iOS values, an Android URL, an ad page
 * URL, an id and an update time. AppUpdateModel carries one instance under the name appVersion.
 */
package dzy.zjtech.cc.model.response;

public class AppUpdate {

    private String adPageUrl;
    private String android;
    private String androidUrl;
    private String id;
    private String ios;
    /**
     * updateTime is kept as the raw string it was set to, so any date parsing or comparison is
     * left to callers.
     */
    private String updateTime;

    public String getAdPageUrl() {
        return adPageUrl;
    }

    public String getAndroid() {
        return android;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getId() {
        return id;
    }

    public String getIos() {
        return ios;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAdPageUrl(String adPageUrl) {
        this.adPageUrl = adPageUrl;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
