package com.base.core.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.core.ui.BaseCore;
import com.kotlin.core.fastbase.R;

/**
 * Title bar built from layout_base_title and styled from BaseCore's default back icon, bar
 * background and title colour.
 */
public class BaseTitleBar extends FrameLayout {


    public ImageView imgLeft;
    public ImageView imgRight;


    public TextView tvCenter;
    public TextView tvRight;
    public RelativeLayout rlLeft;
    public RelativeLayout rlRight;
    public View view_line;
    public RelativeLayout rl_content;


    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // Inflated against this frame, so the XML root keeps its height; the view is added to
        // this frame only at the end.
        view = layoutInflater.inflate(R.layout.layout_base_title, this, false);
        tvRight = view.findViewById(R.id.tv_right_base);
        tvCenter = view.findViewById(R.id.commom_title_base);
        imgLeft = view.findViewById(R.id.img_left_base);
        imgRight = view.findViewById(R.id.img_right_base);
        rlLeft = view.findViewById(R.id.rl_left_base);
        rlRight = view.findViewById(R.id.rl_right_base);
        view_line = view.findViewById(R.id.view_line);
        rl_content = view.findViewById(R.id.rl_content);

        //初始化样式

        imgLeft.setImageResource(BaseCore.backImg);

        rl_content.setBackgroundResource(BaseCore.barColor);

        // BaseCore.titleColor must be a colour string Color.parseColor accepts, or construction
        // throws.
        tvCenter.setTextColor(Color.parseColor(BaseCore.titleColor));

        // Default back action assumes the context is an Activity; the cast fails inside any other
        // context, such as a plain application context.
        rlLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        addView(view);
    }

    /**
     * 黑色title
     */
    public void setTitleColorBlack() {
        // Replaces icon, background and title colour together, overriding all three defaults set
        // in the constructor.
        imgLeft.setImageResource(BaseCore.backImgBlack);
        rl_content.setBackgroundResource(BaseCore.barColorBlack);
        tvCenter.setTextColor(Color.parseColor(BaseCore.titleColorBlack));
    }

    /**
     * 灰色TITLE
     */
    public void setTitleColorGrey() {
        // Only the background changes; the icon and title colour stay as they were.
        rl_content.setBackgroundResource(BaseCore.barColorGrey);

    }

    /**
     * 自定义颜色
     *
     * @param color
     */
    public void setTitleBgColor(int color) {
        rl_content.setBackgroundColor(color);

    }

    /**
     * 设置左按钮
     *
     * @param id
     * @param listener
     */
    public void setLeft(int id, OnClickListener listener) {
        imgLeft.setImageResource(id);
        // Replaces the default finish-on-click handler.
        rlLeft.setOnClickListener(listener);
    }

    /**
     * 设置居中文本和右图片
     *
     * @param centerTitle
     * @param rid
     * @param listener
     */
    public void setDefalutTtitle(String centerTitle, int rid, OnClickListener listener) {
        tvCenter.setText(centerTitle);
        imgRight.setImageResource(rid);
        // This and the text overload both attach to rlRight, so the last call's listener wins.
        rlRight.setOnClickListener(listener);
    }

    /**
     * 设置居中和右侧文本
     *
     * @param centerTitle
     * @param rightTitle
     * @param listener
     */
    public void setDefalutTtitle(String centerTitle, String rightTitle, OnClickListener listener) {
        tvCenter.setText(centerTitle);
        tvRight.setText(rightTitle);
        rlRight.setOnClickListener(listener);
    }

    /**
     * 设置标题
     *
     * @param centerTitle
     */
    public void setDefalutTtitle(String centerTitle) {
        tvCenter.setText(centerTitle);
    }

    /**
     * 是否显示分割线
     *
     * @param b
     */
    public void setLineVisible(boolean b) {
        if (b) {
            view_line.setVisibility(VISIBLE);
        } else {
            view_line.setVisibility(GONE);
        }

    }

    /**
     * 背景透明，字体白色
     */
    public void setTransteUI(){

        // Leaves tvRight and the divider untouched, unlike setWhiteback.
        tvCenter.setTextColor(getResources().getColor(R.color.white));
        rl_content.setBackgroundColor(Color.parseColor("#00000000"));

    }

    /**
     * 透明背景，字体白色，隐藏分割线
     */
    public void setWhiteback(){

        // Fully transparent, so whatever lies behind the bar shows through.
        rl_content.setBackgroundColor(Color.parseColor("#00000000"));
        tvCenter.setTextColor(getResources().getColor(R.color.white));
        tvRight.setTextColor(getResources().getColor(R.color.white));
        setLineVisible(false);

    }






}
