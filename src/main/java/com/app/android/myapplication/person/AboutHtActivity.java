package com.app.android.myapplication.person;

import android.view.View;
import android.widget.TextView;

import com.app.android.myapplication.BuildConfig;
import com.app.android.myapplication.R;
import com.base.core.ui.BaseActivity;
import com.example.common.apkupdate.ApkUpdateUtils;
import com.example.common.widgets.NoDoubleClickListener;

/**
 * About screen opened from Settings: the app's name and version, and a row that checks for a new
 * version (with a toast when already up to date).
 */
public class AboutHtActivity extends BaseActivity {

    private TextView tvAppName;
    private TextView tvVersion;
    private TextView tvCheckUpdate;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about_ht;
    }

    @Override
    public void initUi() {
        base_title.setDefalutTtitle("关于我们");
        tvAppName = findViewById(R.id.tv_app_name);
        tvVersion = findViewById(R.id.tv_version);
        tvCheckUpdate = findViewById(R.id.tv_check_update);
    }

    @Override
    public void initData() {
        // The label comes from the installed package, so it follows the manifest rather than text
        // in the layout.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Shows e.g. "V1.2.0" for a versionName of 1.2.0.
        tvVersion.setText("V" + BuildConfig.VERSION_NAME);
    }

    @Override
    public void initListener() {
        //检查更新
        tvCheckUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ApkUpdateUtils.appUpdate(mActivity, true);
            }
        });
    }
}
