/*
 * Wraps a process-wide MMKV key-value store behind static typed getters and setters, keeps a few
 * static fields set by init(Application, String), and reads the screen size from the default
 * display. init(Application) must run before any get or set call, because kv stays null until it
 * does; App calls it from onCreate.
 */
package com.galrobex;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;

import com.tencent.mmkv.MMKV;

public class Best {
    public static Application application;
    public static String channel="";
    public static String umKey="";
    /**
     * Shared store handle, assigned only by init(Application).
     */
    private static MMKV kv;

    public static void init(Application application, String channel ) {
        Best.application =application;
        Best.channel=channel;
    }
    /**
     * Only logs; it changes no state.
     */
    public static void initAfterAgree(Context context){
        Log.i("initAfterAgree", "UMConfigure"  );
    }
    public static void init(Application application) {
        MMKV.initialize(application);
        kv = MMKV.defaultMMKV();
    }


    /**
     * Returns defaultValue when the key has no stored value.
     */
    public static int getIntForKey(String key,int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }
    public static void setIntForKey(String key,int val) {
        kv.encode(key, val);
    }

    public static String getStringForKey(String key,String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }
    public static boolean getBoolForKey(String key,boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }
    public static void setBoolForKey(String key,boolean val) {
        kv.encode(key, val);
    }


    public static void setStringForKey(String key,String val) {
        kv.encode(key, val);
    }

    /**
     * Both size helpers query the default display on each call; DialogPolicy uses them to size its
     * window to the whole screen.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

}
