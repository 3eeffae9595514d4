/*
 * Builds the settings screen, where each SettingItem gets a click callback that opens another
 * screen, shows a toast, or asks for confirmation. Feedback and about open their activities, the
 * two policy rows open PolicyActivity with "yszc" or "yhxy", and account deletion confirms in a
 * dialog before sending "deleteUser" to the Cocos side through AppActivity. The isChecked flag
 * passed to every callback is ignored.
 */
package com.galrobex.run.set;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrobex.run.R;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.util.SettingItem;
import com.galrobex.run.util.TitleView;

import org.cocos2dx.javascript.AppActivity;

public class SetActivity extends BaseActivity {
    TextView tv_name, tv_id;

    AppCompatTextView btn_exit;
    Button btn_logout;

    ConstraintLayout layoutLogin;

    /**
     * Set to the most recently created instance at the start of onCreate, giving static access to
     * it.
     */
    public static SetActivity setActivity;
    int _userId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_set);

        setActivity = SetActivity.this;

        // layoutLogin, tv_name and tv_id are looked up here but not filled in by onCreate.
        layoutLogin = findViewById(R.id.layoutLogin);
        tv_name = findViewById(R.id.tv_name);
        tv_id = findViewById(R.id.tv_id);

        TitleView titleView = this.findViewById(R.id.title_view);
        titleView.setTitle("设置");
        titleView.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });

        SettingItem item0 = this.findViewById(R.id.item0);
        item0.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                startActivity(new Intent(SetActivity.this, FeedbackActivity.class));
            }
        });

        SettingItem item_clear = this.findViewById(R.id.item_clear);
        item_clear.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // The worker thread does nothing beyond posting the toast back through
                // runOnUiThread, since a Toast must be shown from the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // ....显示
                                Toast.makeText(SetActivity.this, "清理完成", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).start();

            }
        });

        SettingItem item_update = this.findViewById(R.id.item_update);
        item_update.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // Always reports the current version as the latest; no version lookup happens
                // here.
                Toast.makeText(SetActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
        });


        SettingItem item2 = this.findViewById(R.id.item2);
        item2.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // Privacy policy row; "yszc" makes PolicyActivity load policy.html.
                PolicyActivity.startAct(SetActivity.this, "yszc");
            }
        });


        SettingItem item3 = this.findViewById(R.id.item3);
        item3.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // User agreement row; any type other than "yszc", here "yhxy", loads yhxy.html.
                PolicyActivity.startAct(SetActivity.this, "yhxy");
            }
        });

        SettingItem item4 = this.findViewById(R.id.item4);
        item4.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                startActivity(new Intent(SetActivity.this, AboutActivity.class));
            }
        });

        SettingItem item5 = this.findViewById(R.id.item5);
        item5.setmOnLSettingItemClick(new SettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean isChecked) {
                // In the confirmation dialog, the cancel button's empty handler just lets the
                // dialog dismiss, while the delete button sends the "deleteUser" message with an
                // empty payload and then shows a success toast through the inherited toast helper.
                AlertDialog.Builder builder = new AlertDialog.Builder(SetActivity.this);
                builder.setTitle("注销账号");
                builder.setMessage("注销账号后将删除与该账号相关联的数据，是否确定注销账号？");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The toast follows this call immediately; nothing here waits for a reply
                        // from the Cocos side.
                        AppActivity.nativeToCocos("deleteUser", "");
                        toast("注销账号成功！");
                    }
                });
                builder.create().show();

            }
        });

    }

}
