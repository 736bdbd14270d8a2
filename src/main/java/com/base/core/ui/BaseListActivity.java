/*
 * Sets up a paged list screen. initUi wires a RecyclerView inside a SmartRefreshLayout, installs
 * the adapter with an optional header and empty view, and then either starts an animated refresh
 * or calls loadListData directly. Pull-down and pull-up both go through loadListData, after
 * isRefresh is set so that later code can tell a reload from a next-page load. When a page
 * arrives, the caller passes it to setEnd, which compares its size with DEFAULT_PAGE_SIZE to
 * decide whether more pages may load and closes the loading animations. Subclasses adjust the
 * layout manager, decoration, header, refresh switch and empty image through the hook methods.
 */
package com.base.core.ui;

import android.graphics.Color;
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

public abstract class BaseListActivity extends BaseActivity implements BaseListView {
    /**
     * Starts true, so the first load from initUi is handled by setEnd as a refresh; the listener
     * below sets it before each loadListData call.
     */
    public boolean isRefresh = true;//上下拉刷新标记
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseTitleBar titlebar;
    public ImageView imgEmpty;
    /**
     * Page-size threshold for setEnd: a page with fewer items than this is taken as the last one.
     * It is public and mutable so a subclass can match its request size.
     */
    public int DEFAULT_PAGE_SIZE = 20;//定义默认分页大小
    private View base_view;

    @Override
    public int getContentLayout() {
        return R.layout.activity_base_list;
    }

    /**
     * Hook for the empty-list image resource; it defaults to the shared BaseCore.emptyImg.
     */
    public int getEmptyImg() {
        return BaseCore.emptyImg;
    }

    @Override
    public void initUi() {
        base_title.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.base_list);
        refreshLayout = findViewById(R.id.base_smart);
        titlebar = findViewById(R.id.titlebar);
        base_view = findViewById(R.id.base_view);

        // With no custom manager, a vertical LinearLayoutManager is used, filling from the top.
        if (getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setStackFromEnd(false);  //设置RecyclerView 是否从尾部开始展示
            recyclerView.setLayoutManager(manager);
        } else {
            recyclerView.setLayoutManager(getLayoutManager());
        }
        if (getItemDecoration() != null) {
            recyclerView.addItemDecoration(getItemDecoration());
        }

        if (!canRefresh()) {
            refreshLayout.setEnableRefresh(false);
        }

        if (greyTitle()) {
            titlebar.setTitleColorGrey();
        }

        refreshLayout.setEnableAutoLoadMore(true);//是否开启上拉加载数据
        refreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动
        // Load-more is not offered while the list does not fill the screen, so a short first page
        // does not invite a pull-up.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不足一页时是否可以上拉加载更多
        // Both gestures share loadListData. isRefresh is set first so setEnd, called later with
        // the result, picks the matching branch.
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
        // setHeaderAndEmpty keeps the header on screen while the empty view is shown.
        if (getHeaderView() != null) {
            adapter.addHeaderView(getHeaderView());
            adapter.setHeaderAndEmpty(true);
        }
        // The empty view is always inflated, so imgEmpty is never null after initUi, but it is
        // attached only when isShowEmptyImg is true. setShowEmptyImg therefore only takes effect
        // if called before initUi.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.empty_list, null);
        imgEmpty = view.findViewById(R.id.img_empty_list);
        imgEmpty.setImageResource(getEmptyImg());
        if (isShowEmptyImg) {
            adapter.setEmptyView(view);
        }
        recyclerView.setAdapter(adapter);
        //获取列表数据
        if (autoRefresh()) {
            refreshLayout.autoRefresh();
        } else {
            loadListData();
        }
    }

    private boolean isShowEmptyImg = true;

    public void setShowEmptyImg(boolean is) {
        isShowEmptyImg = is;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
    }

    /**
     * Stops both the refresh and the load-more animations. base_view is null-checked because
     * findViewById returns null when the layout lacks that id.
     */
    public void finishLoad() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (base_view != null) {
            base_view.setVisibility(View.GONE);
        }
    }

    /**
     * Call this after each page arrives. With DEFAULT_PAGE_SIZE at 20, an empty refresh turns
     * load-more off, and an empty load-more marks no more data. A refresh of 12 items ends the
     * refresh, marks no more data and calls canShowMore. A page of 20 leaves load-more open for
     * the next page.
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
            // A non-empty page turns load-more back on, undoing an earlier empty refresh.
            refreshLayout.setEnableLoadMore(true);
            if (isRefresh) {
                if (data.size() < DEFAULT_PAGE_SIZE) {//如果不够一页,显示没有更多数据布局
                    refreshLayout.finishRefresh();
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    canShowMore();
                } else {
                    // Clears a no-more-data flag left by an earlier short page, so pulling up
                    // works again after a full refresh.
                    refreshLayout.setNoMoreData(false);
                    finishLoad();
                }
            } else {
                if (data.size() < DEFAULT_PAGE_SIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    canShowMore();
                } else {
                    finishLoad();
                }
            }
        }
    }

    /**
     * Empty hook, run when a short page ends the list; subclasses may override it.
     */
    public void canShowMore() {
    }

    /**
     * 设置普通白色标题
     */
    @Override
    public void setWhitebar() {

        // Recolours the title bar, status bar area and content for a white title with dark text
        // and a dark back icon. refreshLayout gets the same grey as fl_content so the list area
        // matches.
        titlebar.rl_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
        titlebar.tvCenter.setTextColor(Color.parseColor("#333333"));
        titlebar.tvRight.setTextColor(Color.parseColor("#333333"));
        titlebar.imgLeft.setImageResource(R.mipmap.icon_back_black);
        // 沉浸式状态栏
        changeBarSyle(true);
        fl_bar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        fl_content.setBackgroundColor(Color.parseColor("#F5F5F5"));
        refreshLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    /**
     * Returning null makes initUi use its default vertical LinearLayoutManager.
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

    /**
     * false means initUi calls loadListData directly instead of animating a refresh.
     */
    @Override
    public boolean autoRefresh() {
        return false;
    }

    /**
     * Returning false disables only pull-down refresh; pull-up loading is unaffected.
     */
    @Override
    public boolean canRefresh() {
        return true;
    }
}
