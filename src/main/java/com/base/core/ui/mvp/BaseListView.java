/*
 * Declares what a list screen supplies to a shared list setup: adapter, decoration, layout
 * manager, header, refresh switches and a hook that loads data.
 */
package com.base.core.ui.mvp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface BaseListView {

    BaseQuickAdapter getAdapter();

    RecyclerView.ItemDecoration getItemDecoration();

    RecyclerView.LayoutManager getLayoutManager();

    //是否刷新的方式
    boolean canRefresh();

    View getHeaderView();
    //自动刷新
    boolean autoRefresh();

    void loadListData();


}
