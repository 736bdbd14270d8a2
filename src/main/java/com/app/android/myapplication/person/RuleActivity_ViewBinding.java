/*
 * Connects RuleActivity's name label and WebView fields to the views tv_name and product_spe_web
 * found under a root view, and clears both fields on unbind.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class RuleActivity_ViewBinding implements Unbinder {
    private RuleActivity target;

    public RuleActivity_ViewBinding(RuleActivity target) {
        // Searches the window's whole decor view, which needs the content layout already in place.
        this(target, target.getWindow().getDecorView());
    }

    public RuleActivity_ViewBinding(RuleActivity target, View source) {
        this.target = target;

        // Both lookups are required and checked against the given class, so a missing or mistyped
        // view fails here rather than leaving a null field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.productSpeWeb = Utils.findRequiredViewAsType(source, R.id.product_spe_web, "field 'productSpeWeb'", WebView.class);
    }

    @Override
    public void unbind() {
        RuleActivity target = this.target;
        // Clearing target below makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.productSpeWeb = null;
    }
}
