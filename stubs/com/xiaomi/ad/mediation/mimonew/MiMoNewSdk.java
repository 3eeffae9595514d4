package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

/**
 * Stand-in for the ad SDK's entry point (an ad service is not rebuilt here): init marks the SDK
 * ready for the app it was given, and ads load only once it is.
 */
public class MiMoNewSdk {
    private static Context sApp;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        sApp = context.getApplicationContext();
        listener.onSuccess();
    }

    public static boolean isReady(Context context) {
        return sApp != null && sApp == context.getApplicationContext();
    }
}
