package com.xiaomi.ad.mediation;

import android.app.Activity;

/**
 * Stand-in for the ad SDK's request settings (an ad service is not rebuilt here).
 */
public class MMAdConfig {
    public enum Orientation { ORIENTATION_HORIZONTAL }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int rewardCount;
    public Orientation interstitialOrientation;

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }
}
