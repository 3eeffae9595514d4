/*
 * A full-screen loading dialog that cannot be cancelled by the user. While it is shown, a Timer
 * spins an icon, and after a fixed number of ticks the dialog closes itself and shows a timeout
 * toast. When it leaves the window it stops the timer and clears the reference AdManager holds to
 * it. setContent only takes effect if it is called before the dialog is first shown, because
 * onCreate reads the text once.
 */
package com.galrobex.run.xiaomiad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galrobex.run.R;

import java.util.Timer;
import java.util.TimerTask;

public class AdDialogLoading extends Dialog {
    /**
     * Host activity: its window gets the soft-input mode, it supplies screen sizes, and it runs
     * the timer ticks on its UI thread.
     */
    private final Activity activity;
    /**
     * Default message; setContent replaces it before onCreate copies it into the TextView.
     */
    private String content = "视频正在加载中...";
    ImageView imgIcon;
    /**
     * Number of timer ticks so far; the timeout test compares it against 50.
     */
    int count = 0;
    /**
     * Created in onCreate and cancelled in onDetachedFromWindow, so it lives only while the dialog
     * is attached.
     */
    Timer timer;

    public AdDialogLoading(Activity a) {
        super(a, R.style.base_ad_dialog_loading);
        activity = a;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This changes the host activity's window, not the dialog's, so the keyboard stays hidden
        // behind the overlay.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.lib_ad_dialog_loading);

        // With both touch-outside and back disabled, the dialog closes only through dismiss(),
        // from the timeout below or from AdManager's load callbacks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Clearing the decor padding and setting the window to the display's pixel size makes the
        // dialog cover the whole screen.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getScreenWidth(activity);
        lp.height = getScreenHeight(activity);
        getWindow().setAttributes(lp);

        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(content);

        imgIcon = findViewById(R.id.img_icon);

          timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread, so the view work is posted to
                // the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At 30 degrees per tick, 12 ticks (3.6 s) make one full turn.
                        imgIcon.setRotation(imgIcon.getRotation() + 30);
                        // The check passes on the 51st tick, at 300 + 50 × 300 = 15 300 ms.
                        count++;
                        // give up after about 15 seconds
                        if (count > 50)
                        {
                            dismiss();
                            Toast.makeText(activity, "广告加载超时，请稍后再试！", Toast.LENGTH_SHORT).show();
                        }


                    }
                });
            }
        };
        // rotate the icon every 300 ms after an initial 300 ms delay
        timer.schedule(timerTask, 300, 300);
    }

    /**
     * Returns this so it can be chained before show().
     */
    public AdDialogLoading setContent(String msg) {
        content = msg;
        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        // Without cancel the timer thread would keep posting rotations and timeout dismisses after
        // the dialog is gone; nulling the field keeps AdManager from dismissing a dialog that is
        // no longer shown.
        timer.cancel();
        AdManager.getInstance().dialogLoading = null;
        super.onDetachedFromWindow();
    }


    /**
     * 手机屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display's metrics in pixels; onCreate uses the result as the dialog
        // window's width.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 手机屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // Same lookup as getScreenWidth, returning the height in pixels.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

}
