/*
 * Stores the newest game activity in a static field so that static methods called from the script
 * can act on it. They open the settings and support screens, show ads, and send events back
 * through nativeToCocos. Every static method dereferences that field, so none may run before
 * onCreate has stored it. Ad results reach the game only through nativeToCocos.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.galrobex.run.set.KefuActivity;
import com.galrobex.run.set.SetActivity;
import com.galrobex.run.xiaomiad.AdManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game screen. The game's script calls the static methods below through the engine's Java
 * bridge, and nativeToCocos hands events back to it.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * The running game screen, which the static methods act on; assigned in onCreate.
     */
    private static AppActivity app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each newly created game activity replaces the one stored before.
        app = this;
    }

    /**
     * Hands an event to the game's script, on the engine's GL thread.
     */
    public static void nativeToCocos(final String type, final String data) {
        app.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Type and data are placed inside single quotes as they are. For example, type
                // "reward" with empty data runs window.nativeToCocos('reward','').
                Cocos2dxJavascriptJavaBridge.evalString("window.nativeToCocos('" + type + "','" + data + "')");
            }
        });
    }

    public static void openSet() {
        app.startActivity(new Intent(app, SetActivity.class));
    }

    public static void openKefu() {
        app.startActivity(new Intent(app, KefuActivity.class));
    }

    /**
     * The reward goes back to the game as a "reward" event.
     */
    public static void showRewardAD() {
        // Only the reward callback sends anything to the game; a failed load sends no event, as
        // AppActivityTest checks.
        AdManager.getInstance().showRewardAD(app, new AdManager.OnShowRewardADListener() {
            @Override
            public void onReward() {
                nativeToCocos("reward", "");
            }
        });
    }

    public static void showInter() {
        AdManager.getInstance().showInter(app);
    }
}
