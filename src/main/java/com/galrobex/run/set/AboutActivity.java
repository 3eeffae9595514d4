/*
 * Shows the about screen: a title bar whose back arrow closes the activity, the app name followed
 * by the installed version name, and a switch bound to the "isOpenRecommend" flag handled through
 * Best. Switch changes are passed back to Best under the same key that onCreate reads, and onClick
 * opens PolicyActivity with "yhxy" or "yszc", the type that selects which agreement it shows.
 */
package com.galrobex.run.set;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galrobex.Best;
import com.galrobex.run.R;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.util.TitleView;

public class AboutActivity extends BaseActivity {
    SwitchCompat switchAdRecommend;


    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);

        TitleView titleView = this.findViewById(R.id.title_view);
        titleView.setTitle("关于我们");
        titleView.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });

        TextView tvVersion = this.findViewById(R.id.tvVersion);
        tvVersion.setText(getString(R.string.app_name) + "  v:" + getPackageInfo(this).versionName);

        // 推荐开关
        switchAdRecommend = this.findViewById(R.id.switchAdRecommend);
        // The switch is only forced off here, when the lookup with fallback false returns false;
        // otherwise it keeps the checked state set by the layout. This runs before the listener is
        // attached, so it triggers no write back to Best.
        if (!Best.getBoolForKey("isOpenRecommend", false)) {
            switchAdRecommend.setChecked(false);
        }
        switchAdRecommend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Best.setBoolForKey("isOpenRecommend", isChecked);
            }
        });

    }

    /**
     * Looks up this app's own package; on any exception it prints the stack trace and returns
     * null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.tvUser) {
            PolicyActivity.startAct(this, "yhxy");
        } else if (v.getId() == R.id.tvPolicy) {
            PolicyActivity.startAct(this, "yszc");
        }
    }

}
