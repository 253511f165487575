/*
 * Carries one saved delivery address: contact name and phone, province, city, area and street
 * address, an id-card number, and two status flags. OrderAddrData wraps it for order settlement.
 */
package dzy.zjtech.cc.model.response;

/**
 * A user address as the order and address-edit screens get it; status 1 is the default address.
 */
public class UserAddress {

    /**
     * The id is numeric here, while UserAddressList carries its id as a String, so code moving
     * values between the two has to convert them.
     */
    private int id;
    private String linkman;
    /**
     * A boxed Long, so an absent phone stays null; unboxing it into a long would throw
     * NullPointerException.
     */
    private Long phone;
    private String province;
    private String city;
    private String area;
    private String address;
    private String cardId;
    private int delStatus;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
