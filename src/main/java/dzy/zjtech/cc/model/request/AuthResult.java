package dzy.zjtech.cc.model.request;

import java.util.Map;

/**
 * The result map of an Alipay authorisation (AuthTask.authV2): resultStatus "9000" with
 * result_code "200" means authorised. result_code and auth_code are read from the
 * "key=value&key=value" text of result.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets the values in result stand in double quotes, which are taken off
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // Each field stays null when its key is missing from rawResult or from the result text.
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result != null) {
            // Keys other than result_code and auth_code are ignored. A key that appears twice
            // keeps its last value.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = value(pair, "result_code=", removeBrackets);
                } else if (pair.startsWith("auth_code=")) {
                    authCode = value(pair, "auth_code=", removeBrackets);
                }
            }
        }
    }

    private static String value(String pair, String prefix, boolean removeBrackets) {
        String value = pair.substring(prefix.length());
        // Quotes are taken off only when the value both starts and ends with one: "abc" becomes
        // abc. A lone " is kept because its length is 1.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
