/*
 * Limits typed text to two decimal places, for use as an EditText filter. A single shared
 * instance, and one shared array holding it, are handed out so every field uses the same filter
 * object.
 */
package com.example.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterUtils implements InputFilter {

    private static InputFilterUtils mInstance;

    public static InputFilterUtils getInstance() {
        if (null == mInstance) {
            synchronized (InputFilterUtils.class) {
                mInstance = new InputFilterUtils();
            }
        }

        return mInstance;
    }

    private static InputFilter[] inputFilters;

    public InputFilter[] getInputFilters() {
        if (null == inputFilters) {
            inputFilters = new InputFilter[]{this};
        }
        return inputFilters;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // strings[1] is the text between the first and second dot of the current content.
        String[] strings = dest.toString().split("\\.");
        if (strings.length > 1 && strings[1].length() == 2) {
            // 说明小数点后边已经有两位小数
            if (dest.length() - dstart < 3) {
                // 光标位置在小数点后两位时，禁止输入
                return "";
            }
        }
        // Returning null keeps the typed source unchanged.
        return null;
    }
}
