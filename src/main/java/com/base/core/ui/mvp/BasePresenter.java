/*
 * A generic presenter that holds a model, a view and an RxManager, and unsubscribes that manager's
 * subscriptions when destroyed.
 */
package com.base.core.ui.mvp;

import android.content.Context;

import com.base.core.net.RxManager;

public abstract class BasePresenter<T,E> {

    public Context mContext;
    public E mView;//view接口
    public T mModel;
    public RxManager mRxManage;

    public void setMv(T mModel,E mView,RxManager rxManage){
        this.mView = mView;
        this.mModel = mModel;
        this.mRxManage = rxManage;
        // onStart runs only after all three fields are set, so overrides can use them; setMv must
        // also run before onDestroy, which reads mRxManage.
        onStart();
    };//建立关联
    
    public void onStart(){

    };

    /**
     * 解除订阅
     */
    public void onDestroy() {
        /**
         * 取消所有滴操作
         */
        mRxManage.unSubscribe();
    }
}
