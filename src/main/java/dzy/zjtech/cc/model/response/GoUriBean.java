/*
 * Wraps a GoUriBeanData payload; unlike CollectData, CuiMeiModel and FansModel, it does not extend
 * BaseResponse.
 */
package dzy.zjtech.cc.model.response;

public class GoUriBean {
    private GoUriBeanData data;

    public GoUriBeanData getData() {
        return data;
    }

    public void setData(GoUriBeanData data) {
        this.data = data;
    }
}
