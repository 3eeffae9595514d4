/*
 * Helpers the Robolectric tests use to reach screens the way the app does. launch resolves the
 * manifest's launcher intent, and next replays the last intent an activity sent. Both build the
 * activity through setup, so it is created, started and resumed. agree and agreeAndPlay chain
 * these into a first launch. idle advances the main looper's clock, and gameScripts collects what
 * was handed to the game.
 */
package com.galrobex.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galrobex.run.xiaomiad.AdManager;

import org.cocos2dx.javascript.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Starts screens the way Android does: the manifest's launcher, then the intents that the app sends.
 */
public final class Screens {
    private Screens() {
    }

    public static MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The screen is resolved through the package manager, so the test follows whichever
        // activity the manifest marks as launcher.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that the given one sent last. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call for the same start gives
        // null and start then fails.
        return start(shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class named in an intent that cannot be loaded fails the test as an assertion
            // error.
            throw new AssertionError(e);
        }
    }

    /** A first launch of this process, agreeing in the consent dialog. */
    public static MainActivity agree() {
        // Each test stands for a new process, where the ad SDK has not been initialised yet.
        ReflectionHelpers.setStaticField(AdManager.class, "sInit", false);
        // launch comes first, so the consent dialog is the latest dialog when the agree view is
        // clicked.
        MainActivity main = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return main;
    }

    /** A first launch of this process up to the game screen. */
    public static AppActivity agreeAndPlay() {
        MainActivity main = agree();
        // 300 ms is the delay after which MainActivity starts the game screen, as MainActivityTest
        // pins it.
        idle(300);
        return next(main);
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward and runs every task that falls due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The scripts that the app handed to the game. */
    public static String gameScripts() {
        StringBuilder scripts = new StringBuilder();
        // One line is collected per log entry under the bridge's tag; an empty string means no
        // script was handed over.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.append(item.msg).append('\n');
        }
        return scripts.toString();
    }
}
