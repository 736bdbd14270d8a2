/*
 * Binds the name dialog's four views by looking each one up by ID inside a source view and writing
 * it into the dialog's package-private fields. unbind() clears those fields and can run only once.
 */
package com.app.android.myapplication.person.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class NichenDialog_ViewBinding implements Unbinder {
    private NichenDialog target;

    @UiThread
    public NichenDialog_ViewBinding(NichenDialog target) {
        // The window's decor view is used as the lookup root, so the dialog's window must exist
        // when this binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NichenDialog_ViewBinding(NichenDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view is not a Button, rather
        // than leaving the field null.
        target.btLeft = Utils.findRequiredViewAsType(source, R.id.bt_left, "field 'btLeft'", Button.class);
        target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", Button.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NichenDialog target = this.target;
        // A second unbind() fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so no later call can reach the dialog through this
        // binder.
        this.target = null;

        target.btLeft = null;
        target.btRight = null;
        target.et = null;
        target.title = null;
    }
}
