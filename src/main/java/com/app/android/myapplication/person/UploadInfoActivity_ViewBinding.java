/*
 * Connects UploadInfoActivity's tips label, two rounded image views and confirm label to the views
 * tv_tips_txt, iv_1, iv_2 and tv_confirm. On unbind it sets all four fields back to null.
 */
package com.app.android.myapplication.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UploadInfoActivity_ViewBinding implements Unbinder {
    private UploadInfoActivity target;

    public UploadInfoActivity_ViewBinding(UploadInfoActivity target) {
        // The activity's decor view is the search root, so its content layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public UploadInfoActivity_ViewBinding(UploadInfoActivity target, View source) {
        this.target = target;

        // Each lookup is required and checked against the given class, and the quoted field name
        // appears in the failure message.
        target.tvTipsTxt = Utils.findRequiredViewAsType(source, R.id.tv_tips_txt, "field 'tvTipsTxt'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", RoundedImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", RoundedImageView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadInfoActivity target = this.target;
        // Clearing target before the fields makes any later unbind throw instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTipsTxt = null;
        target.iv1 = null;
        target.iv2 = null;
        target.tvConfirm = null;
    }
}
