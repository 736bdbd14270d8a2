/*
 * Shows a centered dialog that renders an HTML string, supplied at construction, in its text view,
 * with a close icon that dismisses it. The views are bound through ButterKnife annotations, and
 * initView reads the stored content to fill the text. The remaining bound views are not used in
 * the shown code.
 */
package com.app.android.myapplication.luckyBuy;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.base.core.ui.BaseDialog;
import com.example.common.widgets.NoDoubleClickListener;

public class HomeMessageDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.view_3)
    View view3;
    private String content;


    public HomeMessageDialog(Context context, String content) {
        super(context, Gravity.CENTER);
        this.content = content;
    }

    @Override
    protected void initView() {
        // Html.fromHtml turns tags in content into styled text instead of showing them literally.
        tvContent.setText(Html.fromHtml(content));
        ivClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_hb_home_message;
    }

    @Override
    protected boolean isMach() {
        return true;
    }


}
