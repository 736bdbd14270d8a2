/*
 * Holds typed references to the views of the dialog_product_sku layout and static factories that
 * either inflate that layout or wrap a view already inflated from it. The overloads without a
 * component fetch DataBindingUtil's default component and pass it to the deprecated overloads,
 * which take it as Object and hand it, with the layout id, to ViewDataBinding. Every view field is
 * final and set once by the protected constructor, which a concrete subclass calls with views it
 * has already located in the tree.
 */
package com.app.android.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.mall.view.SkuSelectScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogProductSkuBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSkuQuantityMinus;

  @NonNull
  public final TextView btnSkuQuantityPlus;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView diaCountTx;

  @NonNull
  public final EditText etSkuQuantityInput;

  @NonNull
  public final RelativeLayout ibSkuClose;

  @NonNull
  public final ImageView imgPassCard;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final RoundedImageView ivSkuLogo;

  @NonNull
  public final LinearLayout llMendian;

  @NonNull
  public final LinearLayout proDiaBotLl;

  @NonNull
  public final RecyclerView rcyMendian;

  @NonNull
  public final SkuSelectScrollView scrollSkuList;

  @NonNull
  public final ImageView speCloseImg;

  @NonNull
  public final LinearLayout speHeadLl;

  @NonNull
  public final LinearLayout speNameLl;

  @NonNull
  public final TextView speNameTx;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPassCard;

  @NonNull
  public final TextView tvPrice;

  /**
   * Callers must pass the views in exactly this parameter order, because the subclass supplies
   * them positionally from an array whose slot order differs.
   */
  protected DialogProductSkuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSkuQuantityMinus, TextView btnSkuQuantityPlus, Button btnSubmit,
      TextView diaCountTx, EditText etSkuQuantityInput, RelativeLayout ibSkuClose,
      ImageView imgPassCard, ImageView imgPrice, RoundedImageView ivSkuLogo,
      LinearLayout llMendian, LinearLayout proDiaBotLl, RecyclerView rcyMendian,
      SkuSelectScrollView scrollSkuList, ImageView speCloseImg, LinearLayout speHeadLl,
      LinearLayout speNameLl, TextView speNameTx, TextView tvAdd, TextView tvPassCard,
      TextView tvPrice) {
    // Java requires the super call first; ViewDataBinding records the component, the root view and
    // how many observable fields the binding tracks before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkuQuantityMinus = btnSkuQuantityMinus;
    this.btnSkuQuantityPlus = btnSkuQuantityPlus;
    this.btnSubmit = btnSubmit;
    this.diaCountTx = diaCountTx;
    this.etSkuQuantityInput = etSkuQuantityInput;
    this.ibSkuClose = ibSkuClose;
    this.imgPassCard = imgPassCard;
    this.imgPrice = imgPrice;
    this.ivSkuLogo = ivSkuLogo;
    this.llMendian = llMendian;
    this.proDiaBotLl = proDiaBotLl;
    this.rcyMendian = rcyMendian;
    this.scrollSkuList = scrollSkuList;
    this.speCloseImg = speCloseImg;
    this.speHeadLl = speHeadLl;
    this.speNameLl = speNameLl;
    this.speNameTx = speNameTx;
    this.tvAdd = tvAdd;
    this.tvPassCard = tvPassCard;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was installed with DataBindingUtil.setDefaultComponent, which is
    // null if none was set, so the result matches DataBindingUtil.inflate with no explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_product_sku into root, attaching it only when attachToRoot
    // is true, and returns the binding created for that layout, typed here as this class.
    return ViewDataBinding.<DialogProductSkuBinding>inflateInternal(inflater, R.layout.dialog_product_sku, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached anywhere and the caller
    // must add it to a container or dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_product_sku, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied to the
    // inflated root.
    return ViewDataBinding.<DialogProductSkuBinding>inflateInternal(inflater, R.layout.dialog_product_sku, null, false, component);
  }

  public static DialogProductSkuBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_product_sku, such as one inflated without data
    // binding; uses the default component as inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogProductSkuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to produce for the view; the cast
    // relies on that binding being of this type.
    return (DialogProductSkuBinding)bind(component, view, R.layout.dialog_product_sku);
  }
}
