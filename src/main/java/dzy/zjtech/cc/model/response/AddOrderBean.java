/*
 * Order-submission bean with receiver, address, payment, fee, coupon and goods fields, plus
 * getMapParams, which flattens the object into a string map by reflection. Plain getters and
 * setters fill and read the fields. getMapParams reads the private fields directly, so any field
 * added here, with or without accessors, shows up in its output under the field's own name.
 */
package dzy.zjtech.cc.model.response;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class AddOrderBean {

    private int addressId;
    private String idCard;
    private String receiver;
    private String address;
    private long phone;
    private String sourceId;
    private String bigcoupon;
    private double needPay;
    private int orderType;
    private String receiptInfo;
    private String source;
    private int totalFree;
    private int transFee;
    private List<CouponList> couponList;
    private List<String> goodsList;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getBigcoupon() {
        return bigcoupon;
    }

    public List<CouponList> getCouponList() {
        return couponList;
    }

    public List<String> getGoodsList() {
        return goodsList;
    }

    public String getIdCard() {
        return idCard;
    }

    /**
     * Maps each field name to String.valueOf(value), covering the runtime class and then its
     * direct superclass. For example, addressId 12 becomes "addressId"->"12", a null idCard
     * becomes "idCard"->"null", and couponList becomes its list toString. Fields further up the
     * hierarchy are not read.
     */
    public Map<String, String> getMapParams() {
        Map<String, String> map = null;
        // getClass() gives the runtime class, so on a subclass the subclass's fields come first
        // and AddOrderBean's own fields come from superClass.
        Class beanClass = this.getClass();
        Class superClass = beanClass.getSuperclass();
        /* 得到类中的所有属性集合 */
        Field[] fields = beanClass.getDeclaredFields();
        Field[] superFields = superClass.getDeclaredFields();

        // With no declared fields the method returns the immutable Collections.emptyMap(), so
        // callers must not add to the result in that case.
        if (fields == null || fields.length == 0) {
            return Collections.emptyMap();
        } else {
            map = new HashMap<String, String>();
        }

        // A failure on any field ends both loops; the exception is only printed and the map built
        // so far is returned, so callers get fewer keys rather than an error.
        try {
            for (Field f : fields) {
                // Lets f.get read private fields without going through the getters.
                f.setAccessible(true); // 设置些属性是可以访问的
                Object val = f.get(this);// 得到此属性的值
                // 设置键值
                map.put(f.getName(), String.valueOf(val));
            }

            // Superclass fields are put after the class's own, so a same-named superclass field
            // replaces the earlier entry.
            for (Field sup : superFields) {
                sup.setAccessible(true); // 设置些属性是可以访问的
                Object val = sup.get(this);// 得到此属性的值
                // 设置键值
                map.put(sup.getName(), String.valueOf(val));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return map;
    }

    public double getNeedPay() {
        return needPay;
    }

    public int getOrderType() {
        return orderType;
    }

    public long getPhone() {
        return phone;
    }

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getTotalFree() {
        return totalFree;
    }

    public int getTransFee() {
        return transFee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setBigcoupon(String bigcoupon) {
        this.bigcoupon = bigcoupon;
    }

    public void setCouponList(List<CouponList> couponList) {
        this.couponList = couponList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setReceiptInfo(String receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setTotalFree(int totalFree) {
        this.totalFree = totalFree;
    }

    public void setTransFee(int transFee) {
        this.transFee = transFee;
    }


}
