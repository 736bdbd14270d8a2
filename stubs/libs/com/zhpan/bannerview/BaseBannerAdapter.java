/**
 * Stand-in for the zhpan BannerViewPager library (not served by any registry): the ViewPager2
 * adapter of a banner. Subclasses give the page layout, create the holder and bind the data.
 * When looping, the adapter reports many copies of the data so the pager can go on in both
 * directions; positions handed to subclasses and listeners are always real data positions.
 */
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /** Copies of the data offered to the pager when looping. */
    private static final int LOOP_COPIES = 1000;

    private final List<T> mList = new ArrayList<>();
    private boolean mCanLoop;
    private BannerViewPager.OnPageClickListener mPageClickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        // ViewPager2 only accepts pages that fill it.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(params);
        return createViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final int realPosition = getRealPosition(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(realPosition);
                }
            }
        });
        onBind(holder, mList.get(realPosition), realPosition, mList.size());
    }

    @Override
    public int getItemCount() {
        if (isLooping()) {
            return mList.size() * LOOP_COPIES;
        }
        return mList.size();
    }

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        mPageClickListener = listener;
    }

    int getListSize() {
        return mList.size();
    }

    int getRealPosition(int position) {
        return mList.isEmpty() ? 0 : position % mList.size();
    }

    /** The pager position showing the first item: the middle copy when looping. */
    int getStartPosition() {
        if (!isLooping()) {
            return 0;
        }
        return mList.size() * (LOOP_COPIES / 2);
    }

    private boolean isLooping() {
        return mCanLoop && mList.size() > 1;
    }
}
