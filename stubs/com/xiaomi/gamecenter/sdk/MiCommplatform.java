package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the game centre's sign-in SDK (a sign-in service is not rebuilt here): it only logs
 * that the user agreed to the privacy terms.
 */
public class MiCommplatform {
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public void onUserAgreed(Activity activity) {
        Log.i("MiCommplatform", "onUserAgreed");
    }
}
