/*
 * Declares one final field per view of the dialog_fg_goods_sku layout, plus static factories that
 * inflate that layout or wrap a view already inflated from it. The non-deprecated inflate and bind
 * overloads fetch DataBindingUtil's default component and forward it to the deprecated ones. Those
 * call ViewDataBinding's inflateInternal or bind with the layout resource and cast the result to
 * this type. The constructor only stores what a concrete subclass passes, so the fields are fixed
 * once it returns.
 */
package com.app.android.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.android.myapplication.R;

public abstract class DialogFgGoodsSkuBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnSubmit;

    @NonNull
    public final android.widget.TextView diaCountTx;

    @NonNull
    public final android.widget.RelativeLayout ibSkuClose;

    @NonNull
    public final android.widget.ImageView imgPassCard;

    @NonNull
    public final android.widget.ImageView imgPrice;

    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivSkuLogo;

    @NonNull
    public final android.widget.LinearLayout llMendian;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcyMendian;

    @NonNull
    public final com.app.android.myapplication.mall.view.SkuSelectScrollView scrollSkuList;

    @NonNull
    public final android.widget.ImageView speCloseImg;

    @NonNull
    public final android.widget.LinearLayout speHeadLl;

    @NonNull
    public final android.widget.LinearLayout speNameLl;

    @NonNull
    public final android.widget.TextView speNameTx;

    @NonNull
    public final android.widget.TextView tvAdd;

    @NonNull
    public final android.widget.TextView tvPassCard;

    @NonNull
    public final android.widget.TextView tvPrice;

    /**
     * Parameters come in field-name order. Distinct types catch some mismatches; for example,
     * ibSkuClose is a RelativeLayout while speCloseImg is an ImageView. A swap among the five
     * TextViews or the three LinearLayouts would still compile and wire the wrong views.
     */
    protected DialogFgGoodsSkuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.TextView diaCountTx
        , android.widget.RelativeLayout ibSkuClose
        , android.widget.ImageView imgPassCard
        , android.widget.ImageView imgPrice
        , com.makeramen.roundedimageview.RoundedImageView ivSkuLogo
        , android.widget.LinearLayout llMendian
        , androidx.recyclerview.widget.RecyclerView rcyMendian
        , com.app.android.myapplication.mall.view.SkuSelectScrollView scrollSkuList
        , android.widget.ImageView speCloseImg
        , android.widget.LinearLayout speHeadLl
        , android.widget.LinearLayout speNameLl
        , android.widget.TextView speNameTx
        , android.widget.TextView tvAdd
        , android.widget.TextView tvPassCard
        , android.widget.TextView tvPrice
    ) {
        // _localFieldCount sizes the superclass's observed-field table;
        // DialogFgGoodsSkuBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.diaCountTx = diaCountTx;
        this.ibSkuClose = ibSkuClose;
        this.imgPassCard = imgPassCard;
        this.imgPrice = imgPrice;
        this.ivSkuLogo = ivSkuLogo;
        this.llMendian = llMendian;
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

    /**
     * Supplies the default component. With attachToRoot false, root only lends layout parameters
     * and the returned root is not added to it.
     */
    @NonNull
    public static DialogFgGoodsSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFgGoodsSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog_fg_goods_sku. The cast throws ClassCastException if the binding
        // built for that layout is of another type.
        return (DialogFgGoodsSkuBinding)inflateInternal(inflater, R.layout.dialog_fg_goods_sku, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment; the caller must place the returned root, for
     * instance as a dialog's content view.
     */
    @NonNull
    public static DialogFgGoodsSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogFgGoodsSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogFgGoodsSkuBinding)inflateInternal(inflater, R.layout.dialog_fg_goods_sku, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_fg_goods_sku, using the default component.
     */
    public static DialogFgGoodsSkuBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFgGoodsSkuBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout ID to ViewDataBinding.bind; the cast fails if the binding it returns
        // is of another type.
        return (DialogFgGoodsSkuBinding)bind(component, view, R.layout.dialog_fg_goods_sku);
    }
}
