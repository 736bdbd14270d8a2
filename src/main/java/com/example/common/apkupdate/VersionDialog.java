/*
 * Shows the new version number and log in a custom dialog whose single button starts a download,
 * then gives way to a progress bar, and at 100% comes back as an install button. The owner
 * supplies a VersionListerner for both actions. The progress methods touch views looked up in
 * onCreate, so they work only after the dialog has been shown. A forced update keeps the close
 * icon hidden and blocks cancelling by outside touch or the back key.
 */
package com.example.common.apkupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.common.R;

/**
 * 描述 ：提示更新 弹窗
 */
public class VersionDialog extends Dialog {

    /**
     * Any is_forced above 0 forces the update, e.g. 1; 0 or a negative value leaves it optional.
     */
    private boolean isForceUpdate;
    /**
     * May stay null; both button handlers check it before calling.
     */
    VersionListerner listerner;
    AppVersionBean appVersionBean;
    private LinearLayout ll_progress;
    private TextView tv_progress;
    private ProgressBar pb;
    private TextView tvInstall;

    public VersionDialog(Context context, AppVersionBean appVersionBean) {
        super(context);
        this.appVersionBean = appVersionBean;
        // 0 不强制更新  1 强制更新
        isForceUpdate = appVersionBean.getIs_forced() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置背景
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER); // 显示在中间
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0)); // 设置windows背景
        // 不显示dialog标题部分
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局
        setContentView(R.layout.version_dialog);
        // 初始化控件
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.md_msg);
        tvInstall = (TextView) findViewById(R.id.versionchecklib_version_dialog_commit);

        ImageView imgClose = (ImageView) findViewById(R.id.img_close);
        ll_progress = findViewById(R.id.ll_progress);
        tv_progress = findViewById(R.id.tv_progress);
        pb = findViewById(R.id.pb);

        tvTitle.setText("V" + appVersionBean.getVersion());

        tvContent.setText(appVersionBean.getDescription());

        // Lets a long update log scroll inside its text view.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 确定更新按钮
        tvInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to the progress area at once, before any download callback arrives.
                tvInstall.setVisibility(View.GONE);
                ll_progress.setVisibility(View.VISIBLE);
                if (listerner != null) {
                    listerner.startDownload();
                }
            }
        });
        // The close icon is made visible only for optional updates.
        if (!isForceUpdate) {
            imgClose.setVisibility(View.VISIBLE);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        setCanceledOnTouchOutside(!isForceUpdate);
        setCancelable(!isForceUpdate);

        // 强制升级则监听 Back键，其他情况按back键，dialog正常dismiss
        if (isForceUpdate) {
            // Returning true for KEYCODE_BACK consumes the key so the dialog stays open; other
            // keys go on to default handling.
            setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Takes 0 to 100; at exactly 100 hideProgressUi runs first and the label is replaced after it,
     * so the button ends up reading 安装 rather than 重新下载.
     */
    public void updateProgress(int progress) {
        tv_progress.setText(progress + "%");
        pb.setProgress(progress);
        if (progress == 100) {
            hideProgressUi();
            tvInstall.setText("安装");
            // Replaces the download handler, so later taps install instead of downloading again.
            tvInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        listerner.install();
                    }
                }
            });
        }
    }

    public interface VersionListerner {
        void startDownload();

        void install();
    }

    public void setListerner(VersionListerner listerner) {
        this.listerner = listerner;
    }

    public void showProgressUi() {
        tvInstall.setVisibility(View.GONE);
        ll_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Used both after an error and at completion; in the second case updateProgress relabels the
     * button afterwards.
     */
    public void hideProgressUi() {
        tvInstall.setText("重新下载");
        tvInstall.setVisibility(View.VISIBLE);
        ll_progress.setVisibility(View.GONE);
    }

}
