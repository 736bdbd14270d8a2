/*
 * A SwitchCompat with only the layout-inflation constructor, so code cannot create it from a
 * Context alone.
 */
package com.example.common.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
