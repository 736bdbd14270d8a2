/*
 * Bottom-sheet dialog for choosing a product variant (Sku) and a quantity, which it then passes to
 * a Callback. setData must run after construction and before use, because the listeners wired in
 * initView read goodsDetailBean, callback and priceFormat, and only setData fills them.
 * selectedSku is the shared state: the sku list view's listener sets or clears it, and
 * updateQuantityOperator, the plus and minus buttons, the text watcher and the submit button all
 * read it, using its stock as the quantity's upper bound. For product zones 2 and 3 a selectable
 * grid of stores is also shown.
 */
package com.app.android.myapplication.mall;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.GridSpacingUtil;
import com.app.android.myapplication.databinding.DialogProductSkuBinding;
import com.app.android.myapplication.mall.data.GoodsDetailBean;
import com.app.android.myapplication.mall.data.ShopBean;
import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.data.SkuAttribute;
import com.app.android.myapplication.mall.view.OnSkuListener;
import com.base.core.EmptyUtils;
import com.base.core.net.RxManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.utils.GlideUtil;
import com.example.common.utils.NumberUtils;
import com.hjq.toast.ToastUtils;

import java.util.List;

/**
 * Holds no product data until setData runs; the constructor only inflates the layout and attaches
 * listeners.
 */
public class ProductSkuDialog extends Dialog {

    private Context context;
    private DialogProductSkuBinding binding;
    private GoodsDetailBean goodsDetailBean;
    private Callback callback;
    /**
     * Variant currently chosen, or null while no complete attribute combination is selected; null
     * disables every quantity control and makes the plus button and the text watcher do nothing.
     */
    private Sku selectedSku;
    /**
     * Format pattern read from resources in setData; setPriceUI uses it for every zone other than
     * 1, 2, 3 and 10.
     */
    private String priceFormat;
    private LinearLayout ll_mendian;
    private RecyclerView rcy_mendian;
    private MendianAdapter mendianAdapter;

    public ProductSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    /**
     * initView runs here, so all view listeners exist before setData supplies the product.
     */
    public ProductSkuDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_product_sku, null, false);
        setContentView(binding.getRoot());
        // Dialog.findViewById searches the content view, so these lookups must come after
        // setContentView.
        ll_mendian = findViewById(R.id.ll_mendian);
        rcy_mendian = findViewById(R.id.rcy_mendian);

        binding.ibSkuClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.btnSkuQuantityMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is ignored, and the value only drops while it is above 1, so this
                // button never goes below 1; for example "3" becomes "2", then the buttons are
                // re-evaluated for 2.
                String quantityStr = binding.etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityStr)) {
                    return;
                }
                int newQuantity = Integer.parseInt(quantityStr);
                if (newQuantity > 1) {
                    newQuantity--;
                    quantityStr = String.valueOf(newQuantity);
                    binding.etSkuQuantityInput.setText(quantityStr);
                    binding.etSkuQuantityInput.setSelection(quantityStr.length());
                    updateQuantityOperator(newQuantity);
                }
            }
        });
        binding.btnSkuQuantityPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String quantityStr = binding.etSkuQuantityInput.getText().toString();
                // Needs a selected sku because its stock is the ceiling; with stock 5 and the
                // field at "5", a click changes nothing.
                if (TextUtils.isEmpty(quantityStr) || selectedSku == null) {
                    return;
                }
                int newQuantity = Integer.parseInt(quantityStr);
                if (newQuantity < selectedSku.getStockQuantity()) {
                    newQuantity++;
                    quantityStr = String.valueOf(newQuantity);
                    // setText also fires the text watcher below, which runs updateQuantityOperator
                    // on the same value.
                    binding.etSkuQuantityInput.setText(quantityStr);
                    binding.etSkuQuantityInput.setSelection(quantityStr.length());
                    updateQuantityOperator(newQuantity);
                }
            }
        });
        binding.etSkuQuantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable eidtable) {
                // Edits are ignored while no sku is selected or the field is empty, so the field
                // can be cleared freely.
                if (selectedSku == null) {
                    return;
                }
                String editStr = binding.etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(editStr)) {
                    return;
                }
                int quantity = Integer.parseInt(editStr);
                // A typed 0 shows a toast and clears the field; the clear fires this watcher
                // again, which then returns at the empty check.
                if (quantity == 0) {
                    ToastUtils.show("商品数量不能为0");
                    binding.etSkuQuantityInput.getText().clear();
                    return;
                }
                binding.etSkuQuantityInput.setSelection(editStr.length());
                // If the value exceeds stock, updateQuantityOperator rewrites the field, for
                // example 99 with stock 20 becomes "20". That rewrite re-enters this watcher with
                // 20, which equals the stock, so the loop stops there.
                updateQuantityOperator(quantity);
            }
        });

        binding.scrollSkuList.setListener(new OnSkuListener() {

            @Override
            public void onUnselected(SkuAttribute skuAttribute) {
                // With no full selection, the stock line shows the sum over all skus, for example
                // stocks 3, 0 and 7 show 10. The image falls back to the first product picture,
                // submit is disabled, and the label is chosen by whether that sum is zero.
                selectedSku = null;
                int allProductNums = 0;
                for (Sku sku : goodsDetailBean.getSkus()) {
                    allProductNums += sku.getStockQuantity();
                }
                binding.diaCountTx.setText("库存：" + allProductNums);
                GlideUtil.loadImagePlace(context, goodsDetailBean.getPics().get(0), binding.ivSkuLogo);
                binding.btnSubmit.setEnabled(false);
                if (allProductNums > 0) {
                    binding.btnSubmit.setText("确定");
                } else {
                    binding.btnSubmit.setText("已告罄");
                }
                String quantityStr = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(quantityStr)) {
                    // With selectedSku now null, this disables both buttons and the input whatever
                    // the value is.
                    updateQuantityOperator(Integer.valueOf(quantityStr));
                } else {
                    updateQuantityOperator(0);
                }
            }

            @Override
            public void onSelect(SkuAttribute skuAttribute) {
                binding.scrollSkuList.getFirstUnelectedAttributeName();
            }

            @Override
            public void onSkuSelected(Sku sku) {
                // Shows this sku's stock, its main image or the first product picture when it has
                // none, and its price. Submit is enabled only when stock is above zero. The
                // quantity controls are then re-evaluated, so a quantity above the new stock is
                // cut down to it.
                selectedSku = sku;
                binding.diaCountTx.setText("库存：" + selectedSku.getStockQuantity());
                String logo = EmptyUtils.isEmpty(selectedSku.getMainImage()) ? goodsDetailBean.getPics().get(0) : selectedSku.getMainImage();
                GlideUtil.loadImagePlace(context, logo, binding.ivSkuLogo);
                setPriceUI(selectedSku);
                if (selectedSku.getStockQuantity() == 0) {
                    binding.btnSubmit.setText("已告罄");
                    binding.btnSubmit.setEnabled(false);
                } else {
                    binding.btnSubmit.setText("确定");
                    binding.btnSubmit.setEnabled(true);
                }
                String quantityStr = binding.etSkuQuantityInput.getText().toString();
                if (!TextUtils.isEmpty(quantityStr)) {
                    updateQuantityOperator(Integer.valueOf(quantityStr));
                } else {
                    updateQuantityOperator(0);
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quantities outside 1 to the sku's stock get a toast. A valid quantity goes to
                // the callback with a null store, and the dialog then closes.
                String quantityStr = binding.etSkuQuantityInput.getText().toString();
                if (TextUtils.isEmpty(quantityStr)) {
                    return;
                }
                int quantity = Integer.parseInt(quantityStr);
                if (quantity <= 0 || quantity > selectedSku.getStockQuantity()) {//商品数量判断
                    Toast.makeText(getContext(), "商品数量超出库存，请修改数量", Toast.LENGTH_SHORT).show();
                } else {
                    callback.onAdded(selectedSku, quantity, null);
                    dismiss();
                }
            }
        });
    }

    /**
     * goodsDetailBean and priceFormat are set before updateSkuData because setPriceUI reads both.
     * The quantity is written after the sku so that the watcher and updateQuantityOperator see
     * selectedSku; for example quantity 8 with a stock of 5 ends as "5".
     */
    public void setData(GoodsDetailBean goodsDetailBean, Sku sku, ShopBean shopBean, int quantity, Callback callback, RxManager rxManager) {
        this.goodsDetailBean = goodsDetailBean;
        this.callback = callback;
        priceFormat = context.getString(R.string.comm_price_format);
        updateSkuData(sku);
        binding.etSkuQuantityInput.setText(quantity + "");
        binding.etSkuQuantityInput.setSelection((quantity + "").length());
        updateQuantityOperator(quantity);
        // The store grid is built only for zones 2 and 3.
        if (goodsDetailBean.getZone() == 2 || goodsDetailBean.getZone() == 3) {
            updateYouxuan(goodsDetailBean, shopBean, rxManager);
        }
    }

    /**
     * Shows the store RecyclerView, lays it out through GridSpacingUtil, and attaches a fresh
     * MendianAdapter with single-choice click handling.
     */
    private void updateYouxuan(GoodsDetailBean mallGoodsBean, ShopBean shopBean, RxManager rxManager) {
        rcy_mendian.setVisibility(View.VISIBLE);
        GridSpacingUtil.setGridSpacManager(context, rcy_mendian, 4, 12);
        mendianAdapter = new MendianAdapter();
        rcy_mendian.setAdapter(mendianAdapter);
        mendianAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks as selected only the stores whose id equals the clicked store's id and
                // clears the rest, then redraws so convert reflects each flag.
                List<ShopBean> data = mendianAdapter.getData();
                for (ShopBean datum : data) {
                    datum.setSelect(datum.getId() == data.get(position).getId());
                }
                mendianAdapter.notifyDataSetChanged();
                // A store click re-enables submit, but only when a sku with stock above zero is
                // already chosen.
                if (selectedSku != null) {
                    if (selectedSku.getStockQuantity() > 0) {
                        binding.btnSubmit.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Gives the sku list view every sku, then either preselects the given sku or, when it is null,
     * shows the total stock of all skus. A total of zero also resets the list's layout states and
     * sets the sold-out label. The price comes from selectedSku, which stays as it was when the
     * argument is null.
     */
    private void updateSkuData(Sku toSelectedSku) {
        binding.scrollSkuList.setSkuList(goodsDetailBean.getSkus());
        int allProductNums = 0;
        if (toSelectedSku != null) {
            selectedSku = toSelectedSku;
            binding.scrollSkuList.setSelectedSku(selectedSku);
            String logo = EmptyUtils.isEmpty(selectedSku.getMainImage()) ? goodsDetailBean.getPics().get(0) : selectedSku.getMainImage();
            GlideUtil.loadImagePlace(context, logo, binding.ivSkuLogo);
            binding.btnSubmit.setEnabled(selectedSku.getStockQuantity() > 0 ? true : false);
            binding.diaCountTx.setText("库存：" + selectedSku.getStockQuantity());
        } else {
            GlideUtil.loadImagePlace(context, goodsDetailBean.getPics().get(0), binding.ivSkuLogo);
            binding.btnSubmit.setEnabled(false);
            for (Sku sku : goodsDetailBean.getSkus()) {
                allProductNums += sku.getStockQuantity();
            }
            if (allProductNums == 0) {
                binding.scrollSkuList.clearAllLayoutStatus();
                binding.btnSubmit.setText("已告罄");
            }
            binding.diaCountTx.setText("库存：" + allProductNums);
        }
        setPriceUI(selectedSku);
        binding.speNameTx.setText(goodsDetailBean.getName());
    }

    /**
     * Zones 1, 2, 3 and 10 show the product's convert text instead of a number. Other zones show
     * "¥" followed by the formatted selling price of the sku, or the product price when there is
     * no sku.
     */
    private void setPriceUI(Sku sku) {
        int zone = goodsDetailBean.getZone();
        if (zone == 1 || zone == 2 || zone == 3 || zone == 10) {
            binding.tvPrice.setText(goodsDetailBean.getConvert_text());
        } else {
            if (sku == null) {
                binding.tvPrice.setText("¥" + String.format(priceFormat, NumberUtils.formatNumber(Double.valueOf(goodsDetailBean.getPrice()).doubleValue())));
            } else {
                binding.tvPrice.setText("¥" + String.format(priceFormat, NumberUtils.formatNumber(Double.valueOf(sku.getSellingPrice()).doubleValue())));
            }
        }
    }

    /**
     * No sku, or a stock of 1 or less, disables the minus button, the plus button and the input.
     * Otherwise, with stock 5: a quantity of 1 enables only plus, 3 enables both, 5 enables only
     * minus, and 7 rewrites the field to "5" and enables only minus. The input stays enabled.
     */
    private void updateQuantityOperator(int quantity) {
        if (selectedSku == null) {
            binding.btnSkuQuantityMinus.setEnabled(false);
            binding.btnSkuQuantityPlus.setEnabled(false);
            binding.etSkuQuantityInput.setEnabled(false);
        } else {
            int stockQuantity = selectedSku.getStockQuantity();
            if (stockQuantity <= 1) {
                binding.btnSkuQuantityMinus.setEnabled(false);
                binding.btnSkuQuantityPlus.setEnabled(false);
                binding.etSkuQuantityInput.setEnabled(false);
            } else {
                if (quantity <= 1) {
                    binding.btnSkuQuantityMinus.setEnabled(false);
                    binding.btnSkuQuantityPlus.setEnabled(true);
                } else {
                    if (quantity > stockQuantity) {
                        binding.btnSkuQuantityMinus.setEnabled(true);
                        binding.btnSkuQuantityPlus.setEnabled(false);
                        String quantityStr = String.valueOf(stockQuantity);
                        // This rewrite fires the text watcher, which calls this method again with
                        // the stock value and lands in the equal branch.
                        binding.etSkuQuantityInput.setText(quantityStr);
                        binding.etSkuQuantityInput.setSelection(quantityStr.length());
                    } else if (quantity == stockQuantity) {
                        binding.btnSkuQuantityMinus.setEnabled(true);
                        binding.btnSkuQuantityPlus.setEnabled(false);
                    } else {
                        binding.btnSkuQuantityMinus.setEnabled(true);
                        binding.btnSkuQuantityPlus.setEnabled(true);
                    }
                }
                binding.etSkuQuantityInput.setEnabled(true);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * Receives the chosen sku and quantity; the dialog dismisses itself right after the call in
     * the submit handler, which passes null for the store.
     */
    public interface Callback {
        void onAdded(Sku selectedSku, int quantity, ShopBean shopBean);
    }

    /**
     * Binds each store's name into tv_shop and mirrors its isSelect flag as the view's selected
     * state. The flag changes only through the click handler set in updateYouxuan.
     */
    public class MendianAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {

        public MendianAdapter() {
            super(R.layout.item_mendian);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopBean item) {
            TextView tvShop = helper.getView(R.id.tv_shop);
            tvShop.setText(item.getName());
            tvShop.setSelected(item.isSelect());
        }
    }
}
