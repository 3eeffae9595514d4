package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * Stand-in for the reward video loader (an ad service is not rebuilt here): load answers on the main
 * thread after a fetch time, with an error while the SDK is not initialised, else with a video ad.
 */
public class MMAdRewardVideo {
    private static final long FETCH_MILLIS = 100;
    private final Context context;

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Context context, String slotId) {
        this.context = context;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MiMoNewSdk.isReady(context)) {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                } else {
                    listener.onRewardVideoAdLoadError(new MMAdError(-1, "SDK not initialised"));
                }
            }
        }, FETCH_MILLIS);
    }
}
