// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Size and clearing of the app's cache folders. */
public final class CacheUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private CacheUtil() {
    }

    /** The cache size as text such as "0.0B", "12.3KB" or "1.2MB". */
    public static String getTotalCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, UNITS[unit]);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
