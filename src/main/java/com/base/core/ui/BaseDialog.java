/*
 * Base for dialogs that sets window position, animation, transparent background and size around
 * the subclass content. onCreate sets up the window, applies getContentView, binds views and
 * applies canCancelTouchOutside. It then calls initView and sizes the window from isMach and
 * isHeightMach, both of which default to wrap content.
 */
package com.base.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.kotlin.core.fastbase.R;

public abstract class BaseDialog extends Dialog {

    int gravity;
    protected Context context;

    /**
     * gravity is a Gravity constant; Gravity.BOTTOM also selects the bottom slide animation style.
     */
    public BaseDialog(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        window.setGravity(gravity);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // A transparent background, so only the content layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        if (gravity == Gravity.BOTTOM) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
        }
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(getContentView());
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(canCancelTouchOutside());

        initView();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width =  WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (isMach()) {
            params.width =  WindowManager.LayoutParams.MATCH_PARENT;
        }

        if (isHeightMach()) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        }


        getWindow().setAttributes(params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Window window = getWindow();
        // If the window gains focus while its decor view has zero width or height, a layout pass
        // is requested so the content gets measured.
        if (hasFocus && window != null) {
            View decorView = window.getDecorView();
            if (decorView.getHeight() == 0 || decorView.getWidth() == 0) {
                decorView.requestLayout();
            }
        }
    }

    protected boolean canCancelTouchOutside() {
        return true;
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected boolean isMach() {
        return false;
    }

    protected boolean isHeightMach(){
        return false;
    }

}
