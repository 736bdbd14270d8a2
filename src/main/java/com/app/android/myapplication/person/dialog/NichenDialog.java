/*
 * Centered dialog that collects one line of text and hands it back through a callback. Callers set
 * the title, hint and callback (setTitleTxt, setEtHint, setLister) before the user confirms. Emoji
 * are filtered out of the input. The right button is re-enabled only while the trimmed text is
 * non-empty. The left button only closes the dialog.
 */
package com.app.android.myapplication.person.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.base.core.EmptyUtils;
import com.base.core.ui.BaseCallback;
import com.base.core.ui.BaseDialog;
import com.example.common.widgets.DefaultWacher;
import com.example.common.utils.EmojiExcludeFilter;

public class NichenDialog extends BaseDialog {

    @BindView(R.id.bt_left)
    Button btLeft;
    @BindView(R.id.bt_right)
    Button btRight;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_title)
    TextView title;


    public NichenDialog(@NonNull Context context) {
        super(context, Gravity.CENTER);
    }

    @Override
    protected void initView() {

        // setFilters replaces the whole filter array, so this emoji filter is the only input
        // filter on the field.
        et.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        btLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        et.addTextChangedListener(new DefaultWacher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The button is disabled first and enabled again only for non-blank text, so "   "
                // trims to "" and leaves it disabled.
                btRight.setEnabled(false);
                if (EmptyUtils.isNotEmpty(s.toString().trim())) {
                    btRight.setEnabled(true);
                }
            }
        });
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, the click does nothing and the dialog stays open.
                if (baseCallback != null) {
                    dismiss();
                    // The text is read after dismiss(), so the reply is the trimmed input, e.g. "
                    // ab " arrives as "ab".
                    baseCallback.response(et.getText().toString().trim());
                }
            }
        });
    }

    public void setTitleTxt(String str) {
        title.setText(str);
    }

    public void setEtHint(String str) {
        et.setHint(str);
    }

    /**
     * This is null until setLister is called, and the right-button click checks for that.
     */
    BaseCallback<String> baseCallback;

    public void setLister(BaseCallback<String> listener) {
        baseCallback = listener;
    }


    @Override
    protected int getContentView() {
        return R.layout.dialog_nichen;
    }
}
