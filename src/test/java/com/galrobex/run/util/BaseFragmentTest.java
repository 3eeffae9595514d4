/*
 * Checks that BaseFragment.bindClick routes a view's taps to the fragment's own onClick. The test
 * fragment builds a layout with one button and binds it by id once its view exists. It then
 * records the view handed to onClick. KefuActivity only hosts the fragment.
 */
package com.galrobex.run.util;

import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.galrobex.run.set.KefuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * Public and static, so the fragment manager can instantiate it by reflection.
     */
    public static class ButtonFragment extends BaseFragment {
        View clicked;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            Button button = new Button(inflater.getContext());
            button.setId(android.R.id.button1);
            layout.addView(button);
            return layout;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Binding happens here because the button exists only after onCreateView has returned
            // the layout.
            bindClick(view, android.R.id.button1);
        }

        @Override
        public void onClick(View v) {
            clicked = v;
        }
    }

    @Test
    public void bindClickSendsTapsToOnClick() {
        KefuActivity host = Robolectric.buildActivity(KefuActivity.class).setup().get();
        ButtonFragment fragment = new ButtonFragment();
        // commitNow runs the transaction at once, so the fragment's view already exists on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View button = fragment.getView().findViewById(android.R.id.button1);
        button.performClick();

        // assertSame requires the tapped button itself to reach onClick, not just some view.
        assertSame(button, fragment.clicked);
    }
}
