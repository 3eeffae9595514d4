/*
 * Shows the privacy policy or the user agreement from bundled assets in a WebView, chosen by the
 * "type" extra that startAct stores. The extra is read twice in onCreate: "yszc" selects the
 * privacy title and policy.html, and any other value selects the agreement title and yhxy.html.
 */
package com.galrobex.run.set;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrobex.run.R;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.util.TitleView;

public class PolicyActivity extends BaseActivity {
    public WebView webView;
    /**
     * Callers pass "yszc" or "yhxy"; only "yszc" is tested, so any other string shows the
     * agreement.
     */
    public static void startAct(AppCompatActivity activity, String type) {
        Intent intent = new Intent(activity, PolicyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_policy);

        Intent intent = this.getIntent();

        TitleView titleView = this.findViewById(R.id.title_view);
        if (intent.getStringExtra("type").equals("yszc")) {
            titleView.setTitle("隐私政策");
        } else {
            titleView.setTitle("用户协议");
        }
        titleView.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });

        webView = findViewById(R.id.web_view);
        WebSettings ws = webView.getSettings();
        ws.setBuiltInZoomControls(false);
        // Wide viewport with overview mode zooms the page out to fit the screen width, and the
        // single-column layout reflows text to that width.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setJavaScriptEnabled(true);

        webView.setVerticalScrollBarEnabled(false);

        if (intent.getStringExtra("type").equals("yszc")) {
            webView.loadUrl("file:///android_asset/policy.html");
        } else {
            webView.loadUrl("file:///android_asset/yhxy.html");
        }
    }
}
