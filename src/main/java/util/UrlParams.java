package util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of a URL's query.
 */
public class UrlParams {

    /**
     * The name=value pairs after the '?' of the url, decoded; e.g. ".../my_order?orderstates=2"
     * gives {orderstates=2}.
     */
    public static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        // No '?' gives an empty map; a null url throws.
        if (start < 0) {
            return params;
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // A pair with no '=' or starting with '=' is kept whole as a name with value "". Empty
            // pairs from "&&" are skipped. A repeated name keeps its last value.
            if (eq > 0) {
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            } else if (pair.length() > 0) {
                params.put(Uri.decode(pair), "");
            }
        }
        return params;
    }
}
