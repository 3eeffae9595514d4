/*
 * Robolectric tests for the screens the game opens. Each test reaches the game screen through
 * Screens, then opens settings or support as the script would. They check titles, the screen each
 * settings row starts, toasts, the delete-account confirmation and the feedback form. The helpers
 * find the title bar by its ids, so every screen tested must include a title_view holding tv_title
 * and tv_back.
 */
package com.galrobex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galrobex.run.set.AboutActivity;
import com.galrobex.run.set.FeedbackActivity;
import com.galrobex.run.set.KefuActivity;
import com.galrobex.run.set.PolicyActivity;
import com.galrobex.run.set.SetActivity;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that the game opens, reached from the game screen as the game's script does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs the whole consent flow and the game screen first, so each test starts from a fresh
     * first launch.
     */
    private SetActivity openSettings() {
        AppActivity game = Screens.agreeAndPlay();
        AppActivity.openSet();
        return Screens.next(game);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.title_view).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Back goes through TitleView's listener, so the screen must register one that finishes it.
     */
    private static void back(Activity screen) {
        screen.findViewById(R.id.title_view).findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }

    private static String nextScreen(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent without a type extra shows as "null" here; for example, the feedback row gives
        // FeedbackActivity's name followed by " null".
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("type");
    }

    @Test
    public void policyPageShowsTitleAndPageByType() {
        SetActivity set = openSettings();
        // item2 opens the privacy policy and item3 the user agreement. Each tap starts its own
        // PolicyActivity, whose title and loaded asset page follow from the type it receives.
        set.findViewById(R.id.item2).performClick();
        PolicyActivity policy = Screens.next(set);
        assertEquals("隐私政策", title(policy));
        // webView is read as a field, so PolicyActivity has to keep it visible to this package.
        assertEquals("file:///android_asset/policy.html", shadowOf(policy.webView).getLastLoadedUrl());

        set.findViewById(R.id.item3).performClick();
        PolicyActivity agreement = Screens.next(set);
        assertEquals("用户协议", title(agreement));
        assertEquals("file:///android_asset/yhxy.html", shadowOf(agreement.webView).getLastLoadedUrl());
        back(agreement);
    }

    @Test
    public void settingRowsOpenTheirScreensOrToast() throws InterruptedException {
        SetActivity set = openSettings();
        assertEquals("设置", title(set));

        set.findViewById(R.id.item0).performClick();
        assertEquals(FeedbackActivity.class.getName() + " null", nextScreen(set));
        // item2 and item3 open the policy pages, as policyPageShowsTitleAndPageByType shows.
        set.findViewById(R.id.item4).performClick();
        assertEquals(AboutActivity.class.getName() + " null", nextScreen(set));

        // The update row starts no screen; it only toasts that the app is already up to date.
        set.findViewById(R.id.item_update).performClick();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.item_clear).performClick();
        // The toast comes back from a worker thread.
        for (int i = 0; i < 200 && !"清理完成".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        back(set);
    }

    @Test
    public void deleteAccountTellsTheGameOnlyWhenConfirmed() {
        SetActivity set = openSettings();

        set.findViewById(R.id.item5).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling must close the dialog without sending any script or showing any toast.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("", Screens.gameScripts());
        assertNull(ShadowToast.getTextOfLatestToast());

        set.findViewById(R.id.item5).performClick();
        // Confirming must send a deleteUser event with empty data to the game and toast success.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("window.nativeToCocos('deleteUser','')\n", Screens.gameScripts());
        assertEquals("注销账号成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusesEmptyTextAndClearsAcceptedText() {
        SetActivity set = openSettings();
        set.findViewById(R.id.item0).performClick();
        FeedbackActivity feedback = Screens.next(set);
        assertEquals("反馈建议", title(feedback));
        EditText field = feedback.findViewById(R.id.et_feedback_content);

        // An empty field is refused with a toast asking for input first.
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("请先输入建议内容", ShadowToast.getTextOfLatestToast());

        field.setText("希望增加新关卡");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        // After an accepted submission, the field is emptied.
        assertEquals("", field.getText().toString());
        back(feedback);
    }

    @Test
    public void kefuShowsItsTitleAndGoesBack() {
        AppActivity game = Screens.agreeAndPlay();
        AppActivity.openKefu();
        KefuActivity kefu = Screens.next(game);
        assertEquals("联系客服", title(kefu));
        back(kefu);
    }

    @Test
    public void aboutShowsVersionKeepsTheSwitchAndLinksThePolicies() {
        SetActivity set = openSettings();
        set.findViewById(R.id.item4).performClick();
        AboutActivity about = Screens.next(set);
        assertEquals("关于我们", title(about));
        // The label is compared exactly, including the double space.
        assertEquals("地下城探险  v:1.0.3", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        SwitchCompat recommend = about.findViewById(R.id.switchAdRecommend);
        // The switch starts off; after one tap, a newly opened About screen shows it on, so the
        // choice outlives the screen.
        assertFalse(recommend.isChecked());

        recommend.performClick();
        set.findViewById(R.id.item4).performClick();
        assertTrue(((SwitchCompat) Screens.next(set).findViewById(R.id.switchAdRecommend)).isChecked());

        // The user and policy labels open PolicyActivity with types yhxy and yszc, the same codes
        // the consent dialog sends.
        about.findViewById(R.id.tvUser).performClick();
        assertEquals(PolicyActivity.class.getName() + " yhxy", nextScreen(about));
        about.findViewById(R.id.tvPolicy).performClick();
        assertEquals(PolicyActivity.class.getName() + " yszc", nextScreen(about));
        back(about);
    }
}
