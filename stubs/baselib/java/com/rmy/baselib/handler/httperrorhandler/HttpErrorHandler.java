// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.handler.httperrorhandler;

import android.util.Log;

import com.rmy.baselib.base.BaseActivity;
import com.rmy.baselib.common.utils.ToastUtils;

/** Reacts to a failed request of a screen: closes its loading dialog and tells the user. */
public class HttpErrorHandler {

    private static final String TAG = "HttpErrorHandler";

    private final BaseActivity activity;

    /** @param activity the screen whose loading dialog is closed; may be null */
    public HttpErrorHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (activity != null) {
            activity.hideLoading();
        }
        ToastUtils.showShortToast("网络请求失败，请稍后重试");
    }
}
