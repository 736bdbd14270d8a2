/*
 * A dark-styled title bar that inflates a black title layout, keeps handles to its back area,
 * icons, texts, divider and content background, and attaches that layout as a child. Its first
 * styling uses BaseCore's black back icon, black bar background and black title color string,
 * which Color.parseColor parses. The left area finishes the hosting Activity until setLeft
 * replaces the listener. The remaining methods set texts, the right action, divider visibility or
 * a transparent look on the same views, so the last call wins.
 */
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

public class BaseTitleBarBlack extends FrameLayout {


    public ImageView imgLeft;
    public ImageView imgRight;


    public TextView tvCenter;
    public TextView tvRight;
    public RelativeLayout rlLeft;
    public RelativeLayout rlRight;
    public View view_line;
    public RelativeLayout rl_content;


    public BaseTitleBarBlack(Context context) {
        this(context, null);
    }

    public BaseTitleBarBlack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseTitleBarBlack(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view;
        // With a null parent the root's layout_* attributes are ignored; addView later gives it
        // FrameLayout's default match-parent params.
        view = layoutInflater.inflate(R.layout.layout_base_title_black, null);
        tvRight = view.findViewById(R.id.tv_right_base);
        tvCenter = view.findViewById(R.id.commom_title_base);
        imgLeft = view.findViewById(R.id.img_left_base);
        imgRight = view.findViewById(R.id.img_right_base);
        rlLeft = view.findViewById(R.id.rl_left_base);
        rlRight = view.findViewById(R.id.rl_right_base);
        view_line = view.findViewById(R.id.view_line);
        rl_content = view.findViewById(R.id.rl_content);

        //初始化样式

        imgLeft.setImageResource(BaseCore.backImgBlack);

        rl_content.setBackgroundResource(BaseCore.barColorBlack);

        // Throws IllegalArgumentException if BaseCore.titleColorBlack is not a valid color string.
        tvCenter.setTextColor(Color.parseColor(BaseCore.titleColorBlack));

        // Clicking assumes the bar's Context is an Activity; any other Context throws
        // ClassCastException here.
        rlLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });

        addView(view);
    }


    /**
     * 设置左按钮
     *
     * @param id
     * @param listener
     */
    public void setLeft(int id, OnClickListener listener) {
        imgLeft.setImageResource(id);
        // Overrides the default finish-on-click behavior of the left area.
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
        // The listener covers the whole right container, not only the image.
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
        // Shares the right container with the image variant, so the later setter owns the click.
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
            // GONE frees the divider's space, so the bar gets shorter by its height.
            view_line.setVisibility(GONE);
        }

    }

    /**
     * 背景透明，字体白色
     */
    public void setTransteUI(){

        // Leaves the right text color and the divider untouched.
        tvCenter.setTextColor(getResources().getColor(R.color.white));
        rl_content.setBackgroundColor(Color.parseColor("#00000000"));

    }
    /**
     * 透明背景，字体白色，隐藏分割线
     */
    public void setWhiteback(){

        // Zero alpha lets the content behind the bar show through.
        rl_content.setBackgroundColor(Color.parseColor("#00000000"));
        tvCenter.setTextColor(getResources().getColor(R.color.white));
        tvRight.setTextColor(getResources().getColor(R.color.white));
        setLineVisible(false);

    }




}
