package dzy.zjtech.cc.model.request;

import java.util.Map;

/**
 * The result map of an Alipay payment (PayTask.payV2): resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * Both fields are copied straight from the map, and nothing is parsed out of result.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** 同步返回需要验证的信息 */
    public String getResult() {
        return result;
    }
}
