/*
 * A text row for the settings list that turns every tap into a call on the listener last
 * registered, always passing false. Taps before any listener is set, or after it is set to null,
 * do nothing. The listener is read at tap time, so it can be set any time after inflation.
 */
package com.galrobex.run.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One row of the settings list; its label is the android:text given in the layout.
 */
public class SettingItem extends AppCompatTextView {
    private OnLSettingItemClick mOnLSettingItemClick;

    public interface OnLSettingItemClick {
        void click(boolean isChecked);
    }

    /**
     * Only the two-argument constructor exists, which is the one layout inflation calls, so the
     * row is declared in XML rather than built in code.
     */
    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLSettingItemClick != null) {
                    // These rows carry no switch, so there is nothing checked to report.
                    mOnLSettingItemClick.click(false);
                }
            }
        });
    }

    public void setmOnLSettingItemClick(OnLSettingItemClick listener) {
        mOnLSettingItemClick = listener;
    }
}
