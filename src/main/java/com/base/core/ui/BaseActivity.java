/*
 * Base screen that builds a shared frame of a status bar strip (fl_bar), a title bar and a content
 * frame, then inflates each subclass's layout into the content frame. onCreate sets up the frame
 * and styles the status bar from the blackTitle, greyTitle and transparency hooks. It can create a
 * presenter and model, binds views, and then calls initUi, initData and initListener in that
 * order. Each instance stays registered with ActivityHandler until onDestroy, and
 * showUpdateSuccessDialog reads that registry to decide whether to prompt for login.
 */
package com.base.core.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.core.EmptyUtils;
import com.base.core.config.DefalutSp;
import com.base.core.config.EventBusBean;
import com.base.core.net.RxManager;
import com.base.core.ui.mvp.BaseModel;
import com.base.core.ui.mvp.BasePresenter;
import com.base.core.ui.mvp.BaseView;
import com.base.core.ui.mvp.TUtil;
import com.base.core.widget.BaseTitleBar;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kotlin.core.fastbase.R;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends SwipeBackActivity implements BaseView {

    public final String TAG = this.getClass().getSimpleName();
    public LinearLayout llParent;
    public FrameLayout fl_bar;
    public BaseActivity mActivity;
    public RxManager rxManager;

    public T mPresenter;
    public E mModel;

    public BaseTitleBar base_title;
    public FrameLayout fl_content;
    private Unbinder mUnbinder;

    /**
     * Layout inflated into fl_content; returning 0 inflates nothing, so only the title bar and
     * status strip are shown.
     */
    public abstract int getContentLayout();


    public boolean setStatusbarGrey(){
        return true;
    }
    public boolean setStatusbarTransparent(){
        return false;
    }

    public boolean blackTitle() {
        return false;
    }

    //灰色字体的只设置了白色状态
    public boolean greyTitle() {
        return false;
    }


    /**
     * mPresenter and mModel are created in onCreate only when this returns true; otherwise both
     * stay null.
     */
    public boolean needMvp() {
        return false;
    }


    /**
     * Returns a color resource id, not a color, because onCreate resolves it with
     * getResources().getColor. Black takes precedence: if both hooks return true, the result is
     * barColorBlack.
     */
    public int setStatusBarCorlor(){
        if (blackTitle()) {
            return BaseCore.barColorBlack;
        } else if (greyTitle()) {
            return BaseCore.barColorGrey;
        } else {
            return BaseCore.barColor;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        ActivityHandler.getInstance().addActivity(this);
        // Registered before any content exists, so events posted during the init hooks already
        // reach onEvent.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_base);

        // These views belong to activity_base, so they can be looked up only after setContentView.
        // initImmersionBar below needs fl_bar to be set already.
        base_title = findViewById(R.id.base_title);
        if (blackTitle()) {
            base_title.setTitleColorBlack();
        }
        if (greyTitle()){
            base_title.setTitleColorGrey();
        }

        fl_content = findViewById(R.id.fl_content);
        llParent = findViewById(R.id.llParent);
        fl_bar = findViewById(R.id.fl_bar);

        initImmersionBar();



        // The view is inflated without a parent, so its root layout_ attributes are ignored and
        // fl_content supplies its default params.
        if (getContentLayout() != 0) {
            View view = LayoutInflater.from(this).inflate(getContentLayout(), null);
            fl_content.addView(view);
        }
        if (needMvp()) {
            // Indices 0 and 1 match the positions of the type parameters T and E. The presenter
            // gets this activity as mContext before initPresenter runs.
            mPresenter = TUtil.getT(this, 0);
            mModel = TUtil.getT(this, 1);
            if (mPresenter!=null)
                this.mPresenter.mContext = this;
            initPresenter();
        }

        // Bound after the subclass layout is added so ButterKnife finds the views declared in it.
        // rxManager is then ready before the init hooks, so subclasses can use it there.
        mUnbinder = ButterKnife.bind(this);


        rxManager = new RxManager();

        fl_bar.setBackgroundColor(getResources().getColor(setStatusBarCorlor()));

        initUi();
        initData();
        initListener();
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityHandler.getInstance().removeActivityNotFinish(this);
        // ButterKnife returns Unbinder.EMPTY when the class has no bindings, so there is nothing
        // to unbind.
        if (mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (rxManager != null) {
            rxManager.unSubscribe();
        }
    }



    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(EventBusBean eventBusBean){

    }


    private AlertDialog alertDialog;

    /**
     * Posts to the UI thread, so it can be called from background callbacks.
     */
    public void showUpdateSuccessDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the launcher or login screen is on top and no token is stored.
                if ((ActivityHandler.getInstance().getTopActivityName().equals("com.app.android.myapplication.login.LauncherActivity")||
                        ActivityHandler.getInstance().getTopActivityName().equals("com.app.android.myapplication.login.LoginWithRegisterActivity"))&&
                        EmptyUtils.isEmpty(DefalutSp.getToken())){
                    return;
                }
                // Stops a second dialog from stacking when several calls arrive while one is
                // showing.
                if (alertDialog!=null&&alertDialog.isShowing()){
                    return;
                }
                alertDialog = new AlertDialog.Builder(mActivity)
                        .setMessage("登录失效")
                        .setCancelable(false)
                        .setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Consumes the first back press. Together with
                                // setCancelable(false), this leaves the button as the only way to
                                // close the dialog.
                                if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                                        )
                                    return true;
                                else
                                    return false; //默认返回 false，这里false.
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the login flag and opens the login screen by class name;
                                // this activity is not finished.
                                DefalutSp.putIsLogin(false);

                                Intent newIntent = new Intent();
                                newIntent.setClassName(mActivity, "com.app.android.myapplication.login.LoginWithRegisterActivity");
                                startActivity(newIntent);
                                alertDialog.dismiss();
                                return;
                            }
                        }).create();
                alertDialog.show();
                // Buttons exist only after show, so the positive button is tinted here.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#e94240"));
            }
        });

    }



    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }


    @Override
    public void showError(String message) {
        ToastUtils.show(message);
    }


    protected void initPresenter() {
    }


    public void startNewActivity(Class<?> clazz) {
        Intent intent = new Intent(mActivity, clazz);
        startActivity(intent);
    }

    public void startNewActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void initImmersionBar() {
        if (blackTitle() || greyTitle()) {
            if (blackTitle()){
                ImmersionBar.with(this).
                        statusBarColor(setStatusBarCorlor())
                        .statusBarView(fl_bar)
                        .keyboardEnable(false).init();
            }else{
                ImmersionBar.with(this).statusBarDarkFont(setStatusbarGrey()).statusBarView(fl_bar).keyboardEnable(false).init();
            }
        } else {
            if (setStatusbarTransparent()){
                ImmersionBar.with(this).transparentStatusBar().statusBarView(fl_bar).statusBarDarkFont(setStatusbarGrey()).keyboardEnable(false).init();
            }else{
                ImmersionBar.with(this).statusBarDarkFont(setStatusbarGrey()).statusBarView(fl_bar).keyboardEnable(false).init();

            }

        }

    }

    /**
     * Hides fl_bar and makes the given view the title bar under a transparent status bar, for
     * layouts that draw behind it.
     */
    public void TransparentBar(View view) {
        fl_bar.setVisibility(View.GONE);
        ImmersionBar.with(this).
                transparentStatusBar()
                .titleBar(view).keyboardEnable(false).init();
    }

    /**
     * Dark text is requested only where ImmersionBar reports support for it; light text is always
     * applied.
     */
    public void changeBarSyle(boolean isChangeToDark) {
        if (isChangeToDark) {
            if (ImmersionBar.isSupportStatusBarDarkFont()) {
                ImmersionBar.with(this)
                        .statusBarDarkFont(true)
                        .init();
            }

        } else {
            ImmersionBar.with(this).statusBarDarkFont(false).init();

        }
    }

    public void hideBar(boolean isHide) {
        if (isHide) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        } else {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
        }
    }

    /**
     * White title bar with dark text and a black back icon. Status bar text turns dark to stay
     * visible on white, and the content gets a light grey background.
     */
    public void setWhitebar() {
        base_title.rl_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
        base_title.tvCenter.setTextColor(Color.parseColor("#333333"));
        base_title.tvRight.setTextColor(Color.parseColor("#333333"));
        base_title.imgLeft.setImageResource(R.mipmap.icon_back_black);
        changeBarSyle(true);

        fl_bar.setBackgroundColor(Color.parseColor("#FFFFFF"));
        fl_content.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

}
