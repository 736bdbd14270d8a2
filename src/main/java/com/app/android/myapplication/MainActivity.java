package com.app.android.myapplication;

import android.app.Activity;

import com.base.core.ui.BaseActivity;

/**
 * The main screen, opened after the splash or a login.
 */
public class MainActivity extends BaseActivity {

    /** The main screen while it lives; a deep link closes it so the new one gets the extras. */
    public static Activity currentMain;

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initUi() {
        currentMain = this;
        base_title.setVisibility(android.view.View.GONE);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (currentMain == this) {
            currentMain = null;
        }
    }
}
