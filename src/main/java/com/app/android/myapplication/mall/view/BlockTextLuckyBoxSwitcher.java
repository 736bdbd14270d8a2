/*
 * Cycles a list of strings through an animated text switcher. A Timer ticks every stillTime ms on
 * its own thread and posts message 1 to a Handler, which advances index and shows the next string
 * on the UI thread; detaching cancels the timer and reattaching rebuilds it.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.graphics.Color;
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

import com.app.android.myapplication.MyApplication;
import com.app.android.myapplication.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BlockTextLuckyBoxSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private WeakReference<Context> mContextReference;
    /**
     * Starts at -1 so the first tick shows item 0.
     */
    private int index = -1;
    private Timer timer;
    /**
     * Tick period in ms; stays 0 until setTextStillTime schedules, and onAttachedToWindow
     * reschedules only when it is above 0.
     */
    private long stillTime;
    private List<String> notices = new ArrayList<>();


    /**
     * Built without a looper argument, so messages are handled on the thread that created the
     * view; the timer thread only posts here.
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

    public BlockTextLuckyBoxSwitcher(Context ctx) {
        this(ctx, null);
    }

    public BlockTextLuckyBoxSwitcher(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Set before init because setFactory calls makeView, which reads this reference, for each
        // view the switcher alternates between.
        mContextReference = new WeakReference<>(ctx);
        init();
    }

    private void init() {
        if (timer == null)
            timer = new Timer();
        setFactory(this);
        Animation in = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.in_animation);
        Animation out = AnimationUtils.loadAnimation(MyApplication.getInstance(), R.anim.out_animation);
        setInAnimation(in);
        setOutAnimation(out);

    }

    public void setNotices(List<String> notices) {
        this.notices = notices == null ? new ArrayList<>() : notices;
    }

    public void setTextStillTime(long time) {
        if (timer == null)
            timer = new Timer();
        else {
            // First tick after 1 ms, then every time ms at a fixed rate, e.g. time 3000 gives
            // ticks near 1, 3001 and 6001 ms.
            timer.scheduleAtFixedRate(new MyTask(), 1, time);
            stillTime = time;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A timer nulled by a detach is rebuilt and rescheduled from the saved stillTime.
        if (timer == null) {
            timer = new Timer();
            if (stillTime > 0)
                timer.scheduleAtFixedRate(new MyTask(), 1, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Drops ticks already queued, so the text does not change after detach.
        mHandler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    @Override
    public View makeView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.header_height);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        TextView t = new TextView(mContextReference.get());
        t.setTextColor(Color.parseColor("#83FDFD"));
        t.setLayoutParams(layoutParams);
        // Pixel unit because getDimensionPixelSize already converted the dimension, so the size is
        // not scaled twice.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.size_11));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setSingleLine();
        t.setEllipsize(TextUtils.TruncateAt.END);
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
        // Wraps by subtracting the size once: with 3 notices, index 2 gives 3, which becomes 0.
        i = i > notices.size() - 1 ? i - notices.size() : i;
        return i;
    }


    private void updateText() {
        // The index check skips ticks where the list no longer reaches the current index.
        if (notices.size() > 0 && index < notices.size()) {
            setText(notices.get(index));
            setTag(notices.get(index));
        }

    }


}
