/*
 * Base fragment that inflates getContentLayout, binds its views, and runs initUi, initData and
 * initListener once the host activity is created. Lazy loading can defer that work until the
 * fragment is shown. With needLazyload true, the first visible hint calls firstLoad and later ones
 * call onVisible; without it, onVisible runs on each visible hint once the view exists. onDestroy
 * releases the event bus registration, view bindings and RxManager.
 */
package com.base.core.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.core.config.EventBusBean;
import com.base.core.net.RxManager;
import com.base.core.ui.mvp.BaseModel;
import com.base.core.ui.mvp.BasePresenter;
import com.base.core.ui.mvp.BaseView;
import com.base.core.ui.mvp.TUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class
BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment implements BaseView {

    public boolean isFirstLazy = true;
    private Unbinder unbinder;
    public RxManager rxManager;
    /**
     * Null when the host activity is not a BaseActivity.
     */
    public BaseActivity mActivity;

    public boolean isFirstResume = true;

    public T mPresenter;
    public E mModel;

    public abstract int getContentLayout();

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof BaseActivity) {
            this.mActivity = (BaseActivity) getActivity();
        }
        rxManager = new RxManager();
        if (needMvp()) {
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);

            if (mPresenter!=null)
                this.mPresenter.mContext = mActivity;
            initPresenter();
        }
        // A lazy fragment that is already visible is initialized here; otherwise
        // setUserVisibleHint takes over. The isRegistered check matters because EventBus throws on
        // a second registration.
        if ((!needLazyload() || getUserVisibleHint() )){

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            initUi();
            initData();
            initListener();
        }
    }

    public boolean needLazyload() {
        return false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can arrive before onCreateView, so rootView shows whether the views
        // exist yet.
        if (isVisibleToUser && needLazyload()) {

            if (isFirstLazy) {
                // With no view yet, another call with the same flag is scheduled after 200 ms on a
                // Handler tied to the calling thread's looper.
                if (rootView == null) {
                    // view not created yet, retry shortly
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setUserVisibleHint(isVisibleToUser);
                        }
                    }, 200);
                } else {
                    EventBus.getDefault().register(this);
                    firstLoad();

                }
                isFirstLazy = false;
            } else {
                onVisible();
            }
        } else {
            if (isVisibleToUser && rootView != null) {
                onVisible();
            }
        }
    }

    protected void onVisible() {
    }

    protected void firstLoad() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (unbinder != null) unbinder.unbind();
        if (rxManager != null) {
            rxManager.unSubscribe();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }


    protected void initPresenter() {
    }

    private boolean needMvp() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirstResume becomes false on the first onResume and is never set back, so subclasses
        // can tell later resumes from the first.
        if (isFirstResume) {
            isFirstResume = false;
        }

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * The host must be a BaseActivity, or the cast fails. This hides the host's status strip and
     * makes the given view the title bar under a transparent status bar, with keyboard handling
     * enabled.
     */
    public void TransparentBar(View view) {
        ((BaseActivity) getActivity()).fl_bar.setVisibility(View.GONE);
        ImmersionBar.with(this).
                transparentStatusBar()
                .titleBar(view).keyboardEnable(true).init();
    }

    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean){}
}
