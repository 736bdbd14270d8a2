/*
 * Shows one group-buy product fetched by id. initUi reads the id from the launching Intent,
 * initData requests the product and stores it in goodsDetailBean, and setUi and setuiData then
 * fill the banner, prices, participant avatars and an HTML description. Both buy buttons check the
 * loaded product, its stock and server flags before either opening the SKU dialog or going
 * straight to FGSurePayActivity. selectSku, addressBean and goodsDetailBean are shared by the
 * listeners, the SKU dialog callback and EventBus events, so a SKU or address chosen once is
 * reused by later purchases.
 */
package com.app.android.myapplication.fightGroup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.VideoActivity;
import com.app.android.myapplication.bean.VideoBean;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.app.android.myapplication.fightGroup.dialog.FGGoodsSkuDialog;
import com.app.android.myapplication.mall.adress.AddressManageActivity;
import com.app.android.myapplication.mall.data.AddressBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.settlement.CommonTipDialog;
import com.base.core.EmptyUtils;
import com.base.core.config.EventBusBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.banner.BannerTool;
import com.example.common.banner.FigureIndicatorView;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.ConvertUtils;
import com.example.common.utils.DensityUtil;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.MarkDownUtils;
import com.example.common.utils.MyLogUtils;
import com.example.common.utils.StringUtils;
import com.example.common.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.base.IIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FGGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.product_spe_web)
    WebView productSpeWeb;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_top_indicator)
    TextView tv_top_indicator;
    @BindView(R.id.baner)
    BannerViewPager baner;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;
    @BindView(R.id.tv_join_num)
    TextView tv_join_num;
    @BindView(R.id.view_head)
    LinearLayout viewHead;
    @BindView(R.id.tv_auto_buy)
    TextView tv_auto_buy;
    @BindView(R.id.tv_hand_buy)
    TextView tv_hand_buy;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    /**
     * Null until the detail request succeeds; each buy button checks it and, while it is null,
     * re-runs initData instead of acting.
     */
    private FGGoodsBean goodsDetailBean;
    /**
     * Last SKU picked in the dialog; once set, both buy paths skip the dialog and pass it straight
     * to the payment screen.
     */
    private Sku selectSku = null;
    /**
     * Product id sent to the detail request; stays 0 when the launching Intent has no "id" extra,
     * because initUi only assigns it when the extra is present.
     */
    private int id;
    /**
     * Delivery address, set from an address-picker result or a SelectedAddress event and handed to
     * the payment screen; it can still be null when a purchase starts.
     */
    private AddressBean addressBean;
    /**
     * Size for the first avatar in the participant row: a 30dp square with no margin.
     */
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dp2px(30.0F), DensityUtil.dp2px(30.0F));
    /**
     * Size for every later avatar; setuiData gives it a -12dp left margin so each avatar overlaps
     * the one before it. One instance is shared by all those views.
     */
    private LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtil.dp2px(30.0F), DensityUtil.dp2px(30.0F));
    /**
     * Kept so showBuyDialog can dismiss an earlier picker before it opens a new one.
     */
    private FGGoodsSkuDialog skuDialog;

    /**
     * The id travels as an int extra under "id", which initUi reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, FGGoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_goods_detail_fg;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void initUi() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getIntExtra("id", -1);
        }
        base_title.setVisibility(View.GONE);
        TransparentBar(base_title);
    }

    @Override
    public void initData() {
        // handleResult unwraps the response and requestWithDlg shows a loading dialog; only
        // onSuccess touches the UI, so a failed request leaves goodsDetailBean and the screen
        // unchanged.
        RetrofitClient.createApi(FGApiStore.class)
                .getFGGoodsDetail(id)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<FGGoodsBean>(rxManager) {
                    @Override
                    protected void onSuccess(FGGoodsBean data) {
                        goodsDetailBean = data;
                        setUi();
                    }
                });
    }

    /**
     * Runs only from a successful fetch, so it assumes goodsDetailBean is non-null.
     */
    private void setUi() {
        List<String> banerPicList = goodsDetailBean.getPics();
        // A non-empty video URL selects the video banner (the cover first; tapping it plays the
        // video) and anything else selects the picture banner.
        if (!TextUtils.isEmpty(goodsDetailBean.getVideo_url())) {
            setVideoBannerProduct(mActivity, baner, banerPicList, goodsDetailBean.getVideo_url(), goodsDetailBean.getCover());
        } else {
            BannerTool.setBannerProduct(mActivity, baner, banerPicList);
        }
        tvName.setText(goodsDetailBean.getName());
        //详情
        setuiData();
        productSpeWeb.getSettings().setJavaScriptEnabled(true);
        // The details text is converted to HTML and loaded inline with no base URL, with
        // JavaScript enabled on the WebView just before.
        String mark = MarkDownUtils.getHtmlData(goodsDetailBean.getDetails());
        productSpeWeb.loadDataWithBaseURL(null,
                "" + mark, "text/html", "utf-8", null);
        ivShare.setVisibility(View.GONE);
        ivShare.setOnClickListener(v -> {
        });
        tvTip.setText(goodsDetailBean.tips);
        tvTishi.setText(goodsDetailBean.tips2);

    }


    /**
     * Clears viewHead before adding avatars, so a reload after a pay-success event does not
     * duplicate them.
     */
    private void setuiData() {
        tvPrice.setText("¥" + goodsDetailBean.getGroup_price());
        tv_old_price.setText("¥" + goodsDetailBean.getPrice());
        // setFlags replaces all paint flags with strike-through, crossing out the original price
        // beside the group price.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_freight.setText(StringUtils.goodsFreight(0.0, goodsDetailBean.getNote()));
        tv_join_num.setText("已有" + ConvertUtils.numberConvertW(goodsDetailBean.getSales_volume()) + "人参与");
        viewHead.removeAllViews();//清除之前添加的所有view
        layoutParams1.setMargins(DensityUtil.dp2px(-12.0F), 0, 0, 0);
        // Caps the avatar row at 10: with 14 join users the loop draws 10, with 3 it draws 3, with
        // none it draws nothing.
        int joinNum = goodsDetailBean.getJoin_users().size();
        if (goodsDetailBean.getJoin_users().size() > 10) {
            joinNum = 10;
        }
        for (int i = 0; i < joinNum; i++) {
            RoundedImageView view = new RoundedImageView(mActivity);
            view.setOval(true);
            view.setLayoutParams(layoutParams);
            GlideUtil.loadImageUser(mActivity, goodsDetailBean.getJoin_users().get(i).getAvatar(), view);
            // Index 0 keeps the plain layoutParams; from index 1 on, the overlapping params
            // replace them.
            if (i > 0) {
                view.setLayoutParams(layoutParams1);//调用setlayoutparams
            }
            viewHead.addView(view);
        }
        // When auto_buy is 4 the auto-join button is hidden and the manual button takes the red
        // background.
        if (goodsDetailBean.getAuto_buy() == 4) {
            tv_auto_buy.setVisibility(View.GONE);
            tv_hand_buy.setBackgroundResource(R.drawable.corners_red_22);
        }

    }

    /**
     * openType -1 (from tapping the spec label) only records the choice and updates the label; any
     * other openType also starts payment with buyType, which the callers set to 0 for manual and 1
     * for auto. Returns silently before the product has loaded.
     */
    private void showBuyDialog(int openType, int buyType) {
        if (EmptyUtils.isEmpty(goodsDetailBean))
            return;
        // Keeps at most one picker alive at a time.
        if (skuDialog != null) {
            skuDialog.dismiss();
            skuDialog = null;
        }
        skuDialog = new FGGoodsSkuDialog(mActivity, openType);
        // The callback stores the returned sku even when it is empty, clearing an earlier choice,
        // and then shows an error instead of continuing.
        skuDialog.setData(goodsDetailBean, selectSku, null, 1, (sku, parity, num) -> {
            selectSku = sku;
            if (EmptyUtils.isEmpty(sku)) {
                showError("请选择规格");
                return;
            }
            String key_value = "";
            // Joins the attributes as "key:value" pairs separated by two spaces; for example
            // colour:red and size:M give "colour:red  size:M".
            for (int i = 0; i < selectSku.getAttributes().size(); i++) {
                if (i == 0) {
                    key_value = selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();
                } else {
                    key_value = key_value + "  " + selectSku.getAttributes().get(i).getKey() + ":" + selectSku.getAttributes().get(i).getValue();
                }
            }
            tv_good_type.setText(key_value);
            // Select-only mode stops here, leaving the stored SKU for the next buy tap.
            if (openType == -1) {
                return;
            }
            FGSurePayActivity.start(mActivity, addressBean, goodsDetailBean, buyType, selectSku);

        }, rxManager);
        skuDialog.show();
    }


    @Override
    public void initListener() {
        iv_back.setOnClickListener(v -> finish());
        // The chosen address comes back through onActivityResult with result code 1000.
        tv_address.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AddressManageActivity.toAdressManageActivity(mActivity, true, addressBean);
            }
        });
        tvKefu.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //设置聊天来源 （选填）：
                ConsultSource source = new ConsultSource("设置界面", "设置界面", "custom information string");
                //访问客服并设置聊天来源
                Unicorn.openServiceActivity(mActivity, "乐选商城客服", source);
            }
        });
        // Auto-join needs a loaded product and stock; then, when video_status is "1" and the video
        // list is non-empty, the user is asked to watch those videos first, otherwise goodes
        // continues.
        tv_auto_buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {


                if (goodsDetailBean == null) {
                    initData();
                    return;
                }
                if (goodsDetailBean.getStock() <= 0) {
                    showTipDialog("来晚一步，商品已被抢空啦");
                    return;
                }

                String video_status = goodsDetailBean.video_status;
                if (goodsDetailBean.video_status.equals("1") && goodsDetailBean.getVideo().size() > 0) {
                    CommonTipDialog dialog = new CommonTipDialog(mActivity);
                    dialog.setOnClick(() -> VideoActivity.launch(FGGoodsDetailActivity.this, goodsDetailBean.getVideo()));
                    dialog.show();
                    dialog.setInfoTxt("请先观看精选视频哦～");
                    dialog.setGiveUpTxt("取消");
                    dialog.setContinueTxt("去观看");
                } else {
                    goodes();

                }
            }
        });

        tv_hand_buy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (goodsDetailBean == null) {
                    initData();
                    return;
                }
                // When the remote config switch is "on" and watch_video is 0 or less, confirming
                // the prompt posts a sticky event and closes this screen before any stock or buy
                // check.
                if (KsstoreSp.getConfig().getSgExtraSpellNumSwitch().equals("on") && goodsDetailBean.getWatch_video() <= 0){
                    CommonTipDialog dialog = new CommonTipDialog(mActivity);
                    dialog.setOnClick(() -> {
                        EventBus.getDefault().postSticky(new KSEventBusBean.StoreUpgradeWatchHandpickVideoEvent());
                        finish();
                    });
                    dialog.show();
                    dialog.setInfoTxt("请先观看精选视频哦～");
                    dialog.setGiveUpTxt("取消");
                    dialog.setContinueTxt("去观看");
                    return;
                }
                if (goodsDetailBean.getStock() <= 0) {
                    showTipDialog("来晚一步，商品已被抢空啦");
                    return;
                }
                // buy 1 buys with buyType 0, reusing the stored SKU or opening the picker; 0 and 2
                // only show a tip dialog; any other value does nothing.
                switch (goodsDetailBean.getBuy()) {
                    case 0:
                        showTipDialog("您已开启自动参与哦～");
                        break;
                    case 1:
                        if (selectSku != null) {
                            FGSurePayActivity.start(mActivity, addressBean, goodsDetailBean, 0, selectSku);
                        } else {
                            showBuyDialog(1, 0);
                        }
                        break;
                    case 2:
                        showTipDialog("今日参与次数已用完哦～");
                        break;
                }
            }
        });
        // Opens the picker in select-only mode, so choosing a SKU here does not start payment.
        tv_good_type.setOnClickListener(v -> {
            showBuyDialog(-1, -1);
        });

    }

    /**
     * Branches on auto_buy: 0 offers to open FightGroupVIPActivity, 1 buys with buyType 1 using
     * the stored SKU or the picker, and other values such as 4 do nothing. Also called on an
     * isTimeUp event, where it needs goodsDetailBean already loaded.
     */
    private void goodes() {
        // 是否已经开通自动拼团   0 未开通  1,开通
        switch (goodsDetailBean.getAuto_buy()) {
            case 0:
                CommonTipDialog dialog = new CommonTipDialog(mActivity);
                dialog.setOnClick(() -> FightGroupVIPActivity.start(mActivity));
                dialog.show();
                dialog.setInfoTxt("开通开通自动卡\n可享受自动参与哦～");
                dialog.setGiveUpTxt("再想想");
                dialog.setContinueTxt("去开通");
                break;
            case 1:
                if (selectSku != null) {
                    FGSurePayActivity.start(mActivity, addressBean, goodsDetailBean, 1, selectSku);
                } else {
                    showBuyDialog(1, 1);
                }
                break;
        }
    }

    /**
     * Single-button notice; its text is set after show().
     */
    private void showTipDialog(String tip) {
        CommonTipDialog dialog = new CommonTipDialog(mActivity);
        dialog.show();
        dialog.setInfoTxt(tip);
        dialog.setOnlyOneBtn("知道了");
    }

    @Override
    protected void onDestroy() {
        try {
            baner.getChildAt(0);
        } catch (Exception ex) {
            MyLogUtils.d(ex.getMessage());
        }
        super.onDestroy();
        // Dismisses the shared bottom dialog from UIUtils if it is still showing, so it does not
        // stay up after this screen is destroyed.
        if (UIUtils.getBotDialog() != null && UIUtils.getBotDialog().isShowing()) {
            UIUtils.getBotDialog().dismiss();
        }
    }

    @Override
    public void onEvent(EventBusBean bean) {
        super.onEvent(bean);
        // FGPaySuccess refetches the product so stock and buy flags are current; SelectedAddress
        // only stores the address without changing the label.
        if (bean instanceof KSEventBusBean.FGPaySuccess) {
            initData();
        } else if (bean instanceof KSEventBusBean.SelectedAddress) {
            addressBean = ((KSEventBusBean.SelectedAddress) bean).addressBean;
        } else if (bean instanceof KSEventBusBean.isTimeUp) {
            goodes();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 carries the chosen address under "addressBean"; it is stored, broadcast
        // as SelectedAddress and shown, and data is assumed non-null here.
        if (resultCode == 1000) {
            addressBean = (AddressBean) data.getSerializableExtra("addressBean");
            EventBus.getDefault().post(new KSEventBusBean.SelectedAddress(addressBean));
            tv_address.setText(addressBean.getAddress());
        }
    }

    /**
     * The dark backdrop is added only for more than one image, so a single-image banner shows its
     * counter with no background.
     */
    public static IIndicator setupIndicatorView(Context mActivity, List<String> banarImageList) {

        FigureIndicatorView mFigureIndicatorView = new FigureIndicatorView(mActivity);
        if (banarImageList.size() > 1) {
            mFigureIndicatorView.setBackground(mActivity.getResources().getDrawable(R.drawable.shape_4d000000_8));
        }
        mFigureIndicatorView.setTextSize(mActivity.getResources().getDimensionPixelSize(R.dimen._10dip));
        return mFigureIndicatorView;
    }

    /**
     * The cover goes in front of the pictures, so page 0 is the video: with 3 pictures the banner
     * has 4 pages, and only tapping page 0 opens VideoActivity with a one-item list. context must
     * be an Activity because of the cast.
     */
    public static void setVideoBannerProduct(Context context, final BannerViewPager banner, List<String> imgs,
                                             String videoUri, String videoIcon) {
        List<String> pages = new ArrayList<>();
        pages.add(videoIcon);
        pages.addAll(imgs);
        banner.setOnPageClickListener(position -> {
            if (position == 0) {
                VideoBean video = new VideoBean();
                video.setUrl(videoUri);
                VideoActivity.launch((Activity) context, Collections.singletonList(video));
            }
        });
        BannerTool.setBannerProduct(context, banner, pages);
    }


}
