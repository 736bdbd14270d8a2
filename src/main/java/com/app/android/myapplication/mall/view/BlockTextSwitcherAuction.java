/*
 * Rotates a list of strings, each shown with a hot-notice icon, through an animated text switcher.
 * A Timer ticks every stillTime ms on its own thread and posts message 1 to a Handler, which
 * advances index and sets the next string on the UI thread. Detaching cancels the timer and clears
 * queued ticks; reattaching rebuilds it when a period is known.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.android.myapplication.R;
import com.app.android.myapplication.home.util.ViewTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BlockTextSwitcherAuction extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    /**
     * -1 so the first tick lands on item 0.
     */
    private int index = -1;
    private Timer timer;
    private long stillTime;
    private List<String> notices = new ArrayList<>();


    /**
     * Tied to the constructing thread's looper, so updateText runs there rather than on the timer
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                index = next();
                updateText();
            }
        }
    };

    public BlockTextSwitcherAuction(Context ctx) {
        this(ctx, null);
    }

    public BlockTextSwitcherAuction(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        context = ctx;
        // context is assigned before init because setFactory calls makeView, which builds text
        // views with it.
        init();
    }

    private void init() {
        if (timer == null)
            timer = new Timer();
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.in_animation);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.out_animation);
        setInAnimation(in);
        setOutAnimation(out);

    }

    public void setNotices(List<String> notices) {
        this.notices = notices == null ? new ArrayList<>() : notices;
    }

    public void setTextStillTime(long time) {
        // The period is kept in either branch; only an existing timer gets a task scheduled right
        // away, first after 1 ms, then every time ms.
        stillTime = time;
        if (timer == null)
            timer = new Timer();
        else
            timer.scheduleAtFixedRate(new MyTask(), 1, time);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds only a timer cancelled by a detach, and only when a period is known; with
        // stillTime 0 the timer stays null.
        if (timer == null && stillTime > 0) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new MyTask(), 1, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clears ticks queued before the cancel, so no text change happens after detach.
        mHandler.removeMessages(1);
    }

    @Override
    public View makeView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView t = new TextView(context);
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.header_height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        t.setTextColor(getResources().getColor(R.color.color_666666));
        t.setLayoutParams(layoutParams);
        // Pixel unit, since getDimensionPixelSize has already converted the dimension.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.smallSize));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setSingleLine();
        // Long strings are cut with an ellipsis at the end to stay on one line.
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setPadding(2,0,0,0);
        ViewTools.setDrawableLeft(t, R.drawable.ic_notice_hot,context);
        // The empty listener makes each text view clickable, so taps are consumed here and do
        // nothing.
        t.setOnClickListener(v -> {});
        return t;
    }

    private class MyTask extends TimerTask {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }

    }

    private int next() {
        int i = index + 1;
        // Wraps by subtracting the size once: with 2 strings, index 1 gives 2, which becomes 0.
        i = i > notices.size() - 1 ? i - notices.size() : i;
        return i;
    }


    private void updateText() {
        // Guards against an empty list or an index left past the end of a shorter list.
        if (notices.size() > 0 && index < notices.size()) {
            setText(notices.get(index));
            // The switcher's own tag is set to the string now shown.
            setTag(notices.get(index));
        }

    }


}
