/*
 * Base for the app's screens that adds a one-call short toast shown against the activity.
 */
package com.galrobex.run.util;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
