/*
 * Shows a centered confirmation dialog with an optional title, a message and two buttons, give-up
 * and continue, or only continue after setOnlyOneBtn. Callers fill texts and register callbacks
 * through the setters; a click on either button runs its callback, if one is set, and then
 * dismisses the dialog.
 */
package com.app.android.myapplication.mall.settlement;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.base.core.ui.BaseDialog;

public class CommonTipDialog extends BaseDialog {

    /**
     * Filled in by CommonTipDialog_ViewBinding; every setter below dereferences these fields, so
     * the binding must have run first.
     */
    @BindView(R.id.tv_give_up)
    TextView tv_give_up;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnClick onClick;
    private OnClick onCancelClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public void setOnCancelClick(OnClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public CommonTipDialog(Context context) {
        super(context, Gravity.CENTER);
    }
    @Override
    protected boolean isMach() {
        return true;
    }

    @Override
    protected void initView() {
        // The callback runs before dismiss, and a button with no callback still closes the dialog.
        tv_give_up.setOnClickListener(view -> {
            if (onCancelClick != null)
                onCancelClick.onClick();
            dismiss();
        });
        tv_continue.setOnClickListener(view -> {
            if (onClick != null)
                onClick.onClick();
            dismiss();
        });
    }

    public void setTitle(String title){
        tvTitle.setText(title);
        // The title view is made visible only here; nothing in this class hides it again.
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void setInfoTxt(String info) {
        tv_info.setText(info);
    }


    public void setGiveUpTxt(String giveUpTxt) {
        tv_give_up.setText(giveUpTxt);
    }

    public void setContinueTxt(String continu) {
        tv_continue.setText(continu);
    }

    /**
     * Hides the divider and the give-up button, so the remaining button keeps firing the onClick
     * callback, now with the text given here.
     */
    public void setOnlyOneBtn(String str) {
        view_line.setVisibility(View.GONE);
        tv_give_up.setVisibility(View.GONE);
        tv_continue.setText(str);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_common_tip;
    }

    public interface OnClick {
        void onClick();
    }

}
