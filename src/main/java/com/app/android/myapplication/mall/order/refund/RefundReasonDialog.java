/*
 * Bottom dialog that lists reason strings from the stored config and hands the tapped reason to a
 * listener, then closes. The constructor records type, and initView uses it to pick the reason
 * list, binds a SelectCommonAdapter to the recycler view, and wires item taps and the close icon.
 * setOnClick must be called before a reason can be tapped.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.base.core.ui.BaseDialog;
import com.example.common.widgets.MaxHeightRecyclerView;

public class RefundReasonDialog extends BaseDialog {
    private SelectCommonAdapter mAdapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView recycler_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OnClick onClick;
    /**
     * Selects the list: 1 gives refund reasons, any other value gives return reasons.
     */
    private int type;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void onClick(String reason);
    }

    public RefundReasonDialog(Context context,int type) {
        super(context, Gravity.BOTTOM);
        this.type = type;
    }

    @Override
    protected void initView() {
        mAdapter = new SelectCommonAdapter();
        mAdapter.bindToRecyclerView(recycler_view);
        // Example: new RefundReasonDialog(context, 2) skips this branch and shows
        // getReturnReason().
        if(type==1){
            mAdapter.setNewData(KsstoreSp.getConfig().getRefundReason());
        }else{
            mAdapter.setNewData(KsstoreSp.getConfig().getReturnReason());
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The reason string passed on is the adapter's item at the tapped position.
            onClick.onClick(mAdapter.getItem(position));
            dismiss();
        });
        //关闭弹框
        iv_close.setOnClickListener(v -> dismiss());
        tv_title.setText("退款原因");
    }

    @Override
    protected boolean isMach() {
        return true;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_live_category;
    }
}
