/*
 * Collects the feedback text, the checked type and a contact from the form and passes them to
 * AppUtils.feedback. When the text is blank, it shows a toast and stops there.
 */
package com.welralix.priority.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.leon.core.base.BaseActivity;
import com.leon.core.utils.AppUtils;
import com.welralix.priority.R;
import com.welralix.priority.widget.MyToast;

/**
 * Feedback: content, type and contact go to the server; the server's answer is shown and the page closes on
 * success. Empty content is refused here and nothing is sent.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText("意见反馈");
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // The text is trimmed, so input made only of spaces counts as empty and is refused.
        String content = ((EditText) findViewById(R.id.content_et)).getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToast.show(this, "请输入反馈内容");
            return;
        }
        RadioGroup type_rg = findViewById(R.id.type_rg);
        // The type is the label of the checked radio button. This assumes one button in type_rg is
        // checked, because getCheckedRadioButtonId returns -1 when none is.
        String type = ((RadioButton) findViewById(type_rg.getCheckedRadioButtonId())).getText().toString();
        // The contact is optional: it is trimmed and sent even when empty.
        String contact = ((EditText) findViewById(R.id.contact_et)).getText().toString().trim();
        AppUtils.getInstance().feedback(this, content, type, contact);
    }
}
