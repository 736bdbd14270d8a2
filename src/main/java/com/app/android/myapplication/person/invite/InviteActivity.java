/*
 * Invite-friends screen built on BaseListActivity. initData fills the inviter card, the user's
 * invite code and a shareable invite text from the stored user and config. The listeners copy the
 * code, copy the invite text, or fetch poster images and show them in an InviteDialog. getAdapter
 * and loadListData supply the paged list of level-1 invite records. Each page also refreshes the
 * contribution label from the server's user_info. A scroll listener tints the custom title bar
 * while the page is scrolled away from the top.
 */
package com.app.android.myapplication.person.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.luckyBuy.data.InviteAllBean;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseListActivity;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteActivity extends BaseListActivity {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_head_top)
    RoundedImageView ivHeadTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_txt)
    TextView tvIdTxt;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.view_top)
    ConstraintLayout viewTop;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.view_invite_code)
    RelativeLayout viewInviteCode;
    @BindView(R.id.tv_share_poster)
    TextView tvSharePoster;
    @BindView(R.id.tv_share_url)
    TextView tvShareUrl;
    @BindView(R.id.view_center)
    ConstraintLayout viewCenter;
    @BindView(R.id.tv_title_bottom)
    TextView tvTitleBottom;
    @BindView(R.id.base_list)
    RecyclerView baseList;
    @BindView(R.id.view_bottom)
    LinearLayout viewBottom;
    @BindView(R.id.base_smart)
    SmartRefreshLayout baseSmart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.view_title)
    ConstraintLayout viewTitle;

    /**
     * The user is read from KsstoreSp in initData and used later by the copy-code click.
     */
    private UserBean userBean;
    /**
     * This starts empty and is filled in initData.
     */
    private String inviteUrl = "";
    /**
     * Holds the last poster list returned by the server.
     */
    private List<String> posterList;

    /**
     * getAdapter assigns this field, and loadListData reads its item count, so loadListData relies
     * on getAdapter having run first.
     */
    private InviteAdapter mAdapter;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, InviteActivity.class));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void initUi() {
        super.initUi();
        // The base title is hidden because the layout's own viewTitle acts as the title bar.
        base_title.setVisibility(View.GONE);
        TransparentBar(base_title);
        tvTitle.setText("邀请好友");
    }

    @Override
    public void initData() {
        super.initData();
        userBean = KsstoreSp.getUserBean();

        // The invite text is the configured copy text, a new line, the download label, then the
        // URL with the code appended. For example, URL U and code C give "U?code=C".
        inviteUrl = KsstoreSp.getConfig().getInvite().getNvite_copy() + "\n下载链接:" + KsstoreSp.getConfig().getInvite().getUrl() + "?code=" + userBean.getCode();

        // Assumes the stored user is non-null; the inviter card is filled only when an inviter exists.
        if (userBean.inviter != null) {
            GlideUtil.loadUserImage(ivHeadTop, userBean.inviter.avatar, mActivity);
            tvName.setText(userBean.inviter.name);
            tvPhone.setText(userBean.inviter.phone);
            // Concatenating with "" passes the id to setText as a string.
            tvId.setText("" + userBean.inviter.id);
        }
        tvCode.setText(userBean.getCode());

        // A null, empty or literal "null" text shows the label with "(0)". Any other value is
        // appended as is, with no brackets added.
        if (userBean.getText() == null || userBean.getText().equals("") || userBean.getText().equals("null")) {
            tvTitleBottom.setText("我的贡献值(0)");
        } else {
            tvTitleBottom.setText("我的贡献值" + userBean.getText());
        }
    }


    @Override
    public void initListener() {
        super.initListener();
        imgReturn.setOnClickListener(v -> finish());
        tvCode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //复制邀请码
                StringUtils.copyText(mActivity, userBean.getCode());
            }
        });
        tvSharePoster.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //邀请好友分享海报
                invitePoster();
            }
        });
        tvShareUrl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //分享链接
                if (!TextUtils.isEmpty(inviteUrl)) {
                    StringUtils.copyText(mActivity, inviteUrl);
                } else {
                    ToastUtils.show("复制失败");
                }
            }
        });

        // The flag makes the tint apply once per scroll away from the top. For example, scrollY
        // 0→40 sets the colour, 40→80 does nothing, and a return to 0 removes the background and
        // resets the flag.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY > 0 && !showBgColor) {
                showBgColor = true;
                viewTitle.setBackgroundColor(Color.parseColor("#66F53719"));
            } else if (scrollY == 0) {
                showBgColor = false;
                viewTitle.setBackground(null);
            }
        });
    }

    /**
     * Fetches poster image addresses, keeps them in posterList and opens an InviteDialog showing
     * them.
     */
    private void invitePoster() {
        RetrofitClient.createApi(ApiStore.class)
                .invitePoster()
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<List<String>>(rxManager) {
                    @Override
                    protected void onSuccess(List<String> data) {
                        posterList = data;
                        new InviteDialog(mActivity, posterList).show();
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .init();
    }

    /**
     * This is true while the title bar carries the scroll tint.
     */
    private boolean showBgColor = false;
    private boolean isFirst = true;

    @Override
    public InviteAdapter getAdapter() {
        // Each call creates a new adapter and replaces mAdapter, which loadListData uses for
        // paging.
        return mAdapter = new InviteAdapter();
    }

    @Override
    public void loadListData() {
        // Paging is by offset. A refresh starts at 0, and a load-more starts after the items
        // already shown. For example, with 20 rows loaded the offset is 20.
        Map<String, Object> params = new HashMap<>();
        params.put("limit", DEFAULT_PAGE_SIZE);
        params.put("offset", isRefresh ? 0 : mAdapter.getData().size());
        params.put("level", 1);
        RetrofitClient.createApi(ApiStore.class)
                .getInviteRecordList(params)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<InviteAllBean>(rxManager) {
                    @Override
                    protected void onSuccess(InviteAllBean data) {
                        // The label rule matches initData, but it uses the server's user_info, so
                        // it overwrites the value taken from the stored user.
                        if (data.user_info.getText() == null || data.user_info.getText().equals("") || data.user_info.getText().equals("null")) {
                            tvTitleBottom.setText("我的贡献值(0)");
                        } else {
                            tvTitleBottom.setText("我的贡献值" + data.user_info.getText());
                        }
                        setEnd(data.list);
                        // A refresh replaces the list, and any other load appends the page.
                        if (isRefresh)
                            mAdapter.setNewData(data.list);
                        else
                            mAdapter.addData(data.list);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // After the base failure handling runs, finishLoad ends the load on this
                        // error path.
                        isFirst = false;
                        finishLoad();
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0) {
                    int writeExternalStorage = grantResults[0];
                }
                break;
            default:
                break;
        }
    }
}
