/*
 * onCreate builds the whole view tree in code once: a bar with 取消, title and 确定, then three
 * scrolling columns side by side. Each show runs onStart, which rebuilds the entries from mYear,
 * mMonth and mDay and scrolls each column to its chosen entry; tapping an entry sets one of those
 * fields and rebuilds all three columns. These fields are the only state the columns and the 确定
 * handler share, and getChosenDate turns them into the reported Date, putting fixed values in for
 * hidden columns.
 */
package com.app.android.myapplication.fightGroup.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择 对话框
 * A bottom dialog with year, month and day columns; each column can be left out. Tapping an entry
 * chooses it, 确定 hands the chosen date to the listener and 取消 (or closing the dialog) reports a
 * cancel. The choice is kept between shows and starts at today.
 */
public class DateTimeDialog extends Dialog {

    /** How many years before the current one the year column offers. */
    private static final int YEARS_BACK = 10;
    /**
     * COLOR_CHOSEN colors both the chosen entry's text and the 确定 label; COLOR_BAR is the top
     * bar's background and also the chosen entry's background.
     */
    private static final int COLOR_CHOSEN = Color.parseColor("#E94240");
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_BAR = Color.parseColor("#F5F5F5");

    private final Context mContext;
    private final MyOnDateSetListener mListener;
    private final boolean isDayVisible;
    private final boolean isMonthVisible;
    private final boolean isYearVisible;
    /**
     * Year taken when the dialog was built: the newest year offered and the year reported when the
     * year column is hidden. With 2024 the year column runs from 2014 to 2024, eleven entries.
     */
    private final int mLastYear;

    /**
     * mMonth is zero-based as in Calendar (0 is January) while mDay is 1-based; only the
     * constructor, entry taps and the clamp in fillColumns set them, so a choice survives dismiss
     * and the next show starts from it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private ScrollView mYearScroll;
    private ScrollView mMonthScroll;
    private ScrollView mDayScroll;
    private LinearLayout mYearColumn;
    private LinearLayout mMonthColumn;
    private LinearLayout mDayColumn;

    /**
     * The flags say which columns are shown. Without the day column the date is the 1st of the
     * chosen month; without the month column it is January; without the year it is this year.
     */
    public DateTimeDialog(Context context, MyOnDateSetListener listener, boolean isDayVisible,
                          boolean isMonthVisible, boolean isYearVisible) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        this.isDayVisible = isDayVisible;
        this.isMonthVisible = isMonthVisible;
        this.isYearVisible = isYearVisible;
        Calendar today = Calendar.getInstance();
        mLastYear = today.get(Calendar.YEAR);
        mYear = mLastYear;
        mMonth = today.get(Calendar.MONTH);
        mDay = today.get(Calendar.DAY_OF_MONTH);
        // cancel() runs this listener, from the 取消 label or the back key; dismiss() does not, so
        // the 确定 path reports only onDateSet.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onDateCancel();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(COLOR_BAR);
        TextView tvCancel = barText("取消", Color.parseColor("#999999"));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the cancel listener, which tells mListener.
                cancel();
            }
        });
        TextView tvTitle = barText("选择日期", COLOR_TEXT);
        TextView tvSure = barText("确定", COLOR_CHOSEN);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onDateSet(getChosenDate(), getType());
                }
            }
        });
        bar.addView(tvCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        // The title has zero width with weight 1, so it takes all space left between the two
        // wrap-content labels and its centered text sits mid-bar.
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, dp(44), 1f));
        bar.addView(tvSure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout columns = new LinearLayout(mContext);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        mYearColumn = new LinearLayout(mContext);
        mMonthColumn = new LinearLayout(mContext);
        mDayColumn = new LinearLayout(mContext);
        // Columns go in year, month, day order with weight 1 each; a hidden column is GONE and
        // takes no share, so the shown ones split the width equally, e.g. halves for a
        // year-and-month picker.
        mYearScroll = addColumn(columns, mYearColumn, isYearVisible);
        mMonthScroll = addColumn(columns, mMonthColumn, isMonthVisible);
        mDayScroll = addColumn(columns, mDayColumn, isDayVisible);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(220)));

        setContentView(root);
        // Window settings come after setContentView; full width with bottom gravity makes the
        // dialog a sheet along the screen's bottom edge.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so entries and highlights follow the current fields. The scroll
        // indexes are offsets into each column: with mLastYear 2024 and mYear 2022 the year index
        // is 2022 - 2014 = 8; months use mMonth directly and days mDay - 1.
        fillColumns();
        scrollToChosen(mYearScroll, mYearColumn, mYear - (mLastYear - YEARS_BACK));
        scrollToChosen(mMonthScroll, mMonthColumn, mMonth);
        scrollToChosen(mDayScroll, mDayColumn, mDay - 1);
    }

    /**
     * 显示或隐藏
     */
    public void hideOrShow() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    private ScrollView addColumn(LinearLayout columns, LinearLayout column, boolean visible) {
        ScrollView scrollView = new ScrollView(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its height inside the 220dp-high scroll view, so a long column scrolls;
        // twelve months at 40dp each are 480dp.
        scrollView.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setVisibility(visible ? View.VISIBLE : View.GONE);
        columns.addView(scrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return scrollView;
    }

    private void fillColumns() {
        // The day is kept inside the chosen month, e.g. the 31st becomes the 30th in April.
        mDay = Math.min(mDay, daysInMonth());

        mYearColumn.removeAllViews();
        for (int year = mLastYear - YEARS_BACK; year <= mLastYear; year++) {
            final int value = year;
            addEntry(mYearColumn, year + "年", year == mYear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap rebuilds all three columns, since a new year or month can change
                    // the day count and clamp mDay, e.g. the 29th of February becomes the 28th
                    // when 2023 is chosen.
                    mYear = value;
                    fillColumns();
                }
            });
        }
        mMonthColumn.removeAllViews();
        for (int month = 0; month < 12; month++) {
            final int value = month;
            addEntry(mMonthColumn, (month + 1) + "月", month == mMonth, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMonth = value;
                    fillColumns();
                }
            });
        }
        mDayColumn.removeAllViews();
        // daysInMonth reads mYear and mMonth, so the day column matches the chosen month with 28
        // to 31 entries.
        for (int day = 1; day <= daysInMonth(); day++) {
            final int value = day;
            addEntry(mDayColumn, day + "日", day == mDay, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDay = value;
                    fillColumns();
                }
            });
        }
    }

    private void addEntry(LinearLayout column, String text, boolean chosen, View.OnClickListener listener) {
        TextView entry = new TextView(mContext);
        entry.setText(text);
        entry.setGravity(Gravity.CENTER);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        entry.setTextColor(chosen ? COLOR_CHOSEN : COLOR_TEXT);
        entry.setBackgroundColor(chosen ? COLOR_BAR : Color.WHITE);
        entry.setOnClickListener(listener);
        column.addView(entry, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40)));
    }

    private void scrollToChosen(final ScrollView scrollView, final LinearLayout column, final int index) {
        // Posted so the lookup runs after the rebuilt entries are laid out; before layout getTop
        // would not give the entry's place.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                View chosen = column.getChildAt(index);
                if (chosen != null) {
                    // The 80dp offset is two 40dp entries, so the chosen entry lands third from
                    // the top; e.g. index 5 sits at 200dp and the scroll goes to 120dp. Near the
                    // start the offset is clamped at 0.
                    scrollView.scrollTo(0, Math.max(0, chosen.getTop() - dp(80)));
                }
            }
        });
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops today's time fields and the day is fixed to the 1st, so getActualMaximum
        // gives that month's length, e.g. 29 for February 2024.
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getChosenDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Hidden columns fall back to fixed values: a year-and-month picker with April chosen
        // reports the 1st of April, 00:00, of the chosen year.
        int year = isYearVisible ? mYear : mLastYear;
        int month = isMonthVisible ? mMonth : 0;
        int day = isDayVisible ? mDay : 1;
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /** The finest column shown, as a Calendar field: DAY_OF_MONTH, MONTH or YEAR. */
    private int getType() {
        if (isDayVisible) {
            return Calendar.DAY_OF_MONTH;
        }
        if (isMonthVisible) {
            return Calendar.MONTH;
        }
        return Calendar.YEAR;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(15), 0, dp(15), 0);
        return view;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: at density 2.625, 44dp is 115.5 + 0.5, giving 116px.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface MyOnDateSetListener {
        /**
         * @param date the chosen date, at midnight
         * @param type the finest column shown, as a Calendar field (DAY_OF_MONTH, MONTH or YEAR)
         */
        void onDateSet(Date date, int type);

        void onDateCancel();
    }
}
