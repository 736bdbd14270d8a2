/*
 * Callbacks reporting an attribute being selected or unselected, and a SKU being selected.
 */
package com.app.android.myapplication.mall.view;

import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.data.SkuAttribute;

public interface OnSkuListener {

	void onSelect(SkuAttribute attr);

	void onUnselected(SkuAttribute attr);

	void onSkuSelected(Sku sku);
}
