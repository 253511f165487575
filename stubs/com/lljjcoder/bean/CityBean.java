// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.bean.CityBean), written for this
// project: a named entry of the picker's built-in region list.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
