/*
 * Connects the views of ExchangeGoodsActivity to its annotated fields and later releases them. The
 * constructor looks up each view by id in the given source view and assigns it to the matching
 * field on the target. unbind drops the target reference and sets each of those fields back to
 * null.
 */
package com.app.android.myapplication.luckyBuy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.myapplication.R;
import com.base.core.widget.BaseTitleBar;

public class ExchangeGoodsActivity_ViewBinding implements Unbinder {
    private ExchangeGoodsActivity target;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when the id is missing from source
     * or, for the typed form, when the view has another class; the quoted field names appear in
     * that message.
     */
    public ExchangeGoodsActivity_ViewBinding(ExchangeGoodsActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", BaseTitleBar.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.viewLine4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'viewLine4'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", FrameLayout.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", FrameLayout.class);
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'viewLine3'");
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", FrameLayout.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", FrameLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.viewOpenPacket = Utils.findRequiredViewAsType(source, R.id.view_open_packet, "field 'viewOpenPacket'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExchangeGoodsActivity target = this.target;
        // unbind may run only once; a second call finds target already null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference and nulling every bound field leaves neither object holding any
        // of the views after unbind.
        this.target = null;

        target.titlebar = null;
        target.viewLine1 = null;
        target.viewLine4 = null;
        target.tv1 = null;
        target.view1 = null;
        target.viewLine2 = null;
        target.tv2 = null;
        target.view2 = null;
        target.viewLine3 = null;
        target.tv3 = null;
        target.view3 = null;
        target.tv4 = null;
        target.view4 = null;
        target.tvNum = null;
        target.viewOpenPacket = null;
    }
}
