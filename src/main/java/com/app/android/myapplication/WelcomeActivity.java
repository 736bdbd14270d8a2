/*
 * Runs the launch splash: it may first show a privacy dialog, then fetches the app config, and
 * once that request ends, whether it succeeds or fails, runs a three-second countdown before
 * opening the main screen or the login screen. Deep-link query values read in onCreate are kept in
 * fields and handed to the next screen as intent extras. The countdown timer is shared state. The
 * label's tap handler, the timer's own finish and onDestroy all act on it, and a tap does nothing
 * until the config reply has created it.
 */
package com.app.android.myapplication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.login.LoginWithRegisterActivity;
import com.base.core.config.DefalutSp;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.example.common.utils.MyLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

public class WelcomeActivity extends AppCompatActivity {
    private FrameLayout adContainer;
    private boolean canGoNext = false;
    /**
     * Created only when the config request ends and null until then, which the tap handler and
     * onDestroy both check.
     */
    private CountDownTimer mCountDownTimer;
    private TextView tv_time_djs;
    /**
     * Deep-link values are null when the launch has no data URI or the query lacks the key;
     * startMainAct forwards only the non-empty ones.
     */
    private String goodsId;
    private String storeId;
    private String videoId;
    private String sku_id;
    private String tb_id;
    private String inviteCode;
    private String auctionGoodsId;
    private String helpGoldCode;
    private TextView skipView;
    private final String TAG = WelcomeActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome2);
        // A launcher-icon start into a task that already holds activities below this one just
        // closes the splash, so the running app comes forward instead of starting over.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        Uri data = getIntent().getData();
        if (data != null) {
            goodsId = data.getQueryParameter("goodsId");
            // Keys are matched as written, so the link must use lower-case storeid even though the
            // extra it becomes is named storeId.
            storeId = data.getQueryParameter("storeid");
            videoId = data.getQueryParameter("videoId");
            sku_id = data.getQueryParameter("sku_id");
            tb_id = data.getQueryParameter("tb_id");
            inviteCode = data.getQueryParameter("inviteCode");
            auctionGoodsId = data.getQueryParameter("auctionGoodsId");
            helpGoldCode = data.getQueryParameter("helpGoldCode");
            // Closes a main screen that is already open, so it does not stay underneath the screen
            // this link leads to.
            if (MainActivity.currentMain != null) {
                MainActivity.currentMain.finish();
            }
            MyLogUtils.e("goodsId:" + goodsId);
            MyLogUtils.e("storeId:" + storeId);
            MyLogUtils.e("videoId:" + videoId);
            MyLogUtils.e("sku_id:" + sku_id);
            MyLogUtils.e("tb_id:" + tb_id);
            MyLogUtils.e("inviteCode:" + inviteCode);
            MyLogUtils.e("auctionGoodsId:" + auctionGoodsId);
            MyLogUtils.e("helpGoldCode:" + helpGoldCode);
        }
        adContainer = findViewById(R.id.splash_container);
        skipView = findViewById(R.id.skip_view);

        ImmersionBar.with(this).transparentBar();
        // If privacy was accepted on an earlier launch, the config fetch starts at once; otherwise
        // it waits for the dialog's agree button.
        if (KsstoreSp.getPrivacy()) {
            getQnUrlWelcome();
        } else {
            showPriacyDialog();
        }
        tv_time_djs = findViewById(R.id.tv_time_djs);
        // A tap during the countdown goes on as its end does.
        tv_time_djs.setOnClickListener(v -> {
            // Null until the config reply arrives, so a tap before then has no effect.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                startMainAct();
            }
        });

    }

    /**
     * Only agreeing stores the flag, so declining closes the splash and the dialog shows again on
     * the next launch.
     */
    private void showPriacyDialog() {
        PrivacyDialog d = new PrivacyDialog(this);
        d.show();
        d.setOnBtnClickListener(type -> {
            //3 同意  4 不同意
            switch (type) {
                case PrivacyDialog.TYPE_AGREE:
                    KsstoreSp.setPrivacy(true);
                    d.dismiss();
                    initTx();
                    getQnUrlWelcome();
                    break;
                case PrivacyDialog.TYPE_DISAGREE:
                    d.dismiss();
                    finish();
                    break;
            }
        });
    }


    private void initTx(){
    }

    private void initWebX5() {
    }

    private YSFOptions options() {
        YSFOptions ysfOptions = new YSFOptions();
        ysfOptions.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return ysfOptions;
    }

    private void getQnUrlWelcome() {
        // The countdown starts from onComplete, or from onFailure when the request fails, since
        // an error never completes the stream.
        RetrofitClient.createApi(ApiStore.class).getApiConfig().compose(RxHelper.handleResult()).subscribe(new BaseObserver<ApiConfig>(null) {
            @Override
            protected void onSuccess(ApiConfig bean) {
                // With a config, the CDN base is stored with a slash added, so cdn_domain
                // "img.host" becomes "img.host/"; saveConfig then runs whether or not a body
                // arrived.
                if (bean != null) {
                    DefalutSp.putQnUrl(bean.getCdn_domain() + "/");
                }
                KsstoreSp.saveConfig(bean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                countDown();
            }

            @Override
            protected void onFailure(String msg, int code) {
                super.onFailure(msg, code);
                countDown();
            }
        });
    }

    private void countDown() {
        // A splash the user has left opens nothing when the reply comes.
        if (!isFinishing()) {
            toMainAct();
        }
    }

    private void goNext() {
        if (canGoNext) {
            toMainAct();
            if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
            finish();
        } else {
            canGoNext = true;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Routes by the stored login flag to the main or login screen and forwards deep-link values.
     * The sku_id and tb_id pair goes only when both are present, so sku_id alone is dropped.
     */
    public void startMainAct() {
        Intent intent;
        if (DefalutSp.getIsLogin()) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginWithRegisterActivity.class);
        }
        if (!TextUtils.isEmpty(goodsId)) {
            intent.putExtra("goodsId", goodsId);
        }
        if (!TextUtils.isEmpty(storeId)) {
            intent.putExtra("storeId", storeId);
        }
        if (!TextUtils.isEmpty(videoId)) {
            intent.putExtra("videoId", videoId);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            intent.putExtra("inviteCode", inviteCode);
        }
        if (!TextUtils.isEmpty(sku_id) && !TextUtils.isEmpty(tb_id)) {
            intent.putExtra("sku_id", sku_id);
            intent.putExtra("tb_id", tb_id);
        }
        if (!TextUtils.isEmpty(auctionGoodsId)) {
            intent.putExtra("auctionGoodsId", auctionGoodsId);
        }
        if (!TextUtils.isEmpty(helpGoldCode)) {
            intent.putExtra("helpGoldCode", helpGoldCode);
        }
        startActivity(intent);
        // The fade is set right after startActivity so it applies to this switch, and finishing
        // removes the splash from the back stack.
        if (Integer.parseInt(Build.VERSION.SDK) >= 5) {
            overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
        finish();
    }

    /**
     * Initialises the Unicorn SDK, then starts a 3,000 ms timer that ticks every 1,000 ms: ticks
     * show the seconds left and the finish opens the next screen.
     */
    private void toMainAct() {
        Unicorn.initSdk();
        mCountDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 2,999 ms left shows 2 and 999 ms shows 0.
                long sedonds = millisUntilFinished / 1000;
                tv_time_djs.setText(sedonds + "秒");
            }

            @Override
            public void onFinish() {
                tv_time_djs.setText("跳过");
                startMainAct();
            }
        }.start();

    }

    /**
     * Whatever the caller passes, this moves the task back even when this activity is not its
     * root.
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    /**
     * Returns false on the first denied entry; an empty array gives true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result goes on to the countdown, which itself does nothing once the splash is
        // finishing.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            countDown();
        } else {
            countDown();
        }
    }

    /**
     * Cancelling stops a pending finish from opening the next screen after the splash is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

}
