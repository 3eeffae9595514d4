/*
 * Robolectric tests of the launcher screen's consent flow. A first launch shows the policy dialog.
 * Disagreeing finishes the app, stores nothing and opens nothing. Agreeing stores isAgree,
 * initialises the ad SDK and opens the game exactly 300 ms later. A stored consent skips the
 * dialog. The last test checks that values written through Best come back after a fresh
 * App.onCreate.
 */
package com.galrobex.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.galrobex.Best;
import com.galrobex.run.set.PolicyActivity;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstLaunchAsksForConsentAndDisagreeClosesTheApp() {
        MainActivity main = Screens.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogPolicy);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_disagree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertFalse(Best.getBoolForKey("isAgree", false));
        // getNextStartedActivity gives null when no intent was sent, so disagreeing must not start
        // any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void consentLinksOpenUserAgreementAndPrivacyPolicy() {
        MainActivity main = Screens.launch();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        StringBuilder opened = new StringBuilder();
        // Each link span is clicked in text order; for each one the linked text is recorded,
        // followed by the type extra of the PolicyActivity intent it sent.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(content);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
            opened.append(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)))
                    .append(intent.getStringExtra("type"));
        }
        // The user agreement link must come first and send type yhxy, and the privacy policy link
        // must send yszc.
        assertEquals("《用户协议》yhxy《隐私政策》yszc", opened.toString());
    }

    @Test
    public void agreeStoresConsentInitialisesTheAdSdkAndOpensTheGame() {
        MainActivity main = Screens.agree();

        assertTrue(Best.getBoolForKey("isAgree", false));
        // The SDK stub reports ready only for the application context it was initialised with.
        assertTrue(MiMoNewSdk.isReady(main));
        // Idling 299 ms and then 1 ms more pins the start of the game screen to exactly 300 ms
        // after agreeing. The peek shows no intent yet, and the next one shows it.
        Screens.idle(299);
        assertNull(shadowOf(main).peekNextStartedActivity());
        Screens.idle(1);
        assertEquals(AppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Consent is stored before launch, so MainActivity finds it on its first onCreate.
        Best.setBoolForKey("isAgree", true);
        MainActivity main = Screens.launch();

        assertNull(ShadowDialog.getLatestDialog());
        Screens.idle(300);
        assertEquals(AppActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedValuesAreReadBackAfterTheAppStartsAnew() {
        Best.setIntForKey("level", 7);
        Best.setStringForKey("name", "勇者");
        Best.setBoolForKey("isAgree", true);

        ((App) RuntimeEnvironment.getApplication()).onCreate();

        assertEquals(7, Best.getIntForKey("level", 0));
        assertEquals("勇者", Best.getStringForKey("name", ""));
        assertTrue(Best.getBoolForKey("isAgree", false));
        // A key that was never written returns the default that was passed in.
        assertEquals(-1, Best.getIntForKey("missing", -1));
    }
}
