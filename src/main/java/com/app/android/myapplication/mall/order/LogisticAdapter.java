/*
 * Draws each tracking entry as a row of a vertical timeline. The first row is highlighted with the
 * dark red line colour and the coloured dot, and has no connector above it. Later rows use the
 * grey line and the grey dot. The last row drops its lower line. With three entries, row 0 is red
 * with no top line, row 1 is grey, and row 2 is grey with no line below.
 */
package com.app.android.myapplication.mall.order;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.data.LogisticBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LogisticAdapter extends BaseQuickAdapter<LogisticBean, BaseViewHolder> {


    public LogisticAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticBean item) {
        View view = helper.getView(R.id.line);
        ImageView imgDot = helper.getView(R.id.img_dot);


        // Rows are recycled, so both branches set every property to undo what a previous binding
        // left.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.line_top, false);
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.dark_red));
            imgDot.setImageResource(R.drawable.img_wuliu_tips);
        } else {
            helper.setVisible(R.id.line_top, true);
            view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.comm_line));
            imgDot.setImageResource(R.drawable.img_wuliu_tips_gray);
        }
        // BaseViewHolder.setGone takes a visibility flag, so false makes the line GONE on the last
        // row and true restores it elsewhere.
        if (helper.getLayoutPosition() == mData.size()-1) {
            helper.setGone(R.id.line, false);
        } else {
            helper.setGone(R.id.line, true);
        }
        helper.setText(R.id.tv_title, item.getDesc());
        helper.setText(R.id.tv_time, item.getTime());
    }
}
