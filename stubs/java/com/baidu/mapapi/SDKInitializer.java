/**
 * Stand-in for the map SDK's SDKInitializer: keeps the application context, from which
 * BitmapDescriptorFactory.fromResource reads resources.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
