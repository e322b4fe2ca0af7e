// Stands in for the maker's base library com.rmy.baselib.
package com.rmy.baselib.base;

import android.app.Application;
import android.content.Context;

/** Application that keeps its context for the library's static helpers. */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
