/*
 * Shows a full-screen, non-cancellable consent dialog whose text links to the user agreement and
 * privacy policy, with two buttons to accept or reject. Every user action goes to the
 * OnPolicyListener passed at construction. The two links call onUser or onPolicy and leave the
 * dialog open, while each button dismisses first and then calls onAgreed or onCancel. The listener
 * may be null, in which case the dialog still works but reports nothing.
 */
package com.galrobex.run;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galrobex.Best;

public class DialogPolicy extends Dialog {

    private final OnPolicyListener policyListener;

    /**
     * Callbacks for the caller; these four are the dialog's only output.
     */
    public interface OnPolicyListener {
        void onPolicy();
        void onUser();
        void onCancel();
        void onAgreed();
    }

    private final Activity activity;

    public DialogPolicy(@NonNull Activity activity,OnPolicyListener listener) {
        super(activity, R.style.dialog_loading);
        this.activity = activity;
        policyListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_policy);
        // Zeroing the decor padding and setting the layout size to the screen size makes the
        // window cover the whole display.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = Best.getScreenWidth(activity);
        lp.height = Best.getScreenHeight(activity);
        getWindow().setAttributes(lp);
        // With both flags off, back presses and outside touches cannot close the dialog, so only
        // the two buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Views are looked up only after setContentView, since before it findViewById finds
        // nothing.
        tvContent = findViewById(R.id.tv_content);
        tvAgree = findViewById(R.id.tv_agree);
        tvDisagree = findViewById(R.id.tv_disagree);
        initView();
    }

    TextView tvContent;
    TextView tvAgree;
    TextView tvDisagree;

    private void initView() {
        ClickableSpan clickPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (policyListener != null) {
                    policyListener.onPolicy();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //去除超链接的样式
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (policyListener != null) {
                    policyListener.onUser();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //去除超链接的样式
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan spanUser = new ForegroundColorSpan(Color.parseColor("#FC937E"));
        ForegroundColorSpan spanPolicy = new ForegroundColorSpan(Color.parseColor("#FC937E"));
        ForegroundColorSpan spanText = new ForegroundColorSpan(Color.parseColor("#666666"));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎您下载本应用，我们非常重视您的个人信息和隐私保护，请在使用我们的服务前，详细阅读并同意《用户协议》和《隐私政策》。" +
                "\n\n" +
                "为向您提供更好的服务，在使用我们的产品前，我们会向您申请必要的权限和信息，您可以选择同意或者拒绝权限申请，如果拒绝可能会导致部分应用体验异常。权限和信息包括：\n\n" +
                "【存储权限】：目的是为了实现图片的缓存和使用，图片的保存与分享；\n\n" +
                "在获得您的同意后，由于部分设备机型及系统的原因，您之前使用产品的相关功能产生的收集信息的行为可能无法停止，所以我们可能在静默状态下或后台运行时获取您的手机MAC地址以及设备信息，我们集成的部分广告SDK也会在您的同意后，在静默状态下或后台运行时获取您的设备信息以及MAC地址，用以向您展示内容；\n\n" +
                "注：未经您的同意，我们不会将您的个人信息共享给第三方。"
        );
        // Offsets are character indices into the text above: 45 to 51 covers the bracketed user
        // agreement title and 52 to 58 the bracketed privacy policy title. Editing the text means
        // recomputing these ranges, and an end past the text length makes setSpan throw.
        builder.setSpan(clickUser, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickPolicy, 52, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        builder.setSpan(spanUser, 45, 51, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(spanPolicy, 52, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The grey span runs from offset 142 to 324 and, like the link ranges, is tied to this
        // exact text.
        builder.setSpan(spanText, 142, 324, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the links
        // do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the text again after the colour spans are added shows it with all five spans.
        tvContent.setText(builder);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the listener open another screen or finish
                // the activity without the dialog still showing.
                dismiss();
                if (policyListener != null) {
                    policyListener.onAgreed();
                }
            }
        });

        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (policyListener != null) {
                    policyListener.onCancel();
                }
            }
        });

    }
}
