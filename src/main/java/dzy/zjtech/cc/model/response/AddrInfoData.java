/*
 * Wraps a single UserAddress in a response body, with a plain getter and setter.
 */
package dzy.zjtech.cc.model.response;

/**
 * The address being edited.
 */
public class AddrInfoData {

    private UserAddress userAddress;

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
