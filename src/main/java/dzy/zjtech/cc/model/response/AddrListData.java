/*
 * Holds the UserAddressList entries of an address-list response; the setter stores the given list
 * and the getter returns that same reference.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class AddrListData {
    private List<UserAddressList> userAddressList;

    public List<UserAddressList> getUserAddressList() {
        return userAddressList;
    }

    public void setUserAddressList(List<UserAddressList> userAddressList) {
        this.userAddressList = userAddressList;
    }
}
