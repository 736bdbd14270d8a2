/*
 * Builds a paged list inside a fragment. initUi finds the RecyclerView, SmartRefreshLayout and
 * title bar in rootView, installs the adapter with an optional header and an always-attached empty
 * view, and starts the first load. Both pull gestures set isRefresh and then call loadListData.
 * Each page that comes back is passed to setEnd, which uses DEFAULT_PAGE_SIZE to decide whether
 * more pages remain and stops the loading animations. Hook methods let subclasses change the
 * layout manager, decoration, header and refresh behaviour.
 */
package com.base.core.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.core.EmptyUtils;
import com.base.core.ui.mvp.BaseListView;
import com.base.core.widget.BaseTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kotlin.core.fastbase.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements BaseListView {
    /**
     * Initially true, so setEnd treats the first load from initUi as a refresh.
     */
    public boolean isRefresh = true;//上下拉刷新标记
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseTitleBar titlebar;
    public ImageView imgEmpty;
    /**
     * setEnd takes a page smaller than this as the last one.
     */
    public int DEFAULT_PAGE_SIZE = 20;//定义默认分页大小
    public View base_view;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_list;
    }

    public int getEmptyImg() {
        return BaseCore.emptyImg;
    }

    /**
     * Overridden with no body, so nothing runs here for this fragment.
     */
    @Override
    public void initImmersionBar() {
    }

    @Override
    public void initUi() {
        // Views come from rootView, so initUi needs the fragment layout already inflated into it.
        recyclerView = rootView.findViewById(R.id.base_list);
        refreshLayout = rootView.findViewById(R.id.base_smart);
        titlebar = rootView.findViewById(R.id.titlebar);
        base_view = rootView.findViewById(R.id.base_view);

        if (getLayoutManager() == null) {
            // A vertical LinearLayoutManager is the default when no override supplies one.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }

        if (autoRefresh()) {
            refreshLayout.autoRefresh();
        }
        if (!canRefresh()) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableAutoLoadMore(true);//是否开启上拉加载数据
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不足一页时是否可以上拉加载更多
        // isRefresh is set before loadListData so setEnd later picks the refresh or the load-more
        // branch.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                loadListData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                loadListData();
            }
        });

        BaseQuickAdapter adapter = getAdapter();
        if (getHeaderView() != null) {
            adapter.addHeaderView(getHeaderView());
            adapter.setHeaderAndEmpty(true);
        }
        // The empty view is inflated without a parent and always attached. imgEmpty lets
        // subclasses swap the image afterwards.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_list, null);
        imgEmpty = view.findViewById(R.id.img_empty_list);
        imgEmpty.setImageResource(getEmptyImg());
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);
        //获取列表数据
        if (autoRefresh()) {
            refreshLayout.autoRefresh();
        } else {
            loadListData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Ends both loading animations. base_view is null-checked because the layout may not contain
     * that id.
     */
    public void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (base_view != null) {
            base_view.setVisibility(View.GONE);
        }
    }

    /**
     * With the default size of 20, a refresh returning 20 items clears no-more-data and keeps
     * loading open. A load-more returning 7 marks the end. An empty refresh turns load-more off
     * until a later non-empty page turns it back on.
     */
    public void setEnd(List<?> data) {
        if (base_view != null) {
            base_view.setVisibility(View.GONE);
        }
        if (EmptyUtils.isEmpty(data)) {
            if (isRefresh) {
                refreshLayout.setEnableLoadMore(false);
                finishLoad();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();//设置之后，将不会再次触发加载事件
            }
        } else {
            // A non-empty page re-enables load-more after an earlier empty refresh.
            refreshLayout.setEnableLoadMore(true);
            if (isRefresh) {
                if (data.size() < DEFAULT_PAGE_SIZE) {//如果不够一页,显示没有更多数据布局
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                    finishLoad();
                }
            } else {
                if (data.size() < DEFAULT_PAGE_SIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    finishLoad();
                }
            }
        }
    }

    /**
     * null selects the default manager in initUi.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean autoRefresh() {
        return false;
    }

    /**
     * Returning false disables only pull-down; pull-up loading still works.
     */
    @Override
    public boolean canRefresh() {
        return true;
    }

}
