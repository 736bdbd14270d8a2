package com.base.core.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.core.FragmentUtils;
import com.kotlin.core.fastbase.R;

/**
 * Activity that shows a single fragment in fl_content with the base title hidden.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_fragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUi() {
        base_title.setVisibility(View.GONE);

        // getFragment() is called twice, so it must return the same instance each time, or the
        // null check does not guard the fragment that is added. A recreated screen keeps the
        // fragment the system restored into fl_content.
        if (getFragment() != null && getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            FragmentUtils.addFragment(getSupportFragmentManager(), getFragment(), R.id.fl_content);
        }
    }

    @Override
    public void initData() {

    }

    public abstract Fragment getFragment();
}
