/*
 * Builds its views in the constructor, so the setters can be called before show. setTitle hides
 * the title or the message line when its text is null or empty, and setLeft and setRight set the
 * button labels. Each button first dismisses the dialog and then calls the matching listener
 * method, if one was set, so the listener runs with the dialog already closed.
 */
package com.example.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.common.R;

/**
 * Confirm dialog with a title, a message and two buttons; either button closes it.
 */
public class CommonDailog extends Dialog {

    private TextView tvTitle;
    private TextView tvMsg;
    private TextView tvLeft;
    private TextView tvRight;
    private CommonListener listener;

    public interface CommonListener {
        void right();

        void left();
    }

    public CommonDailog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which is why this call
        // comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvTitle = findViewById(R.id.tv_title);
        tvMsg = findViewById(R.id.tv_msg);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        tvLeft.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.left();
            }
        });
        tvRight.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.right();
            }
        });
    }

    public void setTitle(String title, String msg) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMsg.setText(msg);
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    public void setLeft(String text) {
        tvLeft.setText(text);
    }

    public void setRight(String text) {
        tvRight.setText(text);
    }

    public void setListener(CommonListener listener) {
        this.listener = listener;
    }
}
