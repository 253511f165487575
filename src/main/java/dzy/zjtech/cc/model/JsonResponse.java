/*
 * Generic reply envelope holding a status code, a description, a tid and a payload of type T.
 * isSuccess is true only when code equals "1000", so a null code or any other code counts as
 * failure.
 */
package dzy.zjtech.cc.model;

/**
 * 基本请求响应的外层包装类
 *
 */
public class JsonResponse<T> {

    public static final String SUCCESS = "1000";

    private String code;
    private String desc;
    private String tid;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }


    public String getDesc() {
        return desc;
    }

    public String getTid() {
        return tid;
    }

    public boolean isSuccess() {

        return SUCCESS.equals(code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
