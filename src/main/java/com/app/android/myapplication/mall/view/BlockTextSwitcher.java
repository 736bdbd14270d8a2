/*
 * Rotates the titles of message notice items through an animated text switcher; tapping any shown
 * title opens the system message screen. A Timer ticks every stillTime ms on a background thread
 * and posts message 1 to a Handler that advances index and sets the next title on the UI thread.
 * Detaching cancels the timer and clears queued ticks; reattaching rebuilds it.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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
import com.app.android.myapplication.bean.MessageNoticeItem;
import com.app.android.myapplication.person.message.MessageNoticeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BlockTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    /**
     * -1 so the first tick advances to item 0.
     */
    private int index = -1;
    private Timer timer;
    private long stillTime;
    private List<MessageNoticeItem.NewestBean> notices = new ArrayList<>();


    /**
     * Handles messages on the thread that constructed the view, which keeps setText off the timer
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

    public BlockTextSwitcher(Context ctx) {
        this(ctx, null);
    }

    public BlockTextSwitcher(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        // Must be set before init, since setFactory calls makeView, which creates its text views
        // with this context.
        context = ctx;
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

    public void setNotices(List<MessageNoticeItem.NewestBean> notices) {
        // A null list becomes empty so next and updateText never see null; a given list is kept by
        // reference.
        this.notices = notices == null ? new ArrayList<>() : notices;
    }

    public void setTextStillTime(long time) {
        if (timer == null)
            timer = new Timer();
        else {
            // Ticks start after 1 ms and repeat every time ms; stillTime is recorded only in this
            // branch.
            timer.scheduleAtFixedRate(new MyTask(), 1, time);
            stillTime = time;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a timer cancelled by a detach is rebuilt here, and it is rescheduled only once a
        // period has been stored.
        if (timer == null) {
            timer = new Timer();
            if (stillTime > 0)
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
        // Removes ticks posted before the cancel so no title changes after detach.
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
        // getDimensionPixelSize already returns pixels, hence the pixel unit.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.smallSize));
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setSingleLine();
        // The same system message screen opens whatever notice is on screen.
        t.setOnClickListener(v -> MessageNoticeActivity.toMessageNoticeActivity("system", context, "系统消息"));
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
        // With 4 notices, index 3 becomes 4, which exceeds 3 and wraps to 0.
        i = i > notices.size() - 1 ? i - notices.size() : i;
        return i;
    }


    private void updateText() {
        // Skips the tick when the list is empty or shorter than the current index.
        if (notices.size() > 0 && index < notices.size()) {
            setText(notices.get(index).getTitle());
            // The switcher's tag holds the whole bean while only its title is displayed.
            setTag(notices.get(index));
        }

    }


}
