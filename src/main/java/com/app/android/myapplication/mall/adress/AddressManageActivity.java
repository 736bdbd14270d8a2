/*
 * Shows the user's shipping addresses fetched from the server and lets them edit, delete or set a
 * default address, or, in select mode, pick one and close. The list reloads from getAddressList on
 * every onResume, on pull-to-refresh, and after each successful delete or default change, so the
 * adapter always mirrors the server. One launcher returns a tapped address through setResult. The
 * other launcher sends it as a RefreshGift EventBus event. initListener dereferences
 * adressAdapter, which initUi creates, so it depends on initUi having run first.
 */
package com.app.android.myapplication.mall.adress;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.android.myapplication.ApiStore;
import com.app.android.myapplication.R;
import com.app.android.myapplication.bean.UserBean;
import com.app.android.myapplication.comon.utils.CommonContrl;
import com.app.android.myapplication.comon.utils.KSEventBusBean;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.app.android.myapplication.mall.data.AddressBean;
import com.base.core.EmptyUtils;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;
import com.example.common.widgets.CommonDailog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressManageActivity extends BaseActivity {
    @BindView(R.id.bt_new)
    LinearLayout btNew;
    @BindView(R.id.base_smart)
    SmartRefreshLayout base_smart;

    @BindView(R.id.base_list)
    RecyclerView base_list;

    /**
     * Read from the intent in initUi; when true, tapping a row hands that address back and
     * finishes the screen.
     */
    boolean isSelect;
    /**
     * Address the caller passed in; getAddressList marks the row with the same id as selected. It
     * is null for the gift launcher, which puts no "addressBean" extra.
     */
    AddressBean selected;

    /**
     * Starts the screen for a result with request code 100; a row tap in select mode answers with
     * result code 1000 and the tapped row in the "addressBean" extra.
     */
    public static void toAdressManageActivity(Activity mActivity, boolean isSelect, AddressBean addressBean) {
        Intent intent = new Intent(mActivity, AddressManageActivity.class);
        intent.putExtra("isSelect", isSelect);
        intent.putExtra("addressBean", addressBean);
        mActivity.startActivityForResult(intent, 100);
    }

    /**
     * Gift launcher: always select mode, started without a result, so the choice travels only
     * through the RefreshGift event together with vipId.
     */
    public static void toAdressManageActivity(Activity mActivity, boolean isGift, int vipId) {
        Intent intent = new Intent(mActivity, AddressManageActivity.class);
        intent.putExtra("isSelect", true);
        intent.putExtra("isGift", isGift);
        intent.putExtra("vipId", vipId);
        mActivity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_adress_manage;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUi() {
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        selected = (AddressBean) getIntent().getSerializableExtra("addressBean");
        // Hidden until the first load returns a non-empty list.
        base_smart.setVisibility(View.GONE);
        // Both branches open AddAddressActivity from the title icon; only the title text differs.
        if (!isSelect)
            base_title.setDefalutTtitle("收货地址", R.drawable.ic_address_add, view -> startActivity(new Intent(mActivity, AddAddressActivity.class)));
        else {
            base_title.setDefalutTtitle("选择收货地址", R.drawable.ic_address_add, view -> startActivity(new Intent(mActivity, AddAddressActivity.class)));
        }
        adressAdapter = new AddressAdapter(isSelect);
        base_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // The row click listener is only attached in select mode; in manage mode only the child
        // buttons react.
        if (isSelect)
            adressAdapter.setOnItemClickListener((adapter, view, position) -> {
                AddressBean item = adressAdapter.getData().get(position);
                if (getIntent().getBooleanExtra("isGift", false)) { //赠送
                    // vipId falls back to 0 when the extra is absent.
                    EventBus.getDefault().post(new KSEventBusBean.RefreshGift(item, getIntent().getIntExtra("vipId", 0)));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("addressBean", item);
                    // The caller must check for 1000, not Activity.RESULT_OK.
                    mActivity.setResult(1000, intent);
                }
                finish();
            });
        base_list.setAdapter(adressAdapter);
    }

    @Override
    public void initListener() {
        base_smart.setOnRefreshListener(refreshLayout -> getAddressList());
        // Edit opens AddAddressActivity with the row's bean. The check icon and the default label
        // both call setDefault. Delete asks for confirmation first.
        adressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressBean addressBean = adressAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.img_edit://编辑
                    AddAddressActivity.toAddAdressActivity(mActivity, addressBean);
                    break;
                case R.id.img_check:
                case R.id.tv_default:
                    setDefault(addressBean);
                    break;
                case R.id.tv_del:
                    deleteAddress(addressBean);
                    break;
            }
        });
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                startActivity(new Intent(mActivity, AddAddressActivity.class));
                break;
        }
    }

    AddressAdapter adressAdapter;

    /**
     * Loads the address list and toggles between the list and the empty-state button. Both
     * completion and error stop the pull-to-refresh spinner.
     */
    public void getAddressList() {
        RetrofitClient.createApi(ApiStore.class)
                .addressList()
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<List<AddressBean>>(rxManager) {

                    @Override
                    protected void onSuccess(List<AddressBean> list) {
                        // Empty or null list: show the "new address" button instead of the list;
                        // setNewData below still runs so old rows are cleared.
                        if (EmptyUtils.isEmpty(list)) {
                            base_smart.setVisibility(View.GONE);
                            btNew.setVisibility(View.VISIBLE);
                        } else {
                            // Example: selected id 5 and server ids 3, 5, 7 give select true only
                            // on id 5. An UpdateAddress event carrying the fresh copy of 5 is
                            // posted, so listeners see any server-side changes.
                            if (selected != null) {
                                for (AddressBean addressBean : list) {
                                    if (addressBean.getId() == selected.getId()) {
                                        EventBus.getDefault().post(new KSEventBusBean.UpdateAddress(addressBean));
                                        addressBean.setSelect(true);
                                    } else addressBean.setSelect(false);
                                }
                            }
                            base_smart.setVisibility(View.VISIBLE);
                            btNew.setVisibility(View.GONE);
                        }
                        adressAdapter.setNewData(list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        base_smart.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        base_smart.finishRefresh();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here also picks up addresses added or edited in AddAddressActivity once the
        // user returns.
        getAddressList();
    }

    /**
     * The left button only dismisses the dialog; the right button sends the delete request for
     * this address id.
     */
    public void deleteAddress(AddressBean addressBean) {
        CommonDailog dailog = new CommonDailog(mActivity);
        dailog.show();
        dailog.setTitle("温馨提示", "是否删除该地址?");
        dailog.setLeft("取消");
        dailog.setRight("确定");
        dailog.setListener(new CommonDailog.CommonListener() {
            @Override
            public void left() {
                dailog.dismiss();
            }

            @Override
            public void right() {
                RetrofitClient
                        .createApi(ApiStore.class)
                        .deleteAddress(addressBean.getId())
                        .compose(RxHelper.handleResult())
                        .subscribe(new BaseObserver<Object>(rxManager) {

                            @Override
                            protected void onSuccess(Object o) {
                                showMessage("地址删除成功");
                                // After a delete, both the list and the cached user info are
                                // fetched again.
                                getAddressList();
                                CommonContrl.getUserInfo(rxManager, null);
                            }
                        });
            }
        });
        dailog.show();
    }

    /**
     * Marks the address as default on the server. On success it reloads the list and stores this
     * address, with is_default set to 1, as the cached UserBean's address.
     */
    public void setDefault(AddressBean addressBean) {
        RetrofitClient
                .createApi(ApiStore.class)
                .defaultAddress(addressBean.getId())
                .compose(RxHelper.handleResult())
                .subscribe(new BaseObserver<Object>(rxManager) {

                    @Override
                    protected void onSuccess(Object o) {
                        showMessage("设置成功");
                        getAddressList();
                        addressBean.setIs_default(1);
                        UserBean userBean=KsstoreSp.getUserBean();
                        userBean.setAddress(addressBean);
                        KsstoreSp.saveUserBean(userBean);

                    }
                });
    }
}
