// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.citywheel.CityConfig), written for
// this project: the text colours of the picker's title bar ("#RRGGBB").
package com.lljjcoder.citywheel;

/**
 * Holds only three title-bar colours; the Builder takes no settings, so build always gives these
 * defaults, unlike the library's.
 */
public class CityConfig {
    private String cancelTextColorStr = "#585858";
    private String titleTextColorStr = "#585858";
    private String confirmTextColorStr = "#0A73E6";

    public String getCancelTextColorStr() {
        return cancelTextColorStr;
    }

    public void setCancelTextColorStr(String cancelTextColorStr) {
        this.cancelTextColorStr = cancelTextColorStr;
    }

    public String getTitleTextColorStr() {
        return titleTextColorStr;
    }

    public void setTitleTextColorStr(String titleTextColorStr) {
        this.titleTextColorStr = titleTextColorStr;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }
}
