// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import android.app.Activity;
import android.content.Intent;

/** Opens the system document picker. */
public final class FileUtils {

    /** Request code the picked document comes back with in onActivityResult. */
    private static final int REQUEST_PICK_FILE = 106;

    private FileUtils() {
    }

    public static void openFileManager(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_PICK_FILE);
    }
}
