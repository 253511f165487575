package dzy.zjtech.cc.model.response;

/**
 * The address an order goes to.
 */
public class OrderAddrData {

    /**
     * This is the same UserAddress shape the address-edit screen gets through AddrInfoData.
     */
    private UserAddress userAddress;

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
