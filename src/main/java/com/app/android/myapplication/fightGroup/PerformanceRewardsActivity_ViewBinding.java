/*
 * Binds the views of the performance rewards screen to the activity's fields: the constructor
 * looks each id up under the source view and assigns it, and unbind later sets every field back to
 * null. The binder keeps the activity as target between the two calls.
 */
package com.app.android.myapplication.fightGroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PerformanceRewardsActivity_ViewBinding implements Unbinder {
  private PerformanceRewardsActivity target;

  @UiThread
  public PerformanceRewardsActivity_ViewBinding(PerformanceRewardsActivity target) {
    // The window's decor view holds the whole content, so every id of the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceRewardsActivity_ViewBinding(PerformanceRewardsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type; the quoted text names the field in that message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.baseList = Utils.findRequiredViewAsType(source, R.id.base_list, "field 'baseList'", RecyclerView.class);
    target.baseSmart = Utils.findRequiredViewAsType(source, R.id.base_smart, "field 'baseSmart'", SmartRefreshLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.provinceNum = Utils.findRequiredViewAsType(source, R.id.province_num, "field 'provinceNum'", TextView.class);
    target.city_num = Utils.findRequiredViewAsType(source, R.id.city_num, "field 'city_num'", TextView.class);
    target.district_num = Utils.findRequiredViewAsType(source, R.id.district_num, "field 'district_num'", TextView.class);
    target.job_workroom_num = Utils.findRequiredViewAsType(source, R.id.job_workroom_num, "field 'job_workroom_num'", TextView.class);
    target.job_business_center_num = Utils.findRequiredViewAsType(source, R.id.job_business_center_num, "field 'job_business_center_num'", TextView.class);
    target.tvRecordTxt = Utils.findRequiredViewAsType(source, R.id.tv_record_txt, "field 'tvRecordTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceRewardsActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; any use of them after
    // unbind meets null.
    target.ivReturn = null;
    target.baseList = null;
    target.baseSmart = null;
    target.tvDate = null;
    target.provinceNum = null;
    target.city_num = null;
    target.district_num = null;
    target.job_workroom_num = null;
    target.job_business_center_num = null;
    target.tvRecordTxt = null;
  }
}
