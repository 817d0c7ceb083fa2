/*
 * Static BigDecimal arithmetic helpers. The overloads that take a scale round the result HALF_UP;
 * the others keep BigDecimal's natural result scale.
 */
package com.brivitra.domain.applets.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算，带精度的结果四舍五入
 */
public class CurrencyUtils {

    private CurrencyUtils() {
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return a.add(b);
    }

    public static BigDecimal add(BigDecimal a, BigDecimal b, int scale) {
        // Example: 1.004 + 0.001 at scale 2 is 1.005, which rounds up to 1.01.
        return a.add(b).setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal minus(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    public static BigDecimal multiply(BigDecimal a, BigDecimal b, int scale) {
        return a.multiply(b).setScale(scale, RoundingMode.HALF_UP);
    }
}
