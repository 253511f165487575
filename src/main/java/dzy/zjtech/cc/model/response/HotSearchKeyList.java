/*
 * Carries one hot search keyword from the server as its display name.
 */
package dzy.zjtech.cc.model.response;

/**
 * One hot search key.
 */
public class HotSearchKeyList {

    private String keyName;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
