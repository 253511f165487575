/*
 * Serializable server reply holding result, code, desc and tid.
 */
package dzy.zjtech.cc.base;

import java.io.Serializable;

public class BaseResponse implements Serializable{

    public String result;
    public int code;
    public String desc;
    public String tid;
}
