/*
 * Lists payment cards for selection. One row, chosen by position, carries a check mark, and the
 * account number is shown in short or full form depending on the constructor type.
 */
package com.app.android.myapplication.fightGroup.adapter;

import android.view.View;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 * 选择银行卡
 * </pre>
 */
public class ChooseBankAdapter extends BaseQuickAdapter<PaymentBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until setSelectPosition is called.
     */
    private int mSelectPosition = 0;

    /**
     * 类型：1 显示账号后四位，2 显示完整账号
     */
    private int type;

    public ChooseBankAdapter(int type) {
        super(R.layout.item_choose_bank);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentBean item) {
        helper.getView(R.id.iv_select).setVisibility(helper.getLayoutPosition() == mSelectPosition ? View.VISIBLE : View.GONE);
        if (type == 1) {
            // Keeps the last four characters, e.g. bank A with number 12345678 shows as A(5678),
            // so the number needs at least four characters. A type other than 1 or 2 sets no text.
            helper.setText(R.id.tv_bank,
                    item.getBank() + "(" + item.getNumber().substring(item.getNumber().length() - 4) + ")");
        } else if (type == 2) {
            helper.setText(R.id.tv_bank, item.getBank() + "(" + item.getNumber() + ")");
        }
    }

    /**
     * Redraws every row so the old mark is cleared and the new one drawn.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public PaymentBean getSelectItem() {
        return getItem(mSelectPosition);
    }
}
