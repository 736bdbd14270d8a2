/*
 * Base for BaseQuickAdapter adapters: each constructor passes its arguments up and then calls an
 * empty init. convert binds the adapter's ButterKnife fields to the row being drawn, so subclasses
 * should call super.convert.
 */
package com.base.core.ui;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseCompatAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseCompatAdapter(int layoutResId, List<T> data ) {
        super(layoutResId, data);
        init();
    }

    public BaseCompatAdapter(List<T> data) {
        super(data);
        init();
    }

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    private void init() {
    }

    @Override
    protected void convert(K helper, T item) {
        ButterKnife.bind(this, helper.itemView);
    }


}
