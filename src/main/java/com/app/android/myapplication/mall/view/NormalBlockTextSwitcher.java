/*
 * Rotates a list of notice strings through a text switcher with in and out animations. A
 * java.util.Timer runs MyTask at each period given to setTextStillTime and posts message 1 to
 * mHandler, which advances index cyclically and sets the text. Detaching cancels the timer, and
 * reattaching rebuilds it from the recorded periods.
 */
package com.app.android.myapplication.mall.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.android.myapplication.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NormalBlockTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {

	private Context context;
	
	private Timer timer;
	
	/**
	 * Starts at -1 so the first tick advances to notice 0.
	 */
	private int index = -1;
	
	private List<String> notices = new ArrayList<>();
	
	/**
	 * Every period passed to setTextStillTime, kept so onAttachedToWindow can schedule one task
	 * per entry again.
	 */
	private List<Long> stillTimes = new ArrayList<>();
	
	private boolean detached;
	
	private Handler mHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread whose looper the handler bound to when it was created, so the
			// text change happens off the timer thread.
			if(msg.what == 1){
				index = next();
				updateText();
			}
		}
		
	};
	
	public NormalBlockTextSwitcher(Context context){
		this(context,null);
	}
	
	public NormalBlockTextSwitcher(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}
	
	private void init(){
		if(null == timer)
			timer = new Timer();
		setFactory(this);
		setInAnimation(AnimationUtils.loadAnimation(context, R.anim.in_animation));
		setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.out_animation));
	}

	public void setNotices(List<String> notices) {
		this.notices = null == notices ? new ArrayList<String>() : notices;
	}
	
	/**
	 * Each call records the period, but a task is scheduled now only if a timer already exists;
	 * its first run is after 1 ms.
	 */
	public void setTextStillTime(long time){
		stillTimes.add(time);
		if(null == timer)
			timer = new Timer();
		else
			timer.scheduleAtFixedRate(new MyTask(), 1, time);
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(detached){
			detached = false;
			if(null != timer)
				timer.cancel();
			timer = new Timer();
			for(long t : stillTimes)
				timer.scheduleAtFixedRate(new MyTask(), 1, t);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
		if(null != timer){
			timer.cancel();
			timer = null;
		}
		// Drops a tick already posted, so nothing updates after detachment.
		mHandler.removeMessages(1);
	}
	
	@Override
	public View makeView() {
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams
				(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		TextView text = new TextView(context);
		params.height = getResources().getDimensionPixelOffset(R.dimen.header_height);
		params.gravity = Gravity.CENTER_VERTICAL;
		text.setTextColor(Color.parseColor("#3198E2"));
		text.setLayoutParams(params);
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.setSingleLine();
		return text;
	}
	
	private int next(){
		// Wraps to the start: with 3 notices and index 2, i becomes 3, then 3 - 3 = 0.
		int i = index +1;
		if(i > notices.size()-1)
			i = i-notices.size();
		return i;
	}

	private void updateText(){
		// Skips an empty list, or an index past the end of a shorter list given to setNotices.
		if(notices.size()>0 && index < notices.size()){
			setText(notices.get(index));
			setTag(notices.get(index));
		}
	}
	
	private class MyTask extends TimerTask{

		@Override
		public void run() {
			mHandler.sendEmptyMessage(1);
		}
	}
}
