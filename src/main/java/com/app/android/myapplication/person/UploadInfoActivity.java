/*
 * Screen for the front and back photos of an identity card, working in two modes set by the
 * "isAuth" extra. In view mode it shows the two image paths given by the caller, hides the confirm
 * button and attaches no listeners. Otherwise each image opens a single-photo picker, and
 * uploadFile sends the compressed picture through QnUploadHelper. The resulting URL is kept in
 * path1 or path2, and checkCommit enables confirm once both are set. Confirm sends both URLs
 * through highSenior, then posts a refresh event and closes.
 */
package com.app.android.myapplication.person;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.QnUploadHelper;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.base.core.ui.Dialogs;
import com.example.common.widgets.NoDoubleClickListener;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.PhotoPickUtils;
import com.example.common.utils.StringUtils;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UploadInfoActivity extends BaseActivity {


    /**
     * p1 and p2 are read only when isAuth is true. In upload mode they are ignored and the paths
     * start out null.
     */
    public static void start(Context con,boolean isAuth,String p1,String p2) {
        Intent intent = new Intent(con, UploadInfoActivity.class);
        intent.putExtra("isAuth", isAuth);
        intent.putExtra("path1", p1);
        intent.putExtra("path2", p2);
        con.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_upload_info;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("认证身份");
        // initListener relies on both the dialog created here and isAuth read here, so initUi must
        // run before it.
        dialog = Dialogs.progress(mActivity);
        isAuth = this.getIntent().getBooleanExtra("isAuth", false);
        if (isAuth) {
            tvTipsTxt.setText("身份证照片");
            tvConfirm.setVisibility(View.GONE);
            String path1 = this.getIntent().getStringExtra("path1");
            String path2 = this.getIntent().getStringExtra("path2");
            GlideUtil.loadImage(iv1, path1);
            GlideUtil.loadImage(iv2, path2);
        }
    }

    @Override
    public void initListener() {
        // In view mode no listener is attached, so the images cannot be replaced and the hidden
        // confirm button does nothing.
        if (isAuth) {
            return;
        }
        iv1.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.show();
                // Only the first picked item's compressed path is used, and 1 tells uploadFile
                // that it is the front side.
                PhotoPickUtils.pickSingle(mActivity, false, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        uploadFile(result.get(0).getCompressPath(), 1);
                        // The dialog is dismissed once the path has been handed to uploadFile, and
                        // the upload result is handled in uploadFile's callback.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
        iv2.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dialog.show();
                PhotoPickUtils.pickSingle(mActivity, false, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Same flow as the front image, with 2 sending the URL to path2.
                        uploadFile(result.get(0).getCompressPath(), 2);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
            }
        });
        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the current field values, which upload's parameters of the same names
                // then shadow.
                upload(path1, path2);
            }
        });
    }


    // Uploads the picked picture and keeps its URL for the front (1) or back side
    private void uploadFile(String path, int State) {
        // The key from the upload is appended to DefalutSp.QnUrl() to form the stored URL, and any
        // State other than 1 writes path2. checkCommit then runs after every upload, so confirm
        // turns on only when both sides have a URL.
        QnUploadHelper.uploadPic(path, key -> {
            if (State == 1) {
                path1 = DefalutSp.QnUrl() + key;
                GlideUtil.loadImage(iv1, path1);
            } else {
                path2 = DefalutSp.QnUrl() + key;
                GlideUtil.loadImage(iv2, path2);
            }
            checkCommit();
        });
    }

    private void checkCommit() {
        // Enabled exactly when neither path is empty according to StringUtils.isEmpty. Replacing
        // one photo after both are set keeps it enabled.
        tvConfirm.setEnabled(!StringUtils.isEmpty(path1) && !StringUtils.isEmpty(path2));
    }

    private void upload(String path1, String path2) {
        // The keys id_card_front and id_card_back carry the two URLs exactly as passed in.
        Map<String, Object> map = new HashMap<>();
        map.put("id_card_front", path1);
        map.put("id_card_back", path2);

        RetrofitClient.createApi(ApiStore.class)
                .highSenior(map)
                .compose(RxHelper.handleResult())
                .compose(RxHelper.requestWithDlg(mActivity, false))
                .subscribe(new BaseObserver<Object>(null) {
                    @Override
                    protected void onSuccess(Object data) {
                        // Only RefreshProductReceive is posted and no stored user record is
                        // changed before the screen closes.
                        EventBus.getDefault().post(new KSEventBusBean.RefreshProductReceive());
                        ToastUtils.show("认证成功");
                        finish();
                    }
                });
    }

    private Dialog dialog;
    private boolean isAuth = false;

    @BindView(R.id.tv_tips_txt)
    TextView tvTipsTxt;
    @BindView(R.id.iv_1)
    RoundedImageView iv1;
    @BindView(R.id.iv_2)
    RoundedImageView iv2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Both stay null until uploadFile sets them, which never happens in view mode.
     */
    private String path1, path2;
}
