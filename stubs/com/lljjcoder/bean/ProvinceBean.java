// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.bean.ProvinceBean), written for this
// project: a named entry of the picker's built-in region list.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
