// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import java.util.regex.Pattern;

/** Phone number checks and masking. */
public final class RegexUtils {

    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");

    private RegexUtils() {
    }

    /** True for 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    /** Hides the 4th to 7th digits: 13812345678 becomes 138****5678. */
    public static String changePhoneStar(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
