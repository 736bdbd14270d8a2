package com.app.android.myapplication.login;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.android.myapplication.R;
import com.base.core.ui.BaseActivity;

/**
 * Login and register pages of a signed-out user; the extras of the starting Intent (deep-link
 * data) are handed on to the main screen by either page.
 */
public class LoginWithRegisterActivity extends BaseActivity {

    public static final int PAGE_LOGIN = 0;
    public static final int PAGE_REGISTER = 1;

    /**
     * After the activity is recreated, these fresh instances are replaced by the restored ones.
     */
    private final Fragment[] pages = {new LoginFragment(), new RegisterFragment()};

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_with_register;
    }

    @Override
    public void initUi() {
        base_title.setVisibility(View.GONE);
        // After recreation the FragmentManager has already re-added both pages under these tags.
        // Reusing them keeps a second pair from being stacked on top.
        Fragment restoredLogin = getSupportFragmentManager().findFragmentByTag("page_login");
        Fragment restoredRegister = getSupportFragmentManager().findFragmentByTag("page_register");
        if (restoredLogin != null && restoredRegister != null) {
            pages[PAGE_LOGIN] = restoredLogin;
            pages[PAGE_REGISTER] = restoredRegister;
            return;
        }
        // commitNow adds both pages at once, so change can show and hide them right away.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_login, pages[PAGE_LOGIN], "page_login")
                .add(R.id.fl_login, pages[PAGE_REGISTER], "page_register")
                .hide(pages[PAGE_REGISTER])
                .commitNow();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Shows the login page ({@link #PAGE_LOGIN}) or the register page ({@link #PAGE_REGISTER}).
     */
    public void change(int index) {
        // index must be 0 or 1; 1 - index is always the other page.
        getSupportFragmentManager().beginTransaction()
                .show(pages[index])
                .hide(pages[1 - index])
                .commit();
    }
}
