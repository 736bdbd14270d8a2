/*
 * Runs the screen for applying for, or resubmitting, a return or refund on one order, filled from
 * an OrderBean passed in the launching Intent. The user picks a reason, writes an explanation,
 * attaches images and may lower the refund amount. selectList is shared by the image picker, the
 * grid adapter and the upload step. In it, a path starting with "http" marks an image already on
 * the server, and any other path marks a local pick. On commit, upRefundImage uploads the local
 * picks through QnUploadHelper. Once every upload has answered, refund posts the request,
 * broadcasts refresh events and opens the refund detail screen.
 */
package com.app.android.myapplication.mall.order.refund;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.QnUploadHelper;
import com.app.android.myapplication.mall.data.OrderBean;
import com.app.android.myapplication.mall.order.GridImageAdapter;
import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.Dialogs;
import com.example.common.utils.DeviceUtils;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.StringUtils;
import com.example.common.widgets.FullyGridLayoutManager;
import com.example.common.widgets.NoDoubleClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//申请退款
public class ReturnGoodsActivity extends BaseActivity {
    @BindView(R.id.img_cover)
    ImageView img_cover;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_good_type)
    TextView tv_good_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.ed_explain)
    EditText ed_explain;
    @BindView(R.id.view_img)
    LinearLayout view_img;
    @BindView(R.id.rcy_img)
    RecyclerView recyclerView;
    @BindView(R.id.tv_amount_tip)
    TextView tv_amount_tip;
    @BindView(R.id.ed_amount)
    EditText ed_amount;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    /**
     * Read from the Intent in initData and dereferenced throughout without null checks, so the
     * screen must be opened through start or with the same extras.
     */
    private OrderBean orderBean;
    private GridImageAdapter adapter;
    private int maxSelectNum = 9;
    /**
     * Images shown in the grid and submitted. When resubmitting, it holds the stored voucher URLs
     * first and any local picks after them.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local picks only, handed to the picker during resubmission so it preselects them without the
     * remote URLs.
     */
    private List<LocalMedia> reviseSelectList = new ArrayList<>();
    /**
     * Sent as re_type and also given to RefundReasonDialog, so the offered reasons and the request
     * use the same value.
     */
    private final int type = 2;
    /**
     * Progress dialog shown on commit. It is not cancelable and is dismissed only in refund's
     * onComplete or onError.
     */
    private Dialog dialog;
    private boolean isRecommit;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Remote vouchers count against the limit of 9. For example, 3 remote URLs and 2 local
            // picks give size 3, so reviseSelectList holds the 2 picks and the picker allows up to
            // 6.
            if (isRecommit){//重新提交
                reviseSelectList.clear();
                int size = 0;
                for (LocalMedia media : selectList) {
                    if (media.getCompressPath().startsWith("http")){
                        size++;
                    }else {
                        reviseSelectList.add(media);
                    }
                }
                PhotoPickUtils.pickMoreImageNoCallback(mActivity, reviseSelectList, 9 - size);
            }else {
                // For a new application the whole list goes to the picker, and onActivityResult
                // replaces selectList with the picker's result.
                PhotoPickUtils.pickMoreImageNoCallback(mActivity, selectList, maxSelectNum);
            }
        }
    };

    /**
     * Stays empty until the user confirms a valid amount with Done or Enter; only then is
     * refund_amount added to the request body.
     */
    private String refundAmount;

    /**
     * Puts the two extras under the keys that initData reads back.
     */
    public static void start(Context context, OrderBean orderBean,boolean isRecommit) {
        Intent intent = new Intent(context, ReturnGoodsActivity.class);
        intent.putExtra("orderBean", orderBean);
        intent.putExtra("isRecommit",isRecommit);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("退货/退款");
    }

    @Override
    public void initData() {
        orderBean = (OrderBean) getIntent().getSerializableExtra("orderBean");
        isRecommit = getIntent().getBooleanExtra("isRecommit", false);
        GlideUtil.loadImagePlace(mActivity, orderBean.getSpu_order().getSpu_pic(), img_cover);
        List<OrderBean.SpuOrderBean.AttrsBean> attrs = orderBean.getSpu_order().getAttrs();
        // Joins the attributes as name:value pairs separated by two spaces. For example,
        // (Color,Red) and (Size,M) give "Color:Red  Size:M", and an empty list leaves the text
        // empty.
        String attrsText = "";
        for (int i = 0; i < attrs.size(); i++) {
            if (i == 0) {
                attrsText = attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            } else {
                attrsText += "  " + attrs.get(i).getName() + ":" + attrs.get(i).getValue();
            }
        }
        tv_info.setText("退款商品");
        tv_goods_name.setText(orderBean.getSpu_order().getSpu_name());
        tv_good_type.setText(attrsText);
        tv_price.setText("¥" + orderBean.getPay_price());
        tv_num.setText("X" + orderBean.getSpu_order().getNum());
        tv_order_status.setText(orderBean.getStatus_str());
        // The amount label and the limit in the tip both start from pay_price, which is also the
        // upper bound checked when the user edits the amount.
        tv_amount.setText("¥" + orderBean.getPay_price());
        tv_amount_tip.setVisibility(View.VISIBLE);
        tv_amount_tip.setText("可修改，最多¥" + orderBean.getPay_price() + "，（含发邮费¥0.00）");
        view_img.setVisibility(View.VISIBLE);
        // Resubmission copies the stored reason and remark, then enables the commit button
        // directly instead of going through checkBtnStatus.
        if (isRecommit){//重新提交
            tv_reason.setText(orderBean.getRefund_info().getReason());
            ed_explain.setText(orderBean.getRefund_info().getRemark());
            btn_commit.setEnabled(true);

            // Each stored voucher URL becomes a LocalMedia whose compress path is the URL, so the
            // "http" prefix tests in the picker, result and upload code treat it as already
            // uploaded.
            for (String vouchers : orderBean.getRefund_info().getVouchers()){
                LocalMedia localMedia=new LocalMedia();
                localMedia.setCompressed(true);
                localMedia.setCompressPath(vouchers);
                selectList.add(localMedia);
            }
        }
        // Four columns with scrolling turned off.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mActivity, 4, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        recyclerView.setLayoutManager(manager);
        // The adapter is given selectList here, and onActivityResult calls setList again because a
        // new application swaps in a new list object.
        adapter = new GridImageAdapter(mActivity, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Only videos open a preview; tapping an image does nothing here.
                if (PictureMimeType.getMimeType(selectList.get(position).getMimeType()) == PictureMimeType.ofVideo()) {
                    // 预览视频
                    PictureSelector.create(mActivity).themeStyle(R.style.picture_default_style).
                            openExternalPreview(position, selectList);
                }
            }
        });
    }

    private void upRefundImage() {
        List<String> okUrl = new ArrayList<>();
        final List<String> uploadedUrls = new ArrayList<>();
        final List<String> upDataUrl = new ArrayList<>();
        final List<String> localpath = new ArrayList<>();
        for (LocalMedia tUrl : selectList) {
            localpath.add(tUrl.getCompressPath());
        }

        // With no images, refund gets the empty list, and the vouchers key is left out of the
        // body.
        if (EmptyUtils.isNotEmpty(localpath)) {
            for (String url : localpath) {
                if (url.startsWith("http")) {
                    String[] sp = url.split(DefalutSp.QnUrl());
                    uploadedUrls.add(url);
                } else {
                    upDataUrl.add(url);
                }
            }
            okUrl.addAll(uploadedUrls);
            // If every image is already remote, the request goes out at once without uploading.
            if (upDataUrl.size() == 0) {
                refund(okUrl);
                return;
            }
            // Filled in the order responses arrive, which need not match the order of upDataUrl.
            final List<String> resultImgUrls = new ArrayList<>();
            for (int i = 0; i < upDataUrl.size(); i++) {
                QnUploadHelper.uploadPic(upDataUrl.get(i), new BaseCallback<String>() {
                    @Override
                    public void response(String response) {
                        // The upload callback's response is appended to DefalutSp.QnUrl() to form
                        // the stored URL.
                        resultImgUrls.add(DefalutSp.QnUrl() + response);
                        if (resultImgUrls.size() == upDataUrl.size()) {
                            resultImgUrls.removeAll(Collections.singleton(null));
                            okUrl.addAll(resultImgUrls);
                            refund(okUrl);
                        }
                    }
                });
            }
        } else {
            refund(localpath);
        }
    }

    /**
     * Builds the request body from the current view state and posts it for this order's id.
     * vouchers is sent only when the list is non-empty, and refund_amount only when one was
     * confirmed.
     */
    private void refund(List<String> okUrl) {
        Map<String, Object> boby = new HashMap<>();
        boby.put("re_type", type);
        boby.put("reason", tv_reason.getText().toString());
        boby.put("remark", ed_explain.getText().toString());
        if (okUrl != null && okUrl.size() > 0) {
            boby.put("vouchers", okUrl);
        }
        if (!StringUtils.isEmpty(refundAmount)) {
            boby.put("refund_amount", refundAmount);
        }
        RetrofitClient.createApi(ApiStore.class)
                .postRefundOrder(orderBean.getId(), boby)
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {

                    @Override
                    protected void onSuccess(Object data) {
                        // RefreshOrder is posted on every success, and RevokeApplyOrder only on
                        // resubmission. The form then closes after opening the detail screen, so
                        // Back does not return to it.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshOrder());
                        if (isRecommit){//重新提交
                            EventBus.getDefault().post(new KSEventBusBean.RevokeApplyOrder());
                        }
                        ReturnGoodsDetailActivity.start(mActivity,orderBean.getId());
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    /**
     * Enables commit only when both the reason and the explanation are non-empty. It runs after a
     * reason is chosen and after each edit of the explanation.
     */
    private void checkBtnStatus() {
        String reason = tv_reason.getText().toString();
        String explain = ed_explain.getText().toString();
        if (StringUtils.isEmpty(reason) || StringUtils.isEmpty(explain)) {
            btn_commit.setEnabled(false);
        } else {
            btn_commit.setEnabled(true);
        }
    }

    @Override
    public void initListener() {
        btn_commit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // These checks repeat the button rule as messages, so commit proceeds only with
                // both fields filled.
                if (StringUtils.isEmpty(tv_reason.getText().toString())) {
                    showMessage("请选择退款原因");
                    return;
                }
                if (StringUtils.isEmpty(ed_explain.getText().toString())) {
                    showMessage("请填写退款说明");
                    return;
                }
                // Shown before uploading starts and dismissed by refund's observer.
                dialog = Dialogs.progress(mActivity);
                dialog.setCancelable(false);
                dialog.show();
                upRefundImage();
            }
        });
        tv_reason.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The chosen reason is written to tv_reason, and the button state is re-evaluated.
                RefundReasonDialog refundReasonDialog = new RefundReasonDialog(mActivity, type);
                refundReasonDialog.setOnClick(reason -> {
                    tv_reason.setText(reason);
                    checkBtnStatus();
                });
                refundReasonDialog.show();
            }
        });
        ed_explain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnStatus();
            }
        });


        // Swaps the amount label for the edit field, pre-filled with the full pay price, and
        // raises the keyboard.
        tv_amount.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ed_amount.setVisibility(View.VISIBLE);
                tv_amount.setVisibility(View.GONE);
                ed_amount.setText(orderBean.getPay_price());
                showSoftInputFromWindow();
            }
        });

        // Losing focus swaps the label back and hides the keyboard without validating. Only Done
        // or Enter commits an amount.
        ed_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_amount.setVisibility(View.GONE);
                    ed_amount.setVisibility(View.VISIBLE);
                } else {
                    tv_amount.setVisibility(View.VISIBLE);
                    ed_amount.setVisibility(View.GONE);
                    DeviceUtils.hideSoftKeyboard(mActivity, ed_amount);
                }
            }
        });

        ed_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Validates on Done or Enter. refundAmount is cleared first, so a rejected entry
                // also drops an earlier accepted one. With pay_price "50" and input "30", 0 < 30 ≤
                // 50, so the label shows the formatted 30 and refundAmount becomes "30". With
                // input "60", the label resets to ¥50 and refundAmount stays empty.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    DeviceUtils.hideSoftKeyboard(mActivity, ed_amount);
                    tv_amount.setVisibility(View.VISIBLE);
                    ed_amount.setVisibility(View.GONE);
                    refundAmount = "";
                    //校验
                    String amount = ed_amount.getText().toString();
                    // Empty input returns with refundAmount cleared and the label left as it was.
                    if (EmptyUtils.isEmpty(amount)) {//为空不操作
                        return true;
                    }
                    // Non-numeric input skips this block, so the field keeps its text and no
                    // amount is sent.
                    if (StringUtils.isNumber(amount)) {
                        double refundA = Double.valueOf(amount);
                        double paySum = Double.valueOf(orderBean.getPay_price());
                        if (refundA > 0 && refundA <= paySum) {
                            tv_amount.setText("¥" + StringUtils.format2(refundA));
                            refundAmount = amount;
                        } else {
                            tv_amount.setText("¥" + orderBean.getPay_price());
                        }
                        ed_amount.setText("");
                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Makes the field focusable and focuses it, then sets the window's soft input mode to always
     * visible so the keyboard appears.
     */
    private void showSoftInputFromWindow() {
        ed_amount.setFocusable(true);
        ed_amount.setFocusableInTouchMode(true);
        ed_amount.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            if (isRecommit){//重新提交
                List<LocalMedia> echoSelectList = new ArrayList<>();
                for (LocalMedia media : selectList) {
                    if (media.getCompressPath().startsWith("http")){
                        echoSelectList.add(media);
                    }
                }
                //避免重复选取已选择过的图片
                selectList.clear();
                selectList.addAll(echoSelectList);
                selectList.addAll(PictureSelector.obtainMultipleResult(data));
            }else {
                selectList = PictureSelector.obtainMultipleResult(data);
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // On a touch down outside the focused EditText, focus is cleared and the keyboard hidden.
        // Clearing focus on ed_amount runs its focus listener, which restores the amount label.
        // The event is always passed on to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                v.clearFocus();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (v != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the raw touch point lies outside its on-screen
     * rectangle. The edges are exclusive, so a touch exactly on a border counts as outside. A null
     * view or any other view type gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any keyboard still raised for the amount field when the screen is destroyed.
        DeviceUtils.hideSoftKeyboard(mActivity, ed_amount);
    }
}
