/**
 * Stand-in for Android-PickerView (not served by any registry): collects the options picker's
 * texts, colours and sizes, and builds the picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private String mSubmitText = "确定";
    private String mCancelText = "取消";
    private int mSubmitColor = Color.parseColor("#057DFF");
    private int mCancelColor = Color.parseColor("#057DFF");
    private int mContentTextSize = 18;
    private int mTitleSize = 18;
    private boolean mRestoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        mSubmitText = submitText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        mCancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        mSubmitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return this;
    }

    /** Size in sp of the option texts. */
    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        mContentTextSize = contentTextSize;
        return this;
    }

    /** Size in sp of the button bar texts. */
    public OptionsPickerBuilder setTitleSize(int titleSize) {
        // Here this sizes the confirm and cancel texts; in the library it sizes the title, and
        // setSubCalSize sizes the buttons.
        mTitleSize = titleSize;
        return this;
    }

    /** True: choosing in one column sets the columns after it back to their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        mRestoreItem = restoreItem;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mSubmitText, mCancelText, mSubmitColor,
                mCancelColor, mContentTextSize, mTitleSize, mRestoreItem);
    }
}
