package com.xiaomi.ad.common.util;

import android.util.Log;

/**
 * Stand-in for the ad SDK's logger (an ad service is not rebuilt here).
 */
public class MLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
