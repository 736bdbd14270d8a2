/*
 * Shows a success screen after a group join, with the fixed title "参与成功". Its one action is the
 * look-detail link: it opens the group order list and closes this screen, so back from that list
 * does not return here. Views are bound from activity_join_success, and initData does nothing.
 */
package com.app.android.myapplication.fightGroup;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.adapter.FGMemberListAdapter;
import com.app.android.myapplication.fightGroup.data.PayResultBean;
import com.app.android.myapplication.fightGroup.order.FGOrderActivity;
import com.app.android.myapplication.mall.data.Sku;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.DensityUtil;
import com.example.common.widgets.NoDoubleClickListener;

public class JoinSuccessActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.view_head)
    LinearLayout viewHead;
    @BindView(R.id.rv_join_member)
    RecyclerView rvJoinMember;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.view_join_member)
    LinearLayout view_join_member;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    private FGMemberListAdapter mAdapter;
    private Sku selectSku;
    private PayResultBean resultBean;

    /**
     * Two 30×30 dp sizes, converted to pixels by DensityUtil when the activity object is built.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
    private LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
    private int type;

    /**
     * Starts the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JoinSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_join_success;
    }

    @Override
    public void initUi() {
        // The only setup is the title text; the bound views keep what the layout defines.
        base_title.setDefalutTtitle("参与成功");
    }

    @Override
    public void initListener() {
        tvLookDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Opens the order screen with argument 0 before finish(), so the user ends on the
                // order list.
                FGOrderActivity.starter(mActivity, 0);
                finish();
            }
        });
    }

    /**
     * Left empty, so this screen makes no request of its own.
     */
    @Override
    public void initData() {
    }

}
