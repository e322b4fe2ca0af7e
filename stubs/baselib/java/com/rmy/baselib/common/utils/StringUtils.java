// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

/** Number text helpers. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Drops trailing zeros of the decimals, then a bare point: "150.0" gives "150", "2.50" gives "2.5". */
    public static String noZero(String number) {
        if (number == null) {
            return "";
        }
        if (number.indexOf('.') < 0) {
            return number;
        }
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
