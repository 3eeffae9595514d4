/*
 * Shows the contact-support layout under a titled bar; its only behaviour is that the back arrow
 * finishes the activity, returning to whichever screen launched it.
 */
package com.galrobex.run.set;

import android.os.Bundle;

import com.galrobex.run.R;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.util.TitleView;

public class KefuActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_kefu);

        TitleView titleView = this.findViewById(R.id.title_view);
        titleView.setTitle("联系客服");
        titleView.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });

    }
}
