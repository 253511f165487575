/*
 * Wraps one AppUpdate under the property appVersion, which stays null until setAppVersion is
 * called.
 */
package dzy.zjtech.cc.model.response;

public class AppUpdateModel {

    private AppUpdate appVersion;

    public AppUpdate getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppUpdate appVersion) {
        this.appVersion = appVersion;
    }

}
