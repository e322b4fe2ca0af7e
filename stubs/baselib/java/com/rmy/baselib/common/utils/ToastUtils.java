// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rmy.baselib.base.BaseApplication;

/** Short toasts from any thread. */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShortToast(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> showShortToast(message));
            return;
        }
        Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
