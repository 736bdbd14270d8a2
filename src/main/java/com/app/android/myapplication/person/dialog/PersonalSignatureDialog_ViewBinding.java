/*
 * Binds the signature dialog's edit field, counter label and cancel and save labels. It looks each
 * one up by ID in a source view and assigns it to the dialog's fields. unbind() nulls all four
 * fields and throws if called again.
 */
package com.app.android.myapplication.person.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class PersonalSignatureDialog_ViewBinding implements Unbinder {
    private PersonalSignatureDialog target;

    @UiThread
    public PersonalSignatureDialog_ViewBinding(PersonalSignatureDialog target) {
        // The decor view of the dialog's window serves as the search root, so the window must
        // already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSignatureDialog_ViewBinding(PersonalSignatureDialog target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has a different type, so a layout
        // mismatch fails at bind time.
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSignatureDialog target = this.target;
        // target is null after the first unbind(), so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSign = null;
        target.tvNumber = null;
        target.tvCancle = null;
        target.tvSave = null;
    }
}
