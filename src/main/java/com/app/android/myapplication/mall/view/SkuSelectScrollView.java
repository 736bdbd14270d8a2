/*
 * Builds an attribute picker for a goods' SKUs inside a height-limited scroll view. setSkuList
 * derives the rows from the SKUs' attribute keys and values, and addRow creates one title and one
 * FlowLayout of value views per key. Every change of choice goes through refreshStatus, which
 * checks each value against stock with hasStock and matches. attributes, selected and valueViews
 * are the shared state: setSkuList fixes attributes and valueViews, while clicks, setSelectedSku
 * and clearAllLayoutStatus change selected. setSkuList must run first, since the other calls act
 * only on the rows it has built.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.android.myapplication.mall.data.Sku;
import com.app.android.myapplication.mall.data.SkuAttribute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SKU attribute picker: one row of selectable values per attribute name (e.g. 颜色, 尺码). A value
 * that would lead to no SKU in stock, given the values chosen in the other rows, is disabled.
 * Choosing one value in every row reports the matching SKU through OnSkuListener.onSkuSelected.
 */
public class SkuSelectScrollView extends SkuMaxHeightScrollView {

    /**
     * Text colours for chosen, choosable and disabled values; refreshStatus sets the fills and
     * borders.
     */
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_SELECTED = Color.parseColor("#E94240");
    private static final int COLOR_DISABLED = Color.parseColor("#C8C8C8");

    private LinearLayout container;
    private OnSkuListener listener;
    /**
     * A private copy made by setSkuList; SKUs without attributes stay in it and take part in stock
     * checks.
     */
    private List<Sku> skuList = new ArrayList<>();
    /**
     * Attribute name → its values, both in the order they first appear in the SKU list.
     */
    private Map<String, List<String>> attributes = new LinkedHashMap<>();
    /**
     * Attribute name → chosen value; a name without an entry is not chosen yet.
     */
    private Map<String, String> selected = new LinkedHashMap<>();
    /**
     * Attribute name → the value views of its row, index for index with attributes.
     */
    private Map<String, List<TextView>> valueViews = new LinkedHashMap<>();

    public SkuSelectScrollView(Context context) {
        super(context);
        init(context);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(dp(15), dp(5), dp(15), dp(5));
        // All rows go into this one vertical container.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds all rows from the SKUs and clears any choice.
     */
    public void setSkuList(List<Sku> skus) {
        // The list is copied, so later changes to the caller's list do not alter the stock checks.
        skuList = skus == null ? new ArrayList<>() : new ArrayList<>(skus);
        attributes.clear();
        selected.clear();
        valueViews.clear();
        container.removeAllViews();
        // Collects the rows. Example: SKUs 红/S (stock 2), 红/M (stock 0) and 蓝/M (stock 5) give 颜色
        // → [红, 蓝] and 尺码 → [S, M], each repeated value kept once.
        for (Sku sku : skuList) {
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute attribute : sku.getAttributes()) {
                List<String> values = attributes.get(attribute.getKey());
                if (values == null) {
                    values = new ArrayList<>();
                    attributes.put(attribute.getKey(), values);
                }
                if (!values.contains(attribute.getValue())) {
                    values.add(attribute.getValue());
                }
            }
        }
        for (Map.Entry<String, List<String>> entry : attributes.entrySet()) {
            addRow(entry.getKey(), entry.getValue());
        }
        // Draws the first state with nothing chosen: in the example every value is choosable,
        // since each belongs to some SKU with stock.
        refreshStatus();
    }

    /**
     * Shows the values of the given SKU as chosen. No listener call is made: the caller already
     * knows the SKU.
     */
    public void setSelectedSku(Sku sku) {
        selected.clear();
        if (sku != null && sku.getAttributes() != null) {
            for (SkuAttribute attribute : sku.getAttributes()) {
                // Keys with no row are skipped, so selected.size() can reach attributes.size()
                // only when every row is chosen.
                if (attributes.containsKey(attribute.getKey())) {
                    selected.put(attribute.getKey(), attribute.getValue());
                }
            }
        }
        refreshStatus();
    }

    /**
     * Drops every choice and recomputes which values can still be chosen (none, when no SKU has
     * stock).
     */
    public void clearAllLayoutStatus() {
        selected.clear();
        refreshStatus();
    }

    /**
     * The first attribute name without a chosen value, or "" when every row has one.
     */
    public String getFirstUnelectedAttributeName() {
        for (String key : attributes.keySet()) {
            if (!selected.containsKey(key)) {
                return key;
            }
        }
        // Also "" when there are no rows at all.
        return "";
    }

    private void addRow(String key, List<String> values) {
        TextView title = new TextView(getContext());
        title.setText(key);
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setPadding(0, dp(10), 0, dp(6));
        container.addView(title);

        // 10dp between values in both directions.
        FlowLayout flow = new FlowLayout(getContext(), dp(10), dp(10));
        List<TextView> views = new ArrayList<>();
        for (String value : values) {
            TextView item = new TextView(getContext());
            item.setText(value);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setGravity(Gravity.CENTER);
            item.setMinWidth(dp(50));
            item.setPadding(dp(12), dp(6), dp(12), dp(6));
            // key and value are captured per view, so a click reports exactly this row and this
            // value.
            item.setOnClickListener(v -> onValueClick(key, value));
            flow.addView(item);
            views.add(item);
        }
        container.addView(flow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        valueViews.put(key, views);
    }

    private void onValueClick(String key, String value) {
        // Tapping the chosen value again unselects it; the views are redrawn before the listener
        // hears of it.
        if (value.equals(selected.get(key))) {
            selected.remove(key);
            refreshStatus();
            if (listener != null) {
                listener.onUnselected(new SkuAttribute(key, value));
            }
            return;
        }
        // Replaces any earlier value of the same row. A disabled value never gets here, because a
        // disabled view does not react to clicks.
        selected.put(key, value);
        refreshStatus();
        if (listener != null) {
            listener.onSelect(new SkuAttribute(key, value));
            // onSelect comes first; the SKU is reported only once every row has a value.
            if (selected.size() == attributes.size()) {
                Sku sku = findSku(selected);
                // findSku returns null only when no SKU has this exact combination, and then
                // nothing is reported.
                if (sku != null) {
                    listener.onSkuSelected(sku);
                }
            }
        }
    }

    /**
     * Redraws every value: chosen, choosable, or disabled. A value is choosable when some SKU in
     * stock has it and also has the values chosen in the other rows.
     */
    private void refreshStatus() {
        for (Map.Entry<String, List<TextView>> entry : valueViews.entrySet()) {
            String key = entry.getKey();
            List<String> values = attributes.get(key);
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                TextView item = entry.getValue().get(i);
                boolean isSelected = value.equals(selected.get(key));
                // The candidate replaces the row's own choice in a copy, so a row's current value
                // never blocks its other values. With 红 chosen, 尺码 M checks {颜色 红, 尺码 M}, which
                // matches only 红/M with stock 0, so M is disabled; 颜色 蓝 checks {颜色 蓝} and stays
                // choosable.
                Map<String, String> wanted = new LinkedHashMap<>(selected);
                wanted.put(key, value);
                boolean available = hasStock(wanted);
                item.setSelected(isSelected);
                // A chosen value stays enabled even without stock, so it can still be tapped to
                // unselect it.
                item.setEnabled(isSelected || available);
                if (isSelected) {
                    item.setTextColor(COLOR_SELECTED);
                    item.setBackground(background(Color.parseColor("#FDECEC"), COLOR_SELECTED));
                } else if (available) {
                    item.setTextColor(COLOR_TEXT);
                    item.setBackground(background(Color.parseColor("#F5F5F5"), Color.parseColor("#F5F5F5")));
                } else {
                    item.setTextColor(COLOR_DISABLED);
                    item.setBackground(background(Color.parseColor("#FAFAFA"), Color.parseColor("#E5E5E5")));
                }
            }
        }
    }

    private boolean hasStock(Map<String, String> wanted) {
        for (Sku sku : skuList) {
            // One in-stock SKU matching every wanted pair is enough; with an empty map, any SKU
            // with stock matches.
            if (sku.getStockQuantity() > 0 && matches(sku, wanted)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The SKU whose values equal the full choice; one in stock is preferred.
     */
    private Sku findSku(Map<String, String> wanted) {
        Sku found = null;
        for (Sku sku : skuList) {
            if (matches(sku, wanted)) {
                // The first in-stock match returns at once; otherwise the first match seen is
                // kept. Example: {颜色 红, 尺码 M} returns 红/M although its stock is 0.
                if (sku.getStockQuantity() > 0) {
                    return sku;
                }
                if (found == null) {
                    found = sku;
                }
            }
        }
        return found;
    }

    private boolean matches(Sku sku, Map<String, String> wanted) {
        // Every wanted pair must be found in the SKU. A SKU lacking a key, or with no attributes,
        // fails, but an empty map matches every SKU.
        for (Map.Entry<String, String> entry : wanted.entrySet()) {
            String value = null;
            if (sku.getAttributes() != null) {
                for (SkuAttribute attribute : sku.getAttributes()) {
                    // Only the first attribute with the key is compared.
                    if (entry.getKey().equals(attribute.getKey())) {
                        value = attribute.getValue();
                        break;
                    }
                }
            }
            if (value == null || !value.equals(entry.getValue())) {
                return false;
            }
        }
        return true;
    }

    private GradientDrawable background(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        // 1dp border and 4dp corners; each call makes a new drawable for one view.
        drawable.setStroke(dp(1), stroke);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: at density 3, dp(10) is 30.5, cut to 30.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lays its children out left to right and starts a new line when one does not fit.
     */
    private static class FlowLayout extends ViewGroup {

        private final int hSpace;
        private final int vSpace;

        FlowLayout(Context context, int hSpace, int vSpace) {
            super(context);
            this.hSpace = hSpace;
            this.vSpace = vSpace;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Room for children inside the padding; it has no meaning when the width is
            // UNSPECIFIED, so bounded guards its use.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
            int x = 0;
            int lineHeight = 0;
            int height = 0;
            int widest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                // Children are measured unconstrained at their natural size, so a value wider than
                // the line keeps its own width.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                // A child wraps when it would pass the right edge, but never the first child of a
                // line, so a too-wide child gets a line of its own. Example: width 300, children
                // 120 wide, hSpace 30: the second ends at 270 and fits, the third would end at 420
                // and wraps.
                if (bounded && x > 0 && x + w > maxWidth) {
                    height += lineHeight + vSpace;
                    x = 0;
                    lineHeight = 0;
                }
                x += w + hSpace;
                // The trailing hSpace is taken off, so widest is the true right edge of the widest
                // line.
                widest = Math.max(widest, x - hSpace);
                lineHeight = Math.max(lineHeight, h);
            }
            // Adds the last line, since vSpace falls only between lines; an empty layout measures
            // as its padding.
            height += lineHeight;
            // A bounded width takes the whole offered size; an unbounded one fits the content.
            int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Applies the same wrapping rule as onMeasure to the actual width, so the two must
            // change together or children would land outside the measured height.
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = getPaddingTop();
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x > 0 && x + w > maxWidth) {
                    y += lineHeight + vSpace;
                    x = 0;
                    lineHeight = 0;
                }
                // Children are placed at their measured size, top-aligned within their line.
                child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
                x += w + hSpace;
                lineHeight = Math.max(lineHeight, h);
            }
        }
    }
}
