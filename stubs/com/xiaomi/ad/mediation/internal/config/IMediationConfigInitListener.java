package com.xiaomi.ad.mediation.internal.config;

/**
 * Stand-in for the ad SDK's init callback (an ad service is not rebuilt here).
 */
public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int errorCode);
}
