/*
 * Connects ModifyPswActivity's five view fields to the views in its layout and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup throws if the id is missing or the view
 * has another type, so the layout and the field types must agree.
 */
package com.app.android.myapplication.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
    private ModifyPswActivity target;

    public ModifyPswActivity_ViewBinding(ModifyPswActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPswActivity_ViewBinding(ModifyPswActivity target, View source) {
        this.target = target;

        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.edtPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edt_password_again, "field 'edtPasswordAgain'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    }

    @Override
    public void unbind() {
        ModifyPswActivity target = this.target;
        // A second unbind call fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPassword = null;
        target.edtPasswordAgain = null;
        target.edtCode = null;
        target.tvGetCode = null;
        target.btSure = null;
    }
}
