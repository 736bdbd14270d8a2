/*
 * Builds the user's profile page: name and avatar, asset amounts, order shortcuts and a grid of
 * feature entries. initData starts three requests without waiting on each other: user info, assets
 * and a group-buy summary. Each one writes only its own views when it succeeds, so they may finish
 * in any order. A launch mode read from DefalutSp, where "1" hides money-related views and
 * entries, shapes both the header and the grid. Pull-to-refresh, login and user-info events rerun
 * initData, while becoming visible and withdraw or red-packet events rerun only the assets
 * request.
 */
package com.app.android.myapplication.luckyBuy;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.HappyBuyApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.person.message.MessageHomeActivity;
import com.app.android.myapplication.person.PersonIncomeRecordActivity;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.fightGroup.FGBalanceWithdrawActivity;
import com.app.android.myapplication.fightGroup.FGMyBalanceActivity;
import com.app.android.myapplication.fightGroup.JFBalanceActivity;
import com.app.android.myapplication.fightGroup.PerformanceRewardsActivity;
import com.app.android.myapplication.fightGroup.data.MyFightGroupData;
import com.app.android.myapplication.fightGroup.order.FGOrderActivity;
import com.app.android.myapplication.fightGroup.score.DeductionActivity;
import com.app.android.myapplication.fightGroup.score.FGScoreActivity;
import com.app.android.myapplication.home.SettingActivity;
import com.app.android.myapplication.luckyBuy.adapter.MineBottomAdapter;
import com.app.android.myapplication.luckyBuy.data.HBAssetsBean;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.MineBottomBean;
import com.app.android.myapplication.mall.order.OrderActivity;
import com.app.android.myapplication.person.IdAuthInfoActivity;
import com.app.android.myapplication.person.invite.InviteActivity;
import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.MyLogUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.NoDoubleClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class HBPersonFragment extends BaseFragment {

    @BindView(R.id.ll_hongbao)
    LinearLayout llHongbao;
    @BindView(R.id.ll_ding_gou)
    LinearLayout llDingGou;
    @BindView(R.id.ll_dai_ling_qu)
    LinearLayout llDaiLingQu;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_job_role)
    TextView tv_job_role;
    @BindView(R.id.tv_title_activity)
    TextView tvTitleActivity;
    @BindView(R.id.tv_will_take)
    TextView tvWillTake;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_title_order_list)
    TextView tvTitleOrderList;
    @BindView(R.id.fl_order_1)
    FrameLayout flOrder1;
    @BindView(R.id.fl_order_2)
    FrameLayout flOrder2;
    @BindView(R.id.fl_order_3)
    FrameLayout flOrder3;
    @BindView(R.id.fl_order_4)
    FrameLayout flOrder4;
    @BindView(R.id.fl_order_5)
    FrameLayout flOrder5;
    @BindView(R.id.view_order_list)
    ConstraintLayout viewOrderList;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_title_gp)
    TextView tvTitleGp;
    @BindView(R.id.tv_gp_order_1)
    TextView tvGpOrder1;
    @BindView(R.id.tv_gp_order_2)
    TextView tvGpOrder2;
    @BindView(R.id.tv_gp_order_3)
    TextView tvGpOrder3;
    @BindView(R.id.tv_gp_order_4)
    TextView tvGpOrder4;
    @BindView(R.id.view_gp_order)
    ConstraintLayout viewGpOrder;
    @BindView(R.id.view_activity)
    ConstraintLayout viewActivity;
    @BindView(R.id.tv_balance2)
    TextView tv_balance2;


    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    /**
     * Holds the last non-null user info received; only setData reads it, and a null reply leaves
     * it unchanged.
     */
    private UserBean userBean;

    @BindView(R.id.tv_exchange_record)
    TextView tvExchangeRecord;
    @BindView(R.id.mRecyclerView_icon)
    RecyclerView mRecyclerView_icon;
    /**
     * Both are replaced on every setAdapter call; the click listener reads the field, so positions
     * always index into the newest list.
     */
    private MineBottomAdapter mMineBottomAdapter;
    private ArrayList<MineBottomBean> mList;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_person_hb;
    }

    @Override
    public void initUi() {
        // A pull rereads everything through initData, not just the assets. Load-more is switched
        // off below, so pull-down is the only gesture the layout answers.
        baseSmart.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        //没有更多
        baseSmart.setEnableLoadMore(false);
        baseSmart.finishLoadMoreWithNoMoreData();
    }


    @Override
    public void initData() {
        // A null reply returns early, so the previous name and avatar stay on screen.
        CommonContrl.getUserInfo(rxManager, data -> {
            if (data == null) return;
            userBean = data;
            setData();
        });
        // These two requests start right away and do not wait for the user info reply.
        getBalance();
        getLucky();

        String launchHow = DefalutSp.getLaunchHow();
        // Mode "1" hides recharge, withdraw, the red-packet row and the fourth group-order tab.
        // tv1 and tvBalance become INVISIBLE rather than GONE, so they keep their space and the
        // header does not shift.
        if (launchHow.equals("1")) {
            tvRecharge.setVisibility(View.GONE);
            tvWithdraw.setVisibility(View.GONE);
            llHongbao.setVisibility(View.GONE);

            tvGpOrder4.setVisibility(View.GONE);
            tv1.setVisibility(View.INVISIBLE);
            tvBalance.setVisibility(View.INVISIBLE);

        } else {
            // Every view is set back to visible here, so a rerun of initData always leaves the
            // header matching the current mode.
            tvRecharge.setVisibility(View.VISIBLE);
            tvWithdraw.setVisibility(View.VISIBLE);
            llHongbao.setVisibility(View.VISIBLE);

            tvGpOrder4.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);


        }

        // These listeners are set again on each initData run, replacing the old ones. They open
        // the same group-order tabs, 0 and 3, as tvGpOrder1 and tvGpOrder4.
        llDingGou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FGOrderActivity.starter(mActivity, 0);
            }
        });
        llDaiLingQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FGOrderActivity.starter(mActivity, 3);
            }
        });
    }


    /**
     * Runs on every successful group-buy summary, building a fresh adapter and list each time.
     * Which entries appear depends on the launch mode and perform_show. For example, launchHow "1"
     * with perform_show "0" leaves three entries: coupons, customer service and settings, on a
     * single row.
     */
    private void setAdapter(String perform_show) {
        mMineBottomAdapter = new MineBottomAdapter();
        // Four columns, so the full list of nine entries wraps onto a second row.
        mRecyclerView_icon.setLayoutManager(new GridLayoutManager(requireActivity(), 4) {
        });
        mList = new ArrayList<>();
        String launchHow = DefalutSp.getLaunchHow();
        // Entries left out in mode "1" are skipped here and below, so later entries move up and
        // positions differ between modes.
        if (!launchHow.equals("1")) {
            mList.add(new MineBottomBean(R.drawable.ic_hb_person_7, "余额明细"));
            mList.add(new MineBottomBean(R.drawable.ic_hb_person_7, "商城收益"));
        }

        mList.add(new MineBottomBean(R.drawable.ic_dkouj, "优惠劵"));

        if (!launchHow.equals("1")) {
            mList.add(new MineBottomBean(R.drawable.ic_dkouj, "拼团积分"));
        }

        if (!launchHow.equals("1")) {
            mList.add(new MineBottomBean(R.drawable.ic_hb_person_9, "收货地址"));
        }

        mList.add(new MineBottomBean(R.drawable.ic_hb_person_10, "联系客服"));

        if (!launchHow.equals("1")) {
            mList.add(new MineBottomBean(R.drawable.ic_jfmx, "积分明细"));
        }

        // Only "1" adds the contribution-reward entry, always just before settings; any other
        // value leaves it out.
        if (perform_show.equals("1")) {
            mList.add(new MineBottomBean(R.drawable.ic_hb_yjbb, "贡献奖励"));
        }

        // Settings is added last in every mode.
        mList.add(new MineBottomBean(R.drawable.ic_hb_person_11, "设置"));
        mMineBottomAdapter.setNewData(mList);
        mRecyclerView_icon.setAdapter(mMineBottomAdapter);





        // Entries are told apart by comparing titles, not positions. A title renamed in the list
        // above must also be renamed in its branch here, or tapping that entry does nothing.
        mMineBottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter that was just built on mList, so the two stay in
                // step.
                MineBottomBean bean = mList.get(position);
                if (bean.title.equals("余额明细")) {
                    FGMyBalanceActivity.start(mActivity, 1, false);
                }
                if (bean.title.equals("商城收益")) {
                    FGMyBalanceActivity.start(mActivity, 2, false);
                }
                if (bean.title.equals("优惠劵")) {
                    DeductionActivity.start(mActivity);
                }
                if (bean.title.equals("拼团积分")) {
                    FGScoreActivity.start(mActivity);
                }
                if (bean.title.equals("收货地址")) {
                    AddressManageActivity.toAdressManageActivity(mActivity, false, null);
                }
                if (bean.title.equals("联系客服")) {
                    // The ConsultSource labels where the chat was opened from; Unicorn then opens
                    // its customer-service screen with it.
                    ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
                    Unicorn.openServiceActivity(mActivity, "优品汇客服", source);


                }

                if (bean.title.equals("积分明细")) {
                    JFBalanceActivity.start(mActivity);
                }


                if (bean.title.equals("贡献奖励")) {
                    PerformanceRewardsActivity.start(mActivity);
                }


                if (bean.title.equals("设置")) {
                    SettingActivity.start(mActivity);
                }
            }
        });
    }


    /**
     * On success this rebuilds the whole feature grid and sets the market and job-role labels. It
     * runs on every initData, so each refresh, login or user-info event rebuilds the grid.
     */
    private void getLucky() {
        RetrofitClient.createApi(FGApiStore.class).lucky()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<MyFightGroupData>(rxManager) {
                    @Override
                    protected void onSuccess(MyFightGroupData data) {
                        // deduct_balance is shown as received, not passed through
                        // StringUtils.format2 like the assets amounts.
                        tv_balance2.setText(data.deduct_balance);

                        setAdapter(data.perform_show);

                        String market = data.market;// 0-无 1-S服务商 2-Y服务商 3-Q服务商

                        // A code outside the listed cases matches no branch, so the label keeps
                        // whatever visibility and text it had before.
                        switch (market) {
                            case "0":
                                tv_market.setVisibility(View.GONE);
                                break;
                            case "1":
                                tv_market.setVisibility(View.VISIBLE);
                                tv_market.setText("S服务商");
                                break;
                            case "2":
                                tv_market.setVisibility(View.VISIBLE);
                                tv_market.setText("Y服务商");
                                break;
                            case "3":
                                tv_market.setVisibility(View.VISIBLE);
                                tv_market.setText("Q服务商");
                                break;
                        }


                        String job_role = data.job_role;// 0-不是工作人员 1-工作室 2-运营中心
                        // As with the market label, an unlisted role code leaves tv_job_role as it
                        // was.
                        switch (job_role) {
                            case "0":
                                tv_job_role.setVisibility(View.GONE);
                                break;
                            case "1":
                                tv_job_role.setVisibility(View.VISIBLE);
                                tv_job_role.setText("工作室");
                                break;
                            case "2":
                                tv_job_role.setVisibility(View.VISIBLE);
                                tv_job_role.setText("运营中心");
                                break;
                        }
                    }
                });
    }

    /**
     * The only request composed with bindRefresh on baseSmart, which ties it to the
     * pull-to-refresh layout. onVisible also calls it, so it runs more often than the other two
     * requests.
     */
    private void getBalance() {
        RetrofitClient.createApi(HappyBuyApi.class).userAssets()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.bindRefresh(baseSmart))
                .subscribe(new BaseObserver<HBAssetsBean>(rxManager) {
                    @Override
                    protected void onSuccess(HBAssetsBean bean) {
                        // Each of the four amounts is passed through StringUtils.format2 before it
                        // is displayed.
                        tvBalance.setText(StringUtils.format2(bean.balance));
                        tvFreeze.setText(StringUtils.format2(bean.freeze_money));
                        tvWillTake.setText(StringUtils.format2(bean.not_red_packet));
                        tvReceived.setText(StringUtils.format2(bean.red_packet));
                    }
                });
    }


    /**
     * Called only after a non-null user info reply. The ID gets an "ID:" prefix, and the avatar
     * falls back to ic_default_img.
     */
    private void setData() {
        tvName.setText(userBean.getName());
        tvUid.setText("ID:" + userBean.getId());
        GlideUtil.loadImage(ivHead, userBean.getAvatar(), mActivity, R.drawable.ic_default_img);
    }


    @Override
    public void initListener() {
        DefalutSp.getLaunchHow();
        // The received red packets open the income records; the message icon the notice types.
        ((View) tvReceived.getParent()).setOnClickListener(v -> PersonIncomeRecordActivity.start(mActivity, 1));
        rootView.findViewById(R.id.iv_message).setOnClickListener(v -> startActivity(new Intent(mActivity, MessageHomeActivity.class)));
        // The four shop-order frames open OrderActivity on tabs 0 to 3. NoDoubleClickListener
        // screens out repeated taps so that one screen opens per tap.
        flOrder1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //全部订单
                OrderActivity.startOrderActivity(mActivity, 0);
            }
        });
        flOrder2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //代付款
                OrderActivity.startOrderActivity(mActivity, 1);
            }
        });
        flOrder3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //已完成
                OrderActivity.startOrderActivity(mActivity, 2);
            }
        });
        flOrder4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //秒排订单
                OrderActivity.startOrderActivity(mActivity, 3);
            }
        });

        // Recharge and withdraw are hidden in launch mode "1", so these listeners only fire in the
        // other modes.
        tvRecharge.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
//				充值
                HBRechargeActivity.start(mActivity);
            }
        });
        tvWithdraw.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
//				提现
                FGBalanceWithdrawActivity.start(mActivity);
            }
        });

        tvAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                IdAuthInfoActivity.start(mActivity);
            }
        });
        ivInvite.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                InviteActivity.start(mActivity);
            }
        });

        // Group-order tabs 0 to 3. Tabs 0 and 3 are also reachable through the llDingGou and
        // llDaiLingQu rows set in initData.
        tvGpOrder1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FGOrderActivity.starter(mActivity, 0);
            }
        });
        tvGpOrder2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
//				待付款
                FGOrderActivity.starter(mActivity, 1);
            }
        });
        tvGpOrder3.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
//				待成团
                FGOrderActivity.starter(mActivity, 2);
            }
        });
        tvGpOrder4.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
//				待领取
                FGOrderActivity.starter(mActivity, 3);
            }
        });
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
    }

    /**
     * Each time the fragment becomes visible only the assets are requested again, not the user
     * info or the grid. onEvent reuses this method for withdraw and red-packet events.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        MyLogUtils.e("--------------onVisible");
        getBalance();
    }

    @Override
    public boolean needLazyload() {
        return true;
    }

    /**
     * Withdraw and red-packet events end in onVisible, so they only refresh the assets amounts. A
     * login or a user-info change reruns initData, so the name and avatar reload as well.
     */
    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        // super.onEvent runs first. Any event not matched below is ignored by this fragment.
        if (event instanceof KSEventBusBean.RefreshUserInfo) {
            //刷新用户信息
            initData();
        } else if (event instanceof KSEventBusBean.FGWithdrawSuccess) {
            //提现成功
            onVisible();
        } else if (event instanceof KSEventBusBean.ReceiveRedPacket) {
            //领取到红包之后, 更新余额
            onVisible();
        } else if (event instanceof KSEventBusBean.LoginSuccess) {
            // Login reloads the full page, just like a user-info change.
            initData();
        }
    }
}
