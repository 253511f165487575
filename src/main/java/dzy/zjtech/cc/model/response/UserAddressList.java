/*
 * Holds one entry of the address list screen: id, contact, phone, region parts and street address
 * as strings, with the delStatus and status flags that together pick the default.
 */
package dzy.zjtech.cc.model.response;

/**
 * An address of the user's address list; default when delStatus and status are both 1.
 */
public class UserAddressList {

    /**
     * Unlike UserAddress, id and phone are Strings here, so values taken from one type for the
     * other need parsing or formatting.
     */
    private String id;
    private String linkman;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * Both flags must equal 1 for the default; an address with status 1 but any other delStatus is
     * not the default.
     */
    private int delStatus;
    private int status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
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
