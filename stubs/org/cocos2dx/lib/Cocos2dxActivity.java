package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Cocos2d-x engine's activity (an engine is not rebuilt here): a plain empty view
 * stands where the renderer would be, and the GL thread's tasks run on the UI thread.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new View(this));
    }

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
