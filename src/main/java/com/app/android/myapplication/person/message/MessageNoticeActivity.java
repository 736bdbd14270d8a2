/*
 * Shows a paged list of notices for the one message type passed in the launching intent, with the
 * title bar offering a clear-all action. getAdapter reads the type and title extras, sets up the
 * title bar, builds the adapter and marks the type as read on the server. loadListData then
 * fetches pages by offset, replacing the rows on refresh and appending them otherwise. Clearing
 * and marking read both post a RefreshMessage event on EventBus, and a RefreshMessageNotice event
 * reloads the list. The type field and the adapter are only set inside getAdapter, so
 * loadListData, the clear action and read rely on getAdapter having run first.
 */
package com.app.android.myapplication.person.message;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.widgets.CommonDailog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MessageNoticeActivity extends BaseListActivity {

    private MessageNoticeAdapter adapter;
    String type;
    String title;


    /**
     * Both extras are read back in getAdapter, and a null type or title is carried through
     * unchanged.
     */
    public static void toMessageNoticeActivity(String type, Context context,String title) {
        Intent intent = new Intent(context, MessageNoticeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        titlebar.setLineVisible(true);
        // type has to be set here, before read() below and before any loadListData call, because
        // both send it to the server.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        titlebar.setDefalutTtitle(title, R.drawable.icon_search_delete,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The list is cleared only when right() fires on this confirmation dialog, and
                // left() does nothing.
                CommonDailog dailog = new CommonDailog(mActivity);
                dailog.show();
                dailog.setTitle("","是否清空");
                dailog.setListener(new CommonDailog.CommonListener() {
                    @Override
                    public void right() {
                        Map<String,Object> map = new HashMap<>();
                        map.put("types",type);
                        RetrofitClient.createApi(ApiStore.class)
                                .clearMessage(type)
                                .compose(RxHelper.handleResult())
                                .subscribe(new BaseObserver<Object>(rxManager) {
                                    @Override
                                    protected void onSuccess(Object bean) {
                                        // Setting isRefresh makes the reload send offset 0 and
                                        // replace the adapter's rows, instead of appending to rows
                                        // that were just cleared on the server.
                                        isRefresh = true;
                                        EventBus.getDefault().post(new KSEventBusBean.RefreshMessage());
                                        loadListData();
                                    }
                                });
                    }

                    @Override
                    public void left() {

                    }
                });
            }
        });
        adapter = new MessageNoticeAdapter(rxManager);
        recyclerView.setAdapter(adapter);
        // Called once each time the adapter is built, so opening the screen marks this type as
        // read.
        read();
        return adapter;
    }

    @Override
    public void loadListData() {
        Map<String, Object> map = new HashMap<>();
        // The offset is the count of rows already shown. For example, with 20 rows loaded and
        // isRefresh false, the request asks for the items that come after those 20.
        if (isRefresh) {
            map.put("offset", 0);
        } else {
            map.put("offset", adapter.getData().size());
        }
        map.put("types", type);
        RetrofitClient.createApi(ApiStore.class)
                .getMessages(map)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<MessageNoticeItem.NewestBean>>(rxManager) {
                    @Override
                    protected void onSuccess(List<MessageNoticeItem.NewestBean> bean) {
                        setEnd(bean);
                        // A refresh swaps in the new page, while a load-more adds it after the
                        // existing rows.
                        if (isRefresh) {
                            adapter.setNewData(bean);
                        } else {
                            adapter.addData(bean);
                        }
                    }

                    @Override
                    protected void onFailure(String desc, int code) {
                        super.onFailure(desc, code);
                        // finishLoad is called here only on failure, so the loading state ends
                        // even when no page arrives.
                        finishLoad();
                    }
                });
    }


    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
       if (eventBusBean instanceof KSEventBusBean.RefreshMessageNotice) {
            // The reload uses whatever isRefresh currently holds, so it either replaces or appends
            // the rows to match that value.
            loadListData();
        }
    }


    /**
     * Tells the server that the notices of this type are read, then posts RefreshMessage on
     * success so that any subscriber can update itself.
     */
    public void read(){
        RetrofitClient.createApi(ApiStore.class)
                .notifiesRead(type)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {
                    @Override
                    protected void onSuccess(Object bean) {
                        EventBus.getDefault().post(new KSEventBusBean.RefreshMessage());
                    }
                });
    }

}
