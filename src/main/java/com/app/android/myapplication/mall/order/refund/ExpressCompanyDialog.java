/*
 * Bottom dialog that lists express companies from the stored config and reports the tapped
 * company's name and code to a listener. initView binds a CompanyAdapter to the recycler view and
 * fills it from KsstoreSp's config. An item tap calls the OnClick callback and then closes the
 * dialog, while the close icon only closes it. setOnClick must be called before the user can tap
 * an item, since the tap handler calls the callback without checking it.
 */
package com.app.android.myapplication.mall.order.refund;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.mall.order.CompanyAdapter;
import com.base.core.ui.BaseDialog;
import com.example.common.widgets.MaxHeightRecyclerView;

import java.util.Map;

public class ExpressCompanyDialog extends BaseDialog {
    /**
     * Created in initView; the tap handler reads rows back from it by position.
     */
    private CompanyAdapter mAdapter;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.recycler_view)
    MaxHeightRecyclerView recycler_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the company map's "value" entry as name and its "code" entry as code, both as
     * strings.
     */
    public interface OnClick{
        void onClick(String name,String code);
    }

    public ExpressCompanyDialog(Context context) {
        super(context, Gravity.BOTTOM);
    }


    @Override
    protected void initView() {
        mAdapter = new CompanyAdapter();
        mAdapter.bindToRecyclerView(recycler_view);
        mAdapter.setNewData(KsstoreSp.getConfig().getExpress_list());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are treated as maps; each must hold non-null "value" (the name) and "code"
            // entries, or toString throws.
            Map<String,Object> map = mAdapter.getData().get(position);
            onClick.onClick(map.get("value").toString(),map.get("code").toString());
            // Dismissal comes after the callback, so the callback runs while the dialog is still
            // showing.
            dismiss();
        });
        //关闭弹框
        iv_close.setOnClickListener(v -> dismiss());
        // The layout is the same one RefundReasonDialog uses, so each dialog sets its own title
        // here.
        tv_title.setText("请选择物流公司");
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
