/*
 * Shows delivery tracking for one order. starter packs the order id, tracking number, carrier name
 * and a source type into the Intent, and initUi reads them back and shows number and carrier at
 * once. initData then requests the tracking trace and loads it into a LogisticAdapter-backed list.
 * Type 1 queries FGApiStore and may also refresh the carrier and tracking number from the
 * response. Any other type queries LuckyBoxApi and refreshes only the list. initData depends on
 * initUi having set adapter and orderId.
 */
package com.app.android.myapplication.fightGroup.order;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.android.myapplication.FGApiStore;
import com.app.android.myapplication.LuckyBoxApi;
import com.app.android.myapplication.R;
import com.app.android.myapplication.fightGroup.data.FGOrderDetailBean;
import com.app.android.myapplication.mall.order.LogisticAdapter;
import com.base.core.net.BaseObserver;
import com.base.core.net.RetrofitClient;
import com.base.core.net.RxHelper;
import com.base.core.ui.BaseActivity;

import java.util.HashMap;
import java.util.Map;

//物流详情
public class FGGiftLogisticActivity extends BaseActivity {
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.tv_style)
  TextView tvStyle;

  @BindView(R.id.tv_express_no)
  TextView tv_express_no;
  @BindView(R.id.logistic_list)
  RecyclerView logisticList;

  private int orderId;
  private String express_no;//物流单号
  private String express_name;//物流公司
  private int type;

  LogisticAdapter adapter;


  /**
   * Extras use the same keys initUi reads, and type chooses which backend is queried.
   */
  public static void starter(Context context, int id, String no, String name, int type) {
    Intent intent = new Intent(context, FGGiftLogisticActivity.class);
    intent.putExtra("orderId", id);
    intent.putExtra("express_no", no);
    intent.putExtra("express_name", name);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_logistic;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void initUi() {
    base_title.setDefalutTtitle("物流详情");
    // Missing extras default to order id 0 and type 1, so a launch without a type goes to the
    // FGApiStore branch.
    orderId = getIntent().getIntExtra("orderId", 0);
    express_no = getIntent().getStringExtra("express_no");
    express_name = getIntent().getStringExtra("express_name");
    type = getIntent().getIntExtra("type", 1);
    // tvNumber shows the tracking number passed in. The response in initData updates tv_express_no
    // instead.
    tvNumber.setText(express_no);
    tvStyle.setText(express_name);
    logisticList.setLayoutManager(new LinearLayoutManager(mActivity));
    adapter = new LogisticAdapter(R.layout.item_logistic);
    logisticList.setAdapter(adapter);
  }

  @Override
  public void initData() {
    Map<String, Object> map = new HashMap<>();
    map.put("order_id", orderId);

    // Example: starter(ctx, 42, no, name, 2) sends {order_id: 42} to LuckyBoxApi and leaves both
    // text views as passed in.
    if (type==1){
      RetrofitClient.createApi(FGApiStore.class).logisticsInfo(map)
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<FGOrderDetailBean>(rxManager) {
          @Override
          protected void onSuccess(FGOrderDetailBean bean) {
            String expressName = bean.getAddress().getExpress_name();
            String expressNo = bean.getAddress().getExpress_no();
            // Empty strings from the server leave the values shown from the Intent in place.
            if (!expressName.isEmpty()) {
              tvStyle.setText(expressName);
            }
            if (!expressNo.isEmpty()) {
              tv_express_no.setText(expressNo);
            }
            // The trace list comes from the address object of the response.
            adapter.setNewData(bean.getAddress().getLogistics());
          }
        });
    }else {
      //幸运盒子
      RetrofitClient.createApi(LuckyBoxApi.class).logisticsInfo(map)
        .compose(RxHelper.handleResult())
        .subscribe(new BaseObserver<FGOrderDetailBean>(rxManager) {
          @Override
          protected void onSuccess(FGOrderDetailBean bean) {
            adapter.setNewData(bean.getAddress().getLogistics());
          }
        });
    }
  }
}
