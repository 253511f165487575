/*
 * Plain holder for sixteen string fields of a received message: business id, number and type,
 * content, push details, receiver, read state, title, url and timestamps. It has no logic: setters
 * store values as given, null included, and getters return them unchanged. It shares bizType,
 * title and url with MessageModel but has none of that class's order fields.
 */
package dzy.zjtech.cc.model;

public class MyMessageModel {

    private String bizId;
    private String bizNo;
    private String bizType;
    private String content;
    /**
     * Timestamps are kept as raw strings with no parsing, so sorting or date arithmetic needs
     * conversion first.
     */
    private String createTime;
    private String id;
    private String msgType;
    private String pushRange;
    /**
     * pushRange and pushResponse are stored as plain strings, and nothing here interprets them.
     */
    private String pushResponse;
    private String pushTime;
    /**
     * The read state is a String rather than a boolean, so checks must compare its text and handle
     * null.
     */
    private String read;
    private String receiveName;
    /**
     * receiveName and receiveUser are separate fields, and nothing here keeps them consistent with
     * each other.
     */
    private String receiveUser;
    private String title;
    private String updateTime;
    private String url;

    public String getBizId() {
        return bizId;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getBizType() {
        return bizType;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getPushRange() {
        return pushRange;
    }

    public String getPushResponse() {
        return pushResponse;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getRead() {
        return read;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setPushRange(String pushRange) {
        this.pushRange = pushRange;
    }

    public void setPushResponse(String pushResponse) {
        this.pushResponse = pushResponse;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
