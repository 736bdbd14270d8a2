/*
 * Binds RegisterFragment's ten view fields to the views under a given root and sends clicks on the
 * get-code and log-in texts to its onViewClicked. Those two views are also kept in their own
 * fields, so unbind can detach their listeners as well as null every bound field on the fragment.
 * Each lookup throws if the id is missing or the view is of another type, so the layout must
 * contain every bound id with the matching widget class.
 */
package com.app.android.myapplication.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    private RegisterFragment target;

    private View tvGetCodeView;
    private View tvLogView;

    /**
     * Only a constructor that takes an explicit root view is provided, so the caller supplies the
     * fragment's inflated view.
     */
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        View view;
        // findRequiredView followed by castView lets one View reference both fill the field and
        // receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its reset runs on
        // the main thread. It then passes the clicked view on, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_invite_code, "field 'edtInviteCode'", EditText.class);
        target.btReset = Utils.findRequiredViewAsType(source, R.id.bt_reset, "field 'btReset'", Button.class);
        // Same pattern as the get-code view: kept in tvLogView so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.tv_log, "field 'tv_log' and method 'onViewClicked'");
        target.tv_log = Utils.castView(view, R.id.tv_log, "field 'tv_log'", TextView.class);
        tvLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
        target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
        target.edtPasswordCode = Utils.findRequiredViewAsType(source, R.id.edt_password_code, "field 'edtPasswordCode'", EditText.class);
    }

    @Override
    public void unbind() {
        RegisterFragment target = this.target;
        // Unbinding twice throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetCode = null;
        target.edtInviteCode = null;
        target.btReset = null;
        target.tv_log = null;
        target.iv_check = null;
        target.tv_agreement = null;
        target.tv_privacy = null;
        target.edtPasswordCode = null;

        // The anonymous listeners capture the fragment, so clearing them drops the views'
        // reference back to it.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvLogView.setOnClickListener(null);
        tvLogView = null;
    }
}
