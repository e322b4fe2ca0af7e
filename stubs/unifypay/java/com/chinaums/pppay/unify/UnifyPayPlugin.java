// Stand-in for the payment plugin: it accepts a request and pays nothing. No payment app or
// service is reachable from here, so the order stays unpaid and the server keeps saying so.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public final class UnifyPayPlugin {

    private static final String TAG = "UnifyPayPlugin";
    private static UnifyPayPlugin instance;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** Logs the request and returns; no payment is made or reported. */
    public void sendPayRequest(UnifyPayRequest request) {
        Log.i(TAG, "pay request not sent (no payment service): channel=" + request.payChannel
                + " data=" + request.payData);
    }
}
