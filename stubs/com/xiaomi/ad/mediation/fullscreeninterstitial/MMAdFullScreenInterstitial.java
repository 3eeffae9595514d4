package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the interstitial loader (an ad service is not rebuilt here): load answers on the main
 * thread after a fetch time, with an error while the SDK is not initialised, else with an interstitial.
 */
public class MMAdFullScreenInterstitial {
    private static final long FETCH_MILLIS = 100;
    private final Context context;

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    public MMAdFullScreenInterstitial(Context context, String slotId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isReady(context)) {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                } else {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1, "SDK not initialised"));
                }
            }
        }, FETCH_MILLIS);
    }
}
