/*
 * Edit text that rewrites the editor info handed to the input method so that the keyboard's Enter
 * key performs an editor action.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // super fills outAttrs first; the edits below then override what it wrote.
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // 这里设置EditorInfo的方法是保证 KEYCODE_ENTER 总会分发到onEditorAction()里面
        int imeActions = outAttrs.imeOptions & EditorInfo.IME_MASK_ACTION;
        // Bitwise test, so any action sharing a bit with 6 matches: NEXT is 5, 5 & 6 = 4, so it is
        // replaced by DONE, while NONE (1) and UNSPECIFIED (0) stay unchanged.
        if ((imeActions & 6) != 0) {
            // clear the existing action
            outAttrs.imeOptions ^= imeActions;
            // set the DONE action
            outAttrs.imeOptions |= 6;
        }
        // This flag tells the keyboard not to tie the action to Enter, so it is removed.
        if ((outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }
        return connection;
    }

}
