/*
 * A bottom-sheet dialog for choosing a group-buy product variant (SKU) and passing it on through a
 * callback. The constructor builds the views and sets the submit label from type, then setData
 * stores the product and callback and fills the SKU list view through updateSkuData. From then on
 * the list view's OnSkuListener keeps selectedSku, the stock line, the picture, the price and the
 * submit button's state and label in step with the user's choices. Submitting sends selectedSku
 * with a count of 1 to Callback.onAdded and closes the dialog.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.app.android.myapplication.R;
import com.app.android.myapplication.databinding.DialogFgGoodsSkuBinding;
import com.app.android.myapplication.fightGroup.data.FGGoodsBean;
import com.app.android.myapplication.mall.data.ShopBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.data.SkuAttribute;
import com.app.android.myapplication.mall.view.OnSkuListener;
import com.base.core.EmptyUtils;
import com.base.core.net.RxManager;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.NumberUtils;

/**
 * 拼团Sku对话框
 *
 */
public class FGGoodsSkuDialog extends Dialog {

    private Context context;
    private FGGoodsBean goodsDetailBean;
    private Callback callback;
    private String priceFormat;
    private DialogFgGoodsSkuBinding binding;
    /**
     * Selects the submit label: 0 gives the add-to-cart text, -1 the confirm text, and any other
     * value the buy-now text; the constructor overwrites this default of 1.
     */
    private int type=1;
    /**
     * Holds a SKU only once every attribute is chosen or a preset SKU is passed to setData;
     * onUnselected clears it back to null.
     */
    private Sku selectedSku;

    public FGGoodsSkuDialog(Context context,int type) {
        this(context, R.style.CommonBottomDialogStyle, type);
    }


    /**
     * initView runs here so binding exists before setData or setBtnTxt touch it.
     */
    public FGGoodsSkuDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type=type;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fg_goods_sku, null, false);
        setContentView(binding.getRoot());
        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The same three-way label choice is repeated in both listener callbacks, so a new type
        // value has to be added in all three places.
        if(type==0)
        {
            binding.btnSubmit.setText("加入购物车");
        }else
        if(type==-1)
        {
            binding.btnSubmit.setText("确定");
        }
        else
            binding.btnSubmit.setText("立即购买");

        binding.scrollSkuList.setListener(new OnSkuListener() {
            @Override
            public void onUnselected(SkuAttribute skuAttribute) {
                selectedSku = null;
                // While the selection is incomplete the stock shown is the sum over all SKUs, e.g.
                // SKUs with 3 and 5 in stock show "库存：8".
                int stockQuantity = 0;
                for (Sku sku : goodsDetailBean.getSkus()) {
                    stockQuantity += sku.getStockQuantity();
                }
                binding.diaCountTx.setText("库存：" + stockQuantity);
                GlideUtil.loadImagePlace(context, goodsDetailBean.getPics().get(0), binding.ivSkuLogo);
                // The button stays disabled until a full SKU is chosen; only its label reflects
                // whether any stock remains.
                binding.btnSubmit.setEnabled(false);
                if(stockQuantity>0)
                {
                    if(type==0)
                    {
                        binding.btnSubmit.setText("加入购物车");
                    }else
                    if(type==-1)
                    {
                        binding.btnSubmit.setText("确定");
                    }
                    else
                        binding.btnSubmit.setText("立即购买");
                }
                else
                    binding.btnSubmit.setText("已抢完");
            }

            @Override
            public void onSelect(SkuAttribute skuAttribute) {
                binding.scrollSkuList.getFirstUnelectedAttributeName();
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // 当完整选择Attribute之后抛出选择的Sku
                // 更改价格和产品规格
                selectedSku = sku;
                binding.diaCountTx.setText("库存：" +selectedSku.getStockQuantity());
                // A SKU without its own main image falls back to the product's first picture.
                GlideUtil.loadImagePlace(context,  EmptyUtils.isEmpty(selectedSku.getMainImage()) ? goodsDetailBean.getPics().get(0) : selectedSku.getMainImage(), binding.ivSkuLogo);
                setPriceUI(selectedSku);
                // Only a stock of exactly zero switches to the sold-out label and disables the
                // button; any other stock enables it with the type's label.
                if (selectedSku.getStockQuantity() == 0) {
                    binding.btnSubmit.setText("已抢完");
                    binding.btnSubmit.setEnabled(false);
                } else {
                    if(type==0)
                    {
                        binding.btnSubmit.setText("加入购物车");
                    }else
                    if(type==-1)
                    {
                        binding.btnSubmit.setText("确定");
                    }
                    else
                        binding.btnSubmit.setText("立即购买");

                    binding.btnSubmit.setEnabled(true);
                }
            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock below 1 shows a toast instead of calling back; otherwise the callback
                // always gets count 1 and a null shop.
                if (1 > selectedSku.getStockQuantity()) {
                    Toast.makeText(getContext(), "该商品已售罄", Toast.LENGTH_SHORT).show();
                } else {
                    callback.onAdded(selectedSku, 1, null);
                    dismiss();
                }
            }
        });
    }


    /**
     * A label set here lasts only until the next selection event, since the listener resets the
     * button text.
     */
    public void setBtnTxt(String txt){
        binding.btnSubmit.setText(txt);
    }



    /**
     * Must run before the user interacts, because the listener and the submit button read
     * goodsDetailBean and callback; of the SKU-related arguments, only sku feeds updateSkuData.
     */
    public void setData(FGGoodsBean goodsDetailBean, Sku sku, ShopBean ownerShopBean, int defaultCount, Callback callback,RxManager rxManager) {
        this.goodsDetailBean = goodsDetailBean;
        this.callback = callback;
        priceFormat = context.getString(R.string.comm_price_format);
        updateSkuData(sku);
    }

    private void updateSkuData(Sku sku) {
        binding.scrollSkuList.setSkuList(goodsDetailBean.getSkus());
        // 根据是否有预设的Sku来判断
        if (sku != null) {
            selectedSku = sku;
            binding.scrollSkuList.setSelectedSku(selectedSku);
            GlideUtil.loadImagePlace(context,  EmptyUtils.isEmpty(selectedSku.getMainImage()) ? goodsDetailBean.getPics().get(0) : selectedSku.getMainImage(), binding.ivSkuLogo);
            binding.btnSubmit.setEnabled(selectedSku.getStockQuantity() > 0 ? true : false);
            binding.diaCountTx.setText("库存：" + selectedSku.getStockQuantity());
        } else {
            GlideUtil.loadImagePlace(context, goodsDetailBean.getPics().get(0), binding.ivSkuLogo);
            binding.btnSubmit.setEnabled(false);
            int stockQuantity = 0;
            for (Sku mSku : goodsDetailBean.getSkus()) {
                stockQuantity += mSku.getStockQuantity();
            }
            // When every SKU has zero stock the list's selection states are cleared and the button
            // shows the sold-out label.
            if (stockQuantity == 0) {
                binding.scrollSkuList.clearAllLayoutStatus();
                binding.btnSubmit.setText("已抢完");
            }
            binding.diaCountTx.setText("库存：" + stockQuantity);
        }
        // With no selection this shows the product-level group price, otherwise the selected
        // SKU's.
        setPriceUI(selectedSku);
        binding.speNameTx.setText(goodsDetailBean.getName());
    }

    private void setPriceUI(Sku sku) {
        if (sku == null) {
            // The group price string is parsed with Double.valueOf, formatted by NumberUtils, put
            // into the comm_price_format pattern and prefixed with "¥".
            binding.tvPrice.setText("¥" + String.format(priceFormat, NumberUtils.formatNumber(Double.valueOf(goodsDetailBean.getGroup_price()))));
        } else {
            binding.tvPrice.setText("¥" + String.format(priceFormat, NumberUtils.formatNumber(Double.valueOf(sku.getGroup_price()))));
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Pins the window to the bottom at full width with no decor padding, so it sits as a
        // bottom sheet.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Receives the chosen SKU, the count (always 1 here) and a shop (always null here).
     */
    public interface Callback {
        void onAdded(Sku sku, int count, ShopBean ownerShop);
    }

}
