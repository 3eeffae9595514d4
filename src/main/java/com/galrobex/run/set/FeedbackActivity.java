/*
 * Collects feedback text and, on submit, either rejects an empty field with a prompt or shows a
 * success toast and clears the field; the back arrow closes the screen.
 */
package com.galrobex.run.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.galrobex.run.R;
import com.galrobex.run.util.BaseActivity;
import com.galrobex.run.util.TitleView;

public class FeedbackActivity extends BaseActivity {
    EditText feedEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_feedback);

        TitleView titleView = this.findViewById(R.id.title_view);
        titleView.setTitle("反馈建议");
        titleView.setOnBackClickListener(new TitleView.OnBackClickListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });

        feedEdit = findViewById(R.id.et_feedback_content);
        Button submitBut = findViewById(R.id.btn_feedback_submit);
        submitBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String.valueOf turns the editable into plain text; only a completely empty field
                // is rejected, so input made only of spaces passes.
                if (String.valueOf(feedEdit.getText()).equals("")) {
                    Toast.makeText(FeedbackActivity.this, "请先输入建议内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(FeedbackActivity.this, "反馈成功！", Toast.LENGTH_SHORT).show();
                // Clearing after the toast leaves the field empty for the next entry.
                feedEdit.setText("");
            }
        });
    }
}
