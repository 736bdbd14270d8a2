/*
 * A centered consent dialog that only its two buttons can answer: each button passes its type
 * constant to the listener set by setOnBtnClickListener.
 */
package com.app.android.myapplication;

import android.content.Context;
import android.view.Gravity;

import com.base.core.ui.BaseDialog;

/**
 * Asks for consent to the privacy policy on the first launch. The listener gets
 * {@link #TYPE_AGREE} or {@link #TYPE_DISAGREE}.
 */
public class PrivacyDialog extends BaseDialog {

    public static final int TYPE_AGREE = 3;
    public static final int TYPE_DISAGREE = 4;

    public interface OnBtnClickListener {
        void onClick(int type);
    }

    private OnBtnClickListener listener;

    public PrivacyDialog(Context context) {
        super(context, Gravity.CENTER);
        // Not cancelable, so the back key does not close it; canCancelTouchOutside returns false
        // for outside taps as well, leaving the user to choose.
        setCancelable(false);
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected boolean canCancelTouchOutside() {
        return false;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_agree).setOnClickListener(v -> click(TYPE_AGREE));
        findViewById(R.id.tv_disagree).setOnClickListener(v -> click(TYPE_DISAGREE));
    }

    /**
     * With no listener a tap does nothing; click itself does not dismiss the dialog, so closing it
     * is up to the listener.
     */
    private void click(int type) {
        if (listener != null) {
            listener.onClick(type);
        }
    }
}
