/*
 * Launch screen that makes SDK setup wait for stored privacy consent. checkIsAgree reads the
 * isAgree flag; if it is set it returns true and onCreate runs initAfterAgree at once. Otherwise
 * it shows DialogPolicy and returns false, leaving initAfterAgree to the dialog's agree callback,
 * which also stores the flag so later launches skip the dialog.
 */
package com.galrobex.run;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.galrobex.Best;
import com.galrobex.run.set.PolicyActivity;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.xiaomiad.AdManager;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.javascript.AppActivity;

public class MainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if(checkIsAgree()){
            initAfterAgree();
        }

    }


    /**
     * 检测是否同意过隐私协议
     */
    public boolean checkIsAgree() {
        if (Best.getBoolForKey("isAgree", false)) {
            //同意过,进行sdk初始化操作
            return true;
        } else {
            //否则弹框提醒
            new DialogPolicy(this, new DialogPolicy.OnPolicyListener() {
                //隐私政策
                @Override
                public void onPolicy() {
                    // The link callbacks open PolicyActivity with a document key and leave the
                    // dialog open.
                    PolicyActivity.startAct(MainActivity.this, "yszc");

                }
                //用户协议
                @Override
                public void onUser() {
                    PolicyActivity.startAct(MainActivity.this, "yhxy");
                }
                //取消/不同意
                @Override
                public void onCancel() {
                    // Rejecting closes this activity, so no SDK is initialised.
                    finish();
                }
                //同意
                @Override
                public void onAgreed() {
                    //存储状态
                    Best.setBoolForKey("isAgree", true);

                    initAfterAgree();

                }
            }).show();
            return false;
        }
    }

    /**
     * Initialises the ad and game-platform SDKs, then after a 300 ms delay opens AppActivity and
     * finishes this screen, so Back does not return here.
     */
    public void initAfterAgree(){
        //完成游戏sdk的初始化工作
        //广告SDK
        AdManager.getInstance().initSDK(this);
       //游戏登录SDK
       MiCommplatform.getInstance().onUserAgreed(this);
       //延迟300毫秒后进入游戏界面

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, AppActivity.class));
                finish();
            }
        },300);


    }


}
