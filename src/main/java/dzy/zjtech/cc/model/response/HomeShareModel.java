/*
 * Serializable wrapper for one HomeShareItemBean in a data field. Serializing it also requires
 * that HomeShareItemBean be Serializable.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

public class HomeShareModel implements Serializable {
    private HomeShareItemBean data;

    public HomeShareItemBean getData() {
        return data;
    }

    public void setData(HomeShareItemBean data) {
        this.data = data;
    }
}
