package com.base.core.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.base.core.config.BaseResponse;
import com.base.core.ui.Dialogs;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers of the request chains: unwrap the envelope, show a loading dialog, end a refresh.
 */
public class RxHelper {

    /**
     * Emits the payload of a successful reply; one without data only completes, and BaseObserver
     * hands it on as null. Any other code becomes an {@link ApiException}.
     * Runs the request on the io threads and delivers on the main thread.
     */
    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream
                .flatMap(response -> response.isSuccess()
                        ? (response.getData() == null ? Observable.<T>empty() : Observable.just(response.getData()))
                        : Observable.<T>error(new ApiException(response.getCode(), response.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shows the loading dialog while the request runs; without an Activity there is no dialog.
     */
    public static <T> ObservableTransformer<T, T> requestWithDlg(Context context, boolean cancelable) {
        return upstream -> {
            if (!(context instanceof Activity)) {
                return upstream;
            }
            Dialog dialog = Dialogs.progress(context);
            dialog.setCancelable(cancelable);
            return upstream
                    .doOnSubscribe(disposable -> {
                        if (!((Activity) context).isFinishing()) {
                            dialog.show();
                        }
                    })
                    .doFinally(dialog::dismiss);
        };
    }

    /**
     * Ends the refresh or load-more of the list when the request ends.
     */
    public static <T> ObservableTransformer<T, T> bindRefresh(SmartRefreshLayout refreshLayout) {
        return upstream -> upstream.doFinally(() -> {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        });
    }
}
