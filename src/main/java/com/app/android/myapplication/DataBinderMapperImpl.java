/*
 * Maps Android data-binding layout resources to their generated binding classes. A static table
 * turns each R.layout id into a local code from 1 to 6. getDataBinder switches on that code,
 * checks the root view's tag against the expected tag string, and builds the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, through a lazily built map.
 * convertBrIdToString and collectDependencies give the framework the binding-variable names and
 * two further mappers to consult.
 */
package com.app.android.myapplication;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.databinding.ActivityFgMyBalanceWithdrawBindingImpl;
import com.app.android.myapplication.databinding.ActivityFgUsableBalanceWithdrawBindingImpl;
import com.app.android.myapplication.databinding.ActivityFightGroupVipBindingImpl;
import com.app.android.myapplication.databinding.ActivityHbRechargeBindingImpl;
import com.app.android.myapplication.databinding.DialogFgGoodsSkuBindingImpl;
import com.app.android.myapplication.databinding.DialogProductSkuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 stays free
   * to mean a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYFGMYBALANCEWITHDRAW = 1;

  private static final int LAYOUT_ACTIVITYFGUSABLEBALANCEWITHDRAW = 2;

  private static final int LAYOUT_ACTIVITYFIGHTGROUPVIP = 3;

  private static final int LAYOUT_ACTIVITYHBRECHARGE = 4;

  private static final int LAYOUT_DIALOGFGGOODSSKU = 5;

  private static final int LAYOUT_DIALOGPRODUCTSKU = 6;

  /**
   * Keyed by R.layout id and filled once in the static block below; capacity 6 matches its six
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.activity_fg_my_balance_withdraw, LAYOUT_ACTIVITYFGMYBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.activity_fg_usable_balance_withdraw, LAYOUT_ACTIVITYFGUSABLEBALANCEWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.activity_fight_group_vip, LAYOUT_ACTIVITYFIGHTGROUPVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.activity_hb_recharge, LAYOUT_ACTIVITYHBRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.dialog_fg_goods_sku, LAYOUT_DIALOGFGGOODSSKU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.android.myapplication.R.layout.dialog_product_sku, LAYOUT_DIALOGPRODUCTSKU);
  }

  /**
   * Returns null when layoutId is not in the table; for a known layout the root tag must equal
   * that layout's tag string. Example: R.layout.activity_hb_recharge looks up code 4, and a root
   * tagged "layout/activity_hb_recharge_0" yields an ActivityHbRechargeBindingImpl, while any
   * other tag throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known; a known layout whose root has no tag fails
      // with RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFGMYBALANCEWITHDRAW: {
          if ("layout/activity_fg_my_balance_withdraw_0".equals(tag)) {
            return new ActivityFgMyBalanceWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fg_my_balance_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFGUSABLEBALANCEWITHDRAW: {
          if ("layout/activity_fg_usable_balance_withdraw_0".equals(tag)) {
            return new ActivityFgUsableBalanceWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fg_usable_balance_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIGHTGROUPVIP: {
          if ("layout/activity_fight_group_vip_0".equals(tag)) {
            return new ActivityFightGroupVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fight_group_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHBRECHARGE: {
          if ("layout/activity_hb_recharge_0".equals(tag)) {
            return new ActivityHbRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hb_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFGGOODSSKU: {
          if ("layout/dialog_fg_goods_sku_0".equals(tag)) {
            return new DialogFgGoodsSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fg_goods_sku is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRODUCTSKU: {
          if ("layout/dialog_product_sku_0".equals(tag)) {
            return new DialogProductSkuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_product_sku is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layoutId, since every code 1 to 6 either returns a binding or
    // throws inside the switch.
    return null;
  }

  /**
   * Variant for several root views: a null or empty array gives null, and only views[0] is checked
   * for a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check control always reaches the final return and this
      // method yields null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A null tag and an unknown tag both give 0; "layout/dialog_product_sku_0" gives
   * R.layout.dialog_product_sku.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh two-element list on each call, each entry a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.kotlin.core.fastbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes a nested class on first access, so each lookup map is built only when first
   * used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must equal the tag strings tested in getDataBinder, or getLayoutId and getDataBinder
   * would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_fg_my_balance_withdraw_0", com.app.android.myapplication.R.layout.activity_fg_my_balance_withdraw);
      sKeys.put("layout/activity_fg_usable_balance_withdraw_0", com.app.android.myapplication.R.layout.activity_fg_usable_balance_withdraw);
      sKeys.put("layout/activity_fight_group_vip_0", com.app.android.myapplication.R.layout.activity_fight_group_vip);
      sKeys.put("layout/activity_hb_recharge_0", com.app.android.myapplication.R.layout.activity_hb_recharge);
      sKeys.put("layout/dialog_fg_goods_sku_0", com.app.android.myapplication.R.layout.dialog_fg_goods_sku);
      sKeys.put("layout/dialog_product_sku_0", com.app.android.myapplication.R.layout.dialog_product_sku);
    }
  }
}
