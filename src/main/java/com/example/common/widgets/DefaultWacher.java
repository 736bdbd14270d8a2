package com.example.common.widgets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose callbacks do nothing, for overriding only the ones needed.
 */
public class DefaultWacher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Changing s here calls the watcher again, so an override must stop itself from looping.
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
