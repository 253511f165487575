package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text of amounts (two decimals), dates and bind types as the screens show them.
 */
public class PriceFormatter {

    /**
     * 保留两位小数, e.g. 12.5 gives "12.50".
     */
    public static String format(double price) {
        // Goes through the double's text, so 2.675 rounds to 2.68 instead of the 2.67 its binary
        // value would give.
        return format(new BigDecimal(String.valueOf(price)));
    }

    public static String format(float price) {
        // From the float's own text, so 0.1f gives "0.10" and not the digits of its widened
        // double.
        return format(new BigDecimal(String.valueOf(price)));
    }

    /**
     * The amount as the server sends it, in text.
     */
    public static String format(String price) {
        // Text that is not a number throws NumberFormatException.
        return format(new BigDecimal(price));
    }

    public static String format(BigDecimal price) {
        return price.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The day of a "yyyy-MM-dd HH:mm:ss" time, e.g. "2018-06-30".
     */
    public static String formatDate(String time) {
        // Keeps the first ten characters, the date part; shorter text is returned whole.
        return time.length() > 10 ? time.substring(0, 10) : time;
    }

    /**
     * 粉丝绑定方式: "1" 分享绑定, "2" 邀请码绑定; any other value is shown as it is.
     */
    public static String formatBindType(String bindType) {
        if ("1".equals(bindType)) {
            return "分享绑定";
        } else if ("2".equals(bindType)) {
            return "邀请码绑定";
        }
        return bindType;
    }
}
