/*
 * Inflates the title layout into this frame and keeps its title view for setTitle. Taps on the
 * back view are forwarded to one listener, which is looked up at tap time. A screen can therefore
 * register its listener after construction, and until it does, back taps are ignored.
 */
package com.galrobex.run.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galrobex.run.R;

/**
 * Title bar of every screen: a back control on the left and the title in the middle.
 */
public class TitleView extends FrameLayout {
    private final TextView tvTitle;
    private OnBackClickListener onBackClickListener;

    public interface OnBackClickListener {
        void leftClick();
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's views as children, which both
        // findViewById calls below rely on. If tv_back is missing, the constructor throws here; if
        // tv_title is missing, the first setTitle throws.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.leftClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        onBackClickListener = listener;
    }
}
