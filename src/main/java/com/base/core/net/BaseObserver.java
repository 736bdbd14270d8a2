package com.base.core.net;

import android.app.Activity;

import com.base.core.config.BaseResponse;
import com.base.core.ui.ActivityHandler;
import com.base.core.ui.BaseActivity;
import com.hjq.toast.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request chain: the payload (null for a reply without one) goes to onSuccess, any
 * failure to onFailure with its message and code. A refused token opens the "login expired"
 * dialog on the top screen.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /** Code of failures that never reached the backend (no network, unreadable reply). */
    public static final int NETWORK_ERROR = -1;

    private final RxManager rxManager;
    private final boolean showError;
    /** Whether the reply carried data; a successful one without completes with onSuccess(null). */
    private boolean received;

    public BaseObserver(RxManager rxManager) {
        this(rxManager, true);
    }

    /**
     * @param showError false for background calls whose failure the user need not see
     */
    public BaseObserver(RxManager rxManager, boolean showError) {
        this.rxManager = rxManager;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (rxManager != null) {
            rxManager.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        received = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.code == BaseResponse.TOKEN_INVALID) {
                Activity top = ActivityHandler.getInstance().getTopActivity();
                if (top instanceof BaseActivity) {
                    ((BaseActivity) top).showUpdateSuccessDialog();
                }
            }
            onFailure(apiException.getMessage(), apiException.code);
        } else {
            onFailure("网络异常，请稍后重试", NETWORK_ERROR);
        }
    }

    @Override
    public void onComplete() {
        if (!received) {
            onSuccess(null);
        }
    }

    protected abstract void onSuccess(T t);

    protected void onFailure(String msg, int code) {
        if (showError && msg != null) {
            ToastUtils.show(msg);
        }
    }
}
