/*
 * Centered dialog that lists the given PaymentBean entries in a ChooseBankAdapter, lets the user
 * pick one, and on confirm hands the picked item to the caller's OnClick before dismissing. The
 * add button instead opens FGBalanceWithdrawBindActivity with the same type and closes the dialog.
 * The type value is passed to the adapter and, when it is 2, also changes the title and add-button
 * text.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.FGBalanceWithdrawBindActivity;
import com.app.android.myapplication.fightGroup.adapter.ChooseBankAdapter;
import com.app.android.myapplication.fightGroup.data.PaymentBean;
import com.base.core.ui.BaseDialog;

import java.util.List;

/**
 * 钱包管理提现选择的放法
 */
public class ChooseBankDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private List<PaymentBean> mList;
    private OnClick mOnClick;
    private int type;

    public ChooseBankDialog(Context context, List<PaymentBean> list, OnClick onClick, int type) {
        super(context, Gravity.CENTER);
        mList = list;
        mOnClick = onClick;
        this.type = type;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_choose_bank;
    }

    @Override
    protected void initView() {
        // Only type 2 changes the labels; every other type keeps the texts from the layout.
        if (type == 2) {
            tvTitle.setText("绑定提现支付宝");
            tvAdd.setText("添加新支付宝");
        }
        ChooseBankAdapter adapter = new ChooseBankAdapter(type);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(mList);
        // A tap only moves the adapter's selection; nothing reaches the caller until confirm.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectPosition(position);
        });
        tvConfirm.setOnClickListener(v -> {
            // The selection is read at confirm time, so it reflects the last row tapped.
            mOnClick.onClick(adapter.getSelectItem());
            dismiss();

        });
        ivClose.setOnClickListener(v -> dismiss());

        tvAdd.setOnClickListener(v -> {
            // Passes null as the third argument and closes without calling mOnClick, so the caller
            // gets no item from this path.
            FGBalanceWithdrawBindActivity.start(context, type, null);
            dismiss();
        });
    }

    @Override
    protected boolean isMach() {
        return true;
    }


    public interface OnClick {
        void onClick(PaymentBean data);
    }

}
