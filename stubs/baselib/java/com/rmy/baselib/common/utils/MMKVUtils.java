// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.rmy.baselib.base.BaseApplication;

/** Persistent key-value storage of the app. */
public final class MMKVUtils {

    private static final String NAME = "key_values";

    private MMKVUtils() {
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void save(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The saved text, or null when absent. */
    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    /** The saved text, or "" when absent. */
    public static String getStringEmpty(String key) {
        String value = getString(key);
        return value == null ? "" : value;
    }

    public static boolean getBool(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
