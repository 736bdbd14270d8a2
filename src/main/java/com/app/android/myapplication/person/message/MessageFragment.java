/*
 * Builds a fixed set of notice-type rows and shows them in a RecyclerView: first without server
 * data, so the rows appear at once, then again with the counts fetched by getNotice. buildRows
 * turns a MessageNotice into Row objects whose title and icon are looked up by a numeric code, and
 * TypeAdapter draws each row's newest text and unread badge. A RefreshMessage event runs the same
 * fetch, and a tap passes the row's type and title to MessageNoticeActivity.
 */
package com.app.android.myapplication.person.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.MessageNotice;
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.base.core.widget.BaseTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Message centre: one row per notice type (fans, likes, rewards, comments, system messages, and
 * site notices when the server sends them) with its newest notice and unread count from
 * api/notifies/unread. A row opens that type's list in MessageNoticeActivity.
 */
public class MessageFragment extends BaseFragment {

    private RecyclerView rvMessage;
    private TypeAdapter adapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void initUi() {
        BaseTitleBar titlebar = rootView.findViewById(R.id.titlebar);
        titlebar.setDefalutTtitle("消息");
        rvMessage = rootView.findViewById(R.id.rv_message);
        rvMessage.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TypeAdapter();
        rvMessage.setAdapter(adapter);
        // With a null notice every row gets its labels but no item, so each shows the empty text
        // and no badge, and the site-notice row is left out.
        adapter.setNewData(buildRows(null));
    }

    @Override
    public void initData() {
        getNotice();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            // The list is replaced whole by setNewData, so the tapped position always maps to a
            // current row.
            Row row = adapter.getItem(position);
            MessageNoticeActivity.toMessageNoticeActivity(row.type, mActivity, row.title);
        });
    }

    /**
     * handleResult delivers on the main thread; a failure keeps the current rows and shows the
     * observer's toast, while a successful reply without data reaches onSuccess as null and resets
     * the rows to their empty state.
     */
    private void getNotice() {
        RetrofitClient.createApi(ApiStore.class)
                .getNotice()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MessageNotice>(rxManager) {
                    @Override
                    protected void onSuccess(MessageNotice notice) {
                        adapter.setNewData(buildRows(notice));
                    }
                });
    }

    /**
     * The codes are those of MessageNoticeItem.getIcon/getTitle; the type strings are the keys of
     * MessageNotice, which are also the "types" the notice list asks for.
     */
    private List<Row> buildRows(MessageNotice notice) {
        List<Row> rows = new ArrayList<>();
        // The order of the adds is the order on screen; each code picks the row's title and icon.
        rows.add(new Row("follow", 0, notice == null ? null : notice.getFollow()));
        rows.add(new Row("like", 1, notice == null ? null : notice.getLike()));
        rows.add(new Row("reward", 2, notice == null ? null : notice.getReward()));
        rows.add(new Row("comment", 3, notice == null ? null : notice.getComment()));
        rows.add(new Row("system", 4, notice == null ? null : notice.getSystem()));
        // The site-notice row is added only when the reply carries that entry, so the list has
        // five or six rows.
        if (notice != null && notice.getMessage() != null) {
            rows.add(new Row("message", 5, notice.getMessage()));
        }
        return rows;
    }

    /**
     * Reading or clearing a type in MessageNoticeActivity posts RefreshMessage; the counts are
     * fetched again.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        if (eventBusBean instanceof KSEventBusBean.RefreshMessage) {
            getNotice();
        }
    }

    /**
     * One drawn row; title and icon are fixed when it is built, while item stays null when the
     * server sent nothing for the type.
     */
    static class Row {
        final String type;
        final String title;
        final int icon;
        final MessageNoticeItem item;

        Row(String type, int code, MessageNoticeItem item) {
            // A blank MessageNoticeItem is used only for the label lookups, so they always have an
            // object to call on even without server data.
            MessageNoticeItem labels = item == null ? new MessageNoticeItem() : item;
            this.type = type;
            this.title = labels.getTitle(code);
            this.icon = labels.getIcon(code);
            this.item = item;
        }
    }

    static class TypeAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

        TypeAdapter() {
            // Starts with no data; rows arrive through setNewData.
            super(R.layout.item_message_type, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Row row) {
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            ivIcon.setImageResource(row.icon);
            helper.setText(R.id.tv_title, row.title);

            String des = "暂无消息";
            int unread = 0;
            // Without an item the row keeps the empty text and a zero count; with one, the count
            // is taken, and the newest text only when the newest notice has an action.
            if (row.item != null) {
                unread = row.item.getUnread();
                if (row.item.getNewest() != null && row.item.getNewest().getAction() != null) {
                    des = row.item.getNewest().getDes();
                }
            }
            helper.setText(R.id.tv_des, des);
            // The badge caps at 99: 150 shows 99+, 7 shows 7, and a zero count hides the badge.
            helper.setText(R.id.tv_unread, unread > 99 ? "99+" : String.valueOf(unread));
            helper.getView(R.id.tv_unread).setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
