/*
 * Connects RealNameActivity's three view fields to the views with ids et_name, et_num and btn, and
 * clears them again on unbind.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    private RealNameActivity target;

    /**
     * The window's decor view is the root searched for the views, so the content layout must
     * already be set.
     */
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        this.target = target;

        // Each lookup is required and checked against the given class, and the quoted field name
        // identifies the field in the failure message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    }

    @Override
    public void unbind() {
        RealNameActivity target = this.target;
        // Clearing target below makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etNum = null;
        target.btn = null;
    }
}
