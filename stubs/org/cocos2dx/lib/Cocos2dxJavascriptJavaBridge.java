/*
 * Calls to evalString only write a debug log line, while Cocos2d-x's native evalString runs the
 * script in its JavaScript engine.
 */
package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JavaScript bridge (an engine is not rebuilt here): no script
 * engine runs, so it logs the script that it was given.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
