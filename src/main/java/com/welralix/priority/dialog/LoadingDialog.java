/*
 * Shows a progress dialog with an optional message line, styled by loadingDialogStyle. showDialog
 * and hideDialog check isShowing first, so repeated calls do nothing. The title view is looked up
 * only in onCreate, which runs on the first show. Before that it is null, and the visibility
 * changes are skipped.
 */
package com.welralix.priority.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welralix.priority.R;

public class LoadingDialog extends Dialog {

    private TextView title;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        title = findViewById(R.id.title_value);
    }

    public void showDialog() {
        // Does nothing when the dialog is already showing. The no-message form hides the title
        // before showing.
        if (!this.isShowing()) {
            if (title != null)
                title.setVisibility(View.GONE);
            this.show();
        }
    }

    public void showDialog(String msg) {
        if (!this.isShowing()) {
            // Before the first show the title is null and its visibility is left alone. Once it
            // exists, a null or empty message hides it.
            if (title != null)
                if (TextUtils.isEmpty(msg)) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                }
            this.show();
        }
        // The text is set even when the dialog was already showing, so calling again with a new
        // message updates it in place.
        if (!TextUtils.isEmpty(msg)) {
            title.setText(msg);
        }
    }

    public void hideDialog() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }
}
