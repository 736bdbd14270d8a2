/*
 * Both setters read the view's four compound drawables and put the same ones back except on one
 * side. Icons already set on the other sides therefore stay.
 */
package com.app.android.myapplication.home.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Puts an icon beside a TextView's text. A drawable id of 0 removes the icon on that side.
 */
public class ViewTools {

    public static void setDrawableLeft(TextView textView, int drawableId, Context context) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(load(context, drawableId), drawables[1], drawables[2], drawables[3]);
    }

    public static void setDrawableRight(TextView textView, int drawableId, Context context) {
        Drawable[] drawables = textView.getCompoundDrawables();
        textView.setCompoundDrawables(drawables[0], drawables[1], load(context, drawableId), drawables[3]);
    }

    private static Drawable load(Context context, int drawableId) {
        if (drawableId == 0) {
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        if (drawable != null) {
            // setCompoundDrawables draws a drawable only inside its bounds, so they are set to its
            // own size; a 24x24 icon gets bounds 0,0,24,24.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
