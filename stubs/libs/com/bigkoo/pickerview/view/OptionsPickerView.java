/**
 * Stand-in for Android-PickerView (not served by any registry): a bottom dialog with up to three
 * linked columns of options (the second column lists the children of the first column's choice,
 * the third those of the second's). Tapping an option chooses it; the confirm button closes the
 * dialog and hands the three chosen indexes to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Options are tap-to-choose rows in three scroll views inside a Dialog. The library instead turns
 * wheels and, unless set up as a dialog, adds its view to the activity's decor view.
 */
public class OptionsPickerView<T> {

    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_CHOSEN_BG = Color.parseColor("#F5F5F5");

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int mChosenColor;
    private final int mContentTextSize;
    private final boolean mRestoreItem;
    private final Dialog mDialog;
    private final ScrollView[] mScrolls = new ScrollView[3];
    private final LinearLayout[] mColumns = new LinearLayout[3];
    private final int[] mChosen = new int[3];

    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText,
                             String cancelText, int submitColor, int cancelColor, int contentTextSize,
                             int titleSize, boolean restoreItem) {
        mContext = context;
        mListener = listener;
        // The chosen row's text takes the submit colour, whereas the library sets the chosen text
        // colour separately with setTextColorCenter.
        mChosenColor = submitColor;
        mContentTextSize = contentTextSize;
        mRestoreItem = restoreItem;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(COLOR_CHOSEN_BG);
        // titleSize sizes the cancel and submit texts, and no title is shown; in the library it
        // sizes the title, and the buttons use setSubCalSize.
        TextView cancel = barButton(cancelText, cancelColor, titleSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        final TextView submit = barButton(submitText, submitColor, titleSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onOptionsSelect(mChosen[0], mChosen[1], mChosen[2], submit);
                }
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            mScrolls[i] = new ScrollView(context);
            mColumns[i] = new LinearLayout(context);
            mColumns[i].setOrientation(LinearLayout.VERTICAL);
            mScrolls[i].addView(mColumns[i], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            columns.addView(mScrolls[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The options of each column; a null list leaves that column and the ones after it out. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        mChosen[0] = 0;
        mChosen[1] = 0;
        mChosen[2] = 0;
        render(0);
    }

    public void show() {
        render(0);
        mDialog.show();
        for (int i = 0; i < 3; i++) {
            final int column = i;
            mScrolls[i].post(new Runnable() {
                @Override
                public void run() {
                    View chosen = mColumns[column].getChildAt(mChosen[column]);
                    if (chosen != null) {
                        mScrolls[column].scrollTo(0, Math.max(0, chosen.getTop() - dp(80)));
                    }
                }
            });
        }
    }

    private void choose(int column, int index) {
        mChosen[column] = index;
        if (mRestoreItem) {
            for (int i = column + 1; i < 3; i++) {
                mChosen[i] = 0;
            }
        }
        render(column);
    }

    /** Fills the columns from this one on with the options under the current choices. */
    private void render(int fromColumn) {
        for (int column = fromColumn; column < 3; column++) {
            List<T> items = columnItems(column);
            mColumns[column].removeAllViews();
            if (items == null) {
                mChosen[column] = 0;
                mScrolls[column].setVisibility(View.GONE);
                continue;
            }
            mScrolls[column].setVisibility(View.VISIBLE);
            mChosen[column] = Math.max(0, Math.min(mChosen[column], items.size() - 1));
            for (int i = 0; i < items.size(); i++) {
                mColumns[column].addView(optionView(column, i, items.get(i)),
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
            }
        }
    }

    private List<T> columnItems(int column) {
        if (column == 0) {
            return mOptions1;
        }
        if (column == 1) {
            if (mOptions2 == null || mChosen[0] >= mOptions2.size()) {
                return null;
            }
            return mOptions2.get(mChosen[0]);
        }
        if (mOptions3 == null || mChosen[0] >= mOptions3.size()) {
            return null;
        }
        List<List<T>> group = mOptions3.get(mChosen[0]);
        if (group == null || mChosen[1] >= group.size()) {
            return null;
        }
        return group.get(mChosen[1]);
    }

    private TextView optionView(final int column, final int index, T item) {
        TextView view = new TextView(mContext);
        view.setText(String.valueOf(item));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        boolean chosen = index == mChosen[column];
        view.setTextColor(chosen ? mChosenColor : COLOR_TEXT);
        view.setBackgroundColor(chosen ? COLOR_CHOSEN_BG : Color.WHITE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(column, index);
            }
        });
        return view;
    }

    private TextView barButton(String text, int color, int textSize) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(float value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
