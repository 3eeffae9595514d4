package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the reward that a watched video grants (an ad service is not rebuilt here).
 */
public class MMAdReward {
}
