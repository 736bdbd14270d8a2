/*
 * Rejects a whole insertion when any inserted character is a surrogate or other-symbol type.
 * Returning "" discards the new text, while returning null keeps it unchanged.
 */
package com.example.common.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            //19表示代理字符（Character.SURROGATE），大部分emoji由其组成
            //28表示其它符号（Character.OTHER_SYMBOL），如©、®和™
            if (type == 19 || type == 28) {
                return "";
            }
        }
        return null;
    }
}
