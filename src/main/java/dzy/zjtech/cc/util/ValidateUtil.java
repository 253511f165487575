package dzy.zjtech.cc.util;

import java.util.regex.Pattern;

/**
 * Checks of user input.
 */
public class ValidateUtil {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 中国大陆手机号: 11 digits starting with 1.
     */
    public static boolean isMobileNumber(String number) {
        // A null number throws. 13800000000 matches, but the ten-digit 1380000000 does not.
        return MOBILE.matcher(number).matches();
    }
}
