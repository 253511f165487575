// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.bean.DistrictBean), written for this
// project: a named entry of the picker's built-in region list.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
