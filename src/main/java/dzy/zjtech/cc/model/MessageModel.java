/*
 * Plain holder for eight string fields of a message, including ids for the message, an order and a
 * spu, plus a title and a url. It has no logic: each setter stores its argument as given, null
 * included, and each getter returns it unchanged.
 */
package dzy.zjtech.cc.model;

public class MessageModel {

    private String bizType;
    private String jpush;
    /**
     * All ids are kept as strings, so they compare by text and any numeric use needs parsing
     * first.
     */
    private String msgId;
    private String orderId;
    private String orderNo;
    private String spuId;
    private String title;
    private String url;

    public String getBizType() {
        return bizType;
    }

    public String getJpush() {
        return jpush;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setJpush(String jpush) {
        this.jpush = jpush;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
