/*
 * Robolectric tests that call the ad methods the way the script does and then advance the main
 * looper. A reward ad shows a loading overlay at once. After the 100 ms fetch, the reward reaches
 * the game as a script, or the overlay closes silently when the ad SDK was never initialised. An
 * interstitial is shown only after its fetch.
 */
package com.galrobex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.galrobex.run.xiaomiad.AdDialogLoading;
import com.galrobex.run.xiaomiad.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game's script calls into AppActivity to show ads (the screens it opens are in SettingsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void rewardAdShowsTheOverlayAndGivesTheRewardToTheGame() {
        Screens.agreeAndPlay();
        AppActivity.showRewardAD();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay instanceof AdDialogLoading);
        assertTrue(overlay.isShowing());

        // The ad stubs answer 100 ms after load, so idling that long delivers the loaded ad and
        // all its callbacks.
        Screens.idle(100);

        assertEquals("window.nativeToCocos('reward','')\n", Screens.gameScripts());
        assertFalse(overlay.isShowing());
        // AdManager must drop its reference to the overlay once it has closed it.
        assertEquals(null, AdManager.getInstance().dialogLoading);
    }

    @Test
    public void loadErrorClosesTheOverlayWithoutReward() {
        // A game screen in a process where the ad SDK was never initialised.
        ReflectionHelpers.setStaticField(AdManager.class, "sInit", false);
        // The activity is built directly instead of through MainActivity's consent flow, so the
        // SDK stays uninitialised and the load reports an error.
        Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity.showRewardAD();
        Dialog overlay = ShadowDialog.getLatestDialog();
        assertTrue(overlay.isShowing());

        Screens.idle(100);

        assertFalse(overlay.isShowing());
        assertEquals(null, AdManager.getInstance().dialogLoading);
        assertEquals("", Screens.gameScripts());
    }

    @Test
    public void interstitialLoadsAndShows() {
        Screens.agreeAndPlay();
        AppActivity.showInter();
        // Nothing is logged before the fetch delay, which shows the interstitial is loaded first
        // and not shown at once.
        assertTrue(ShadowLog.getLogsForTag("MMFullScreenInterstitialAd").isEmpty());

        Screens.idle(100);

        assertEquals("shown on AppActivity", ShadowLog.getLogsForTag("MMFullScreenInterstitialAd").get(0).msg);
    }
}
