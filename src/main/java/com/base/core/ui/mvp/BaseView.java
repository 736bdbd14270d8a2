package com.base.core.ui.mvp;

/**
 * What every screen and fragment provides to the base classes.
 */
public interface BaseView {

    /**
     * Set-up hooks that the base screen and fragment classes call.
     */
    void initUi();

    void initData();

    void initListener();

    void initImmersionBar();

    void showMessage(String message);

    void showError(String message);
}
