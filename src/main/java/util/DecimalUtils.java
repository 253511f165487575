package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact arithmetic for amounts; each result is rounded to two decimals.
 */
public class DecimalUtils {

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        // HALF_UP on the exact sum: 1.005 + 0 gives 1.01.
        return a.add(b).setScale(2, RoundingMode.HALF_UP);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        return a.multiply(b).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * a - b, computed exactly and rounded to two decimals, e.g. 100.0 - 20.0 gives 80.0.
     */
    public static double subtract(double a, double b) {
        // Double.toString keeps the decimal text, so 0.1 becomes exactly 0.1 rather than its
        // binary value.
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b)))
                .setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
