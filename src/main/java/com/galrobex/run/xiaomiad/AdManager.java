/*
 * Process-wide singleton around the mediation ad SDK that initializes it once and then loads and
 * shows rewarded videos and full-screen interstitials. Each show request stores the activity in
 * mActivity, builds an MMAdConfig, creates a loader and loads. The load callback saves the ad in a
 * field and shows it straight away on mActivity. The rewarded flow also shows an AdDialogLoading
 * kept in dialogLoading: the load callbacks dismiss it, and the dialog clears the field when it
 * detaches. Requests share one set of fields, so a newer call overwrites the activity, listener
 * and ad that an earlier call's callbacks will use.
 */
package com.galrobex.run.xiaomiad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

/**
 * ad manager.
 */
public class AdManager {
    private static final String TAG = "AdManager-ad-";

    /**
     * Application and ad slot IDs passed to the SDK's init and loaders.
     */
    private static final String appId = "YOUR_APP_ID";
    //插屏
    private static final String interId = "YOUR_INTERSTITIAL_SLOT_ID";
    //激励视频
    private static final String rewardId = "YOUR_REWARD_SLOT_ID";

    /**
     * Static guard so MiMoNewSdk.init runs at most once per process, whatever instance calls it.
     */
    private static boolean sInit;

    private static boolean isPlayRewardAd;
    /**
     * Written on the UI thread by showLoading, read by the reward load callbacks, and reset to
     * null by AdDialogLoading.onDetachedFromWindow.
     */
    public AdDialogLoading dialogLoading;

    /**
     * Most recently loaded rewarded ad; showAd does nothing while it is null.
     */
    MMRewardVideoAd rewardVideoAd;
    MMFullScreenInterstitialAd fullScreenInterstitialAd;

    /**
     * Overwritten on every request; load callbacks show the ad on this field, not on the activity
     * captured when the request began.
     */
    private Activity mActivity;

    public static AdManager getInstance() {
        return AdManagerHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first touches this class, so
     * creation is lazy and thread-safe without locking.
     */
    private static final class AdManagerHolder {
        static final AdManager INSTANCE = new AdManager();
    }

    public void initSDK(Context context) {
        doInit(context);
    }

    /**
     * Runs again only if sInit is false.
     */
    private void doInit(final Context context) {
        if (!sInit) {
            MiMoNewSdk.init(context, appId, "地下城探险",
                    new MIMOAdSdkConfig.Builder().setDebug(true).build(), new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            MLog.d(TAG, "mediation config init success");
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            MLog.d(TAG, "mediation config init failed");
                        }
                    });

            printStatusMsg("initSDK.");
            // Set right after the init call, before and regardless of whether the listener reports
            // success or failure, so a failed init is never retried here.
            sInit = true;
        }
    }

    private void printStatusMsg(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Starts the load before showing the loading dialog; either load callback dismisses the dialog
     * if the field is set.
     */
    public void showRewardAD(final Activity activity, OnShowRewardADListener listener) {
        mActivity = activity;
        mRewardListener = listener;
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Landscape sizes, 1920 × 1080 for both image and view; rewardCount 5 is passed to the SDK
        // as is.
        adConfig.imageHeight = 1080;
        adConfig.imageWidth = 1920;
        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;
        adConfig.rewardCount = 5;

        adConfig.setRewardVideoActivity(activity);

        /*
         * Create
         * context: Activity，需要传递Activity context
         * slotId: 广告位id，由小米广告后台生产
         */
        final MMAdRewardVideo adRewardVideo = new MMAdRewardVideo(activity, rewardId);
        // onCreate is called on the new loader before load, as in showInter.
        adRewardVideo.onCreate();
        adRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Log.e(TAG, "广告加载失败" + error.toString());
                // On a load error the dialog is closed and the reward listener is not called.
                if (dialogLoading != null) dialogLoading.dismiss();
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                if (mmRewardVideoAd != null) {
                    rewardVideoAd = mmRewardVideoAd;
                    showAd(mActivity);
                } else {
                    Log.e(TAG, "广告请求成功，但无填充");
                }
                // Runs for both a filled and an empty result, so the dialog also closes when there
                // is no fill.
                if (dialogLoading != null) dialogLoading.dismiss();
            }

        });

        printStatusMsg("请求加载视频广告.");
        showLoading(activity);
    }

    public void showAd(Activity activity) {
        if (rewardVideoAd == null) return;
        rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                //广告展示
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // 广告出错
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                // 视频播放完成
            }

            // The only interaction callback that is passed on; it reads mRewardListener when it
            // fires, so it notifies whichever listener the latest showRewardAD call stored.
            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                // 视频播发完成后获得奖励回调
                if (mRewardListener != null) mRewardListener.onReward();
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                // 广告点击
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                // 广告跳过
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // 广告被关闭
            }
        });
        rewardVideoAd.showAd(activity);
    }

    public interface OnShowRewardADListener {
        void onReward();
    }
    OnShowRewardADListener mRewardListener;


    /**
     * Does nothing if the activity is finishing; mActivity was set to this same activity earlier
     * in showRewardAD.
     */
    private void showLoading(final Activity activity) {
        Log.e(TAG, "广告正在加载，展示广告Loading");
        if (activity.isFinishing()) return;
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The dialog is created and shown on the UI thread, and its reference is published
                // in dialogLoading there.
                dialogLoading = new AdDialogLoading(activity);
                dialogLoading.show();
            }
        });
    }



    public interface OnInterstitialADListener {
        void onShow();
    }

    /**
     * Interstitial flow: unlike the rewarded flow, there is no loading dialog and no listener, and
     * the orientation is forced to horizontal.
     */
    public void showInter(final Activity activity) {
        mActivity = activity;
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;

        adConfig.imageWidth = 1920;
        adConfig.imageHeight = 1080;
        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;

        adConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        adConfig.setInsertActivity(activity);

        final MMAdFullScreenInterstitial adFullScreenInterstitial = new MMAdFullScreenInterstitial(
                activity, interId);
        adFullScreenInterstitial.onCreate();
        adFullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null ad with no error means the request had no fill; that case is only logged.
                if (mmFullScreenInterstitialAd != null) {
                    fullScreenInterstitialAd = mmFullScreenInterstitialAd;
                    showInnerAd(mActivity);
                } else {
                    Log.e(TAG, "加载广告失败，无广告填充");

                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // Load errors are only logged; the caller gets no callback.
                Log.e(TAG, "加载广告失败, " + error.toString());

            }
        });
    }



    /**
     * Sets listeners whose methods are all empty, then shows the stored interstitial on the given
     * activity; it returns early if nothing has loaded.
     */
    private void showInnerAd(Activity activity) {
        if (fullScreenInterstitialAd == null) return;
        fullScreenInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 此方法用于通知页面开发者插屏广告被展示
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
                // 此方法用于通知页面开发者插屏广告展示异常
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 此方法用于通知页面开发者插屏广告播放完毕
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 此方法用于通知页面开发者插屏广告被跳过
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 此方法用于通知页面开发者插屏广告被点击
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 此方法用于通知页面开发者插屏广告被关闭
            }
        });
        fullScreenInterstitialAd.showAd(activity);
    }



}
