/*
 * Static follow and unfollow helpers that call the API and report through an optional callback and
 * EventBus. On success each passes the response to the callback and posts a Follow event with the
 * new state and the user id; follow also posts RefreshTask. On failure the callback receives 0
 * instead, so callers must handle either a response object or 0. A null callback is allowed and
 * skipped.
 */
package com.app.android.myapplication.home.util;

import android.content.Context;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.bean.AddFriendBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseCallback;

import org.greenrobot.eventbus.EventBus;

public class UserControl {


    //关注用户
    public static void follow(int userId, Context context, BaseCallback baseCallback) {
        RetrofitClient.createApi(ApiStore.class)
                .follow(userId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<AddFriendBean>(null, false) {
                    @Override
                    protected void onSuccess(AddFriendBean bean) {
                        // A negative add_friend_code shows the server's msg in a tip dialog. The
                        // callback and both events still run afterwards, so the follow is still
                        // treated as a success.
                        if (bean.add_friend_code < 0) {
                            CommonTipDialog commonTipDialog = new CommonTipDialog(context);
                            commonTipDialog.show();
                            commonTipDialog.setInfoTxt(bean.msg);
                            commonTipDialog.setGiveUpTxt("不再提示");
                            commonTipDialog.setContinueTxt("关闭");

                        }
                        if (baseCallback != null) {
                            baseCallback.response(bean);
                        }
                        // Posted after the callback has run, so the caller's own update comes
                        // before other subscribers react.
                        EventBus.getDefault().post(new KSEventBusBean.Follow(true, userId));
                        EventBus.getDefault().post(new KSEventBusBean.RefreshTask());
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        // The base failure handling runs first, then the callback gets 0 so the
                        // caller can tell a failure from a real response.
                        super.onFailure(msg, code);
                        if (baseCallback != null) {
                            baseCallback.response(0);
                        }
                    }
                });
    }

    //取消关注
    public static void unfollow(int userId, BaseCallback baseCallback) {
        RetrofitClient.createApi(ApiStore.class)
                .unfollow(userId)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(null, false) {
                    @Override
                    protected void onSuccess(Object bean) {
                        if (baseCallback != null) {
                            baseCallback.response(bean);
                        }
                        // Unlike follow, no RefreshTask is posted and no dialog can appear.
                        EventBus.getDefault().post(new KSEventBusBean.Follow(false, userId));
                    }

                    @Override
                    protected void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        if (baseCallback != null) {
                            baseCallback.response(0);
                        }
                    }
                });
    }
}
