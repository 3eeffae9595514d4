package com.galrobex.run.util;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

abstract public class BaseFragment extends Fragment implements View.OnClickListener {
    // 缓存Fragment view
    protected View root;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // 绑定点击事件
    public void bindClick(View root, int id) {
        root.findViewById(id).setOnClickListener(this);
    }

    // 销毁时
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the fragment does not keep the destroyed view hierarchy.
        root = null;
    }

    public void toast(String msg) {
        // Call only while attached; getContext() returns null after detachment.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void print(String msg) {
        Log.i("lua", msg);
    }

    /**
     * The caller's target type must match the view, and root must be set, so this cannot be used
     * after onDestroyView.
     */
    protected <T extends View> T $(int viewId) {
        return root.findViewById(viewId);
    }
}
