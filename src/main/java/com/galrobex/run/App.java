/*
 * Application entry that opens the MMKV store before any activity reads it.
 */
package com.galrobex.run;

import android.app.Application;

import com.galrobex.Best;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Best.init(this);
    }
}
