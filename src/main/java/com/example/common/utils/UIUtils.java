/*
 * Static helpers shared across screens: they style text in a TextView with spans, split lists into
 * chunks, size grid cells, set a pull-to-refresh layout's end-of-data state, fade views in and
 * out, and show a bottom share dialog. The dialog lives in one static field that the click
 * handlers and getBotDialog both read, so each showBottomDialog call replaces the earlier
 * reference. The app-launch helpers form a chain: openApp checks that the package is installed,
 * and openPackage builds a context for the target package plus a launcher intent. It starts the
 * activity only when both exist, and if the package is missing a web page opens instead. The
 * colour helpers find their text with indexOf, so they style only its first occurrence.
 */
package com.example.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.core.EmptyUtils;
import com.base.core.config.ConstantConfig;
import com.base.core.ui.WebActivity;
import com.example.common.R;
import com.example.common.bean.ComCore;
import com.example.common.widgets.NoDoubleClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {


    /**
     * Bounds are set to the drawable's minimum size because setCompoundDrawables, unlike its
     * WithIntrinsicBounds variant, draws with whatever bounds the drawable already has; an id of 0
     * gives null so a caller can clear that side.
     */
    public static Drawable getCompoundDrawables(Context context, int id) {
        if (id == 0) {//如果没有图片，就直接返回null
            return null;
        }
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable == null) {
            return null;
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * 设置TextView的字体颜色
     * 需要显示的文字
     *
     * @param textSpanColorText
     * @param colorString
     * @param target
     */
    public static void setColorSpan(TextView textSpanColorText, String colorString, String target) {
        // If the target is absent, the plain string is shown; the contains check also keeps
        // indexOf from returning -1, which would make a negative span start.
        if (!colorString.contains(target)) {
            textSpanColorText.setText(colorString);
            return;
        }
        int start = colorString.indexOf(target);
        // The end is exclusive: for "Total 30" and target "30", start is 6 and end is 8, covering
        // just those two characters.
        int end = target.length() + start;
        SpannableStringBuilder builder = new SpannableStringBuilder(colorString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff761a"));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text later inserted at
        // either edge of the span.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanColorText.setText(builder);
    }

    /**
     * 固定分组，将集合按照一定个数分组，组数不定，元素不定，但每组的最大元素个数固定
     *
     * @param datasList 集合
     * @param groupNum  分组个数
     * @return
     */
    public static <T> List<List<T>> fixedGroup(List<T> datasList, int groupNum) {
        // Null, not an empty list, comes back for null or empty input or a group size of zero or
        // less, so callers must null-check; the groupNum test also keeps the division below from
        // dividing by zero.
        if (datasList == null || datasList.size() == 0 || groupNum <= 0) return null;

        List<List<T>> groups = new ArrayList<>();
        int dataSize = datasList.size();
        // The group count rounds up, so a partial last group is kept and no empty group is added:
        // 6 items with groupNum 3 give loopSize 2 and groups [3, 3].
        int loopSize = dataSize / groupNum + (dataSize % groupNum == 0 ? 0 : 1);
        for (int i = 0; i < loopSize; i++) {
            List<T> tempList = new ArrayList<>();
            // Each pass covers indexes from i*groupNum up to but not including (i+1)*groupNum, and
            // the j < dataSize test trims the last group: 7 items with groupNum 3 give groups of
            // 3, 3 and 1.
            for (int j = i * groupNum; j < (i + 1) * groupNum; j++) {
                if (j < dataSize) {
                    tempList.add(datasList.get(j));
                }
            }
            groups.add(tempList);

        }
        return groups;
    }

    /**
     * 设置TextView的字体颜色
     * 需要显示的文字
     *
     * @param colorString
     * @param target
     */
    public static void setColorSpanAtColor(TextView textSpanColorText, String colorString, String target, int colro) {
        // Works like setColorSpan, except the colour comes from the caller and goes straight into
        // ForegroundColorSpan, so it must be a resolved ARGB int, not a resource id.
        if (!colorString.contains(target)) {
            textSpanColorText.setText(colorString);
            return;
        }
        int start = colorString.indexOf(target);
        int end = target.length() + start;
        SpannableStringBuilder builder = new SpannableStringBuilder(colorString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colro);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanColorText.setText(builder);
    }

    /**
     * 设置TextView的字体颜色
     *
     * @param textSpanColorText
     * @param target
     */
    public static void setPriceSpanAtColor(TextView textSpanColorText, String target) {
        // The currency sign and everything from the first dot to the end get a fixed colour at
        // 12dp, and the integer part keeps the view's own size: for "¥128.50" that is index 0 to 1
        // and index 4 to 7.
        int color = Color.parseColor("#F06674");
        int firstStart = target.indexOf("¥");
        int firstEnd = firstStart + 1;
        int secondStart = target.indexOf(".");
        int secondEnd = target.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        // Each part is styled only if it is found, so a string with no sign or no dot still shows,
        // just without that part's styling.
        if (firstStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textSpanColorText.setText(builder);
    }

    /**
     * 设置TextView的字体颜色
     *
     * @param textSpanColorText
     * @param target
     */
    public static void setChangeSpanAtColor(TextView textSpanColorText, String target) {
        // Same steps as setPriceSpanAtColor, with only the colour constant changed.
        int color = Color.parseColor("#1BADD1");
        int firstStart = target.indexOf("¥");
        int firstEnd = firstStart + 1;
        int secondStart = target.indexOf(".");
        int secondEnd = target.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        if (firstStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(12)), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textSpanColorText.setText(builder);
    }

    /**
     * 设置TextView的字体颜色
     *
     * @param textSpanColorText
     * @param colorString
     * @param target
     */
    public static void setColorSizeSpan(TextView textSpanColorText, String colorString, String target, int colorID, int size) {
        // The size is in dp and dp2px turns it into pixels, which AbsoluteSizeSpan reads by
        // default; colorID is used as a colour value as it stands, so a resource id must be
        // resolved first.
        if (!colorString.contains(target)) {
            textSpanColorText.setText(colorString);
            return;
        }
        int start = colorString.indexOf(target);
        int end = target.length() + start;
        SpannableStringBuilder builder = new SpannableStringBuilder(colorString);
        builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(size)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorID);
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textSpanColorText.setText(builder);
    }

    /**
     * The app's own process is found by matching the process name to the package name, and any
     * importance other than foreground counts as background; if no process matches, the result is
     * false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                Log.i(context.getPackageName(), "此appimportace =" + appProcess.importance + ",context.getClass().getName()=" + context.getClass().getName());
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i(context.getPackageName(), "处于后台" + appProcess.processName);
                    return true;
                } else {
                    Log.i(context.getPackageName(), "处于前台" + appProcess.processName);
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Cells are 64dp tall with 4dp margins. One item per line takes half the screen width, and
     * more than one takes (screen width minus 40dp) / 3, so a 1080px screen at density 3 gives
     * (1080 - 120) / 3 = 320px. A lineSize of zero or less keeps WRAP_CONTENT width.
     */
    public static LinearLayout.LayoutParams getGridParams(int lineSize) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(64f));
        if (lineSize == 1) {
            params.width = DeviceUtils.getScreenWidth(ComCore.app) / 2;
        } else if (lineSize > 1) {
            params.width = (DeviceUtils.getScreenWidth(ComCore.app) - DensityUtil.dp2px(40f)) / 3;
        }
        params.topMargin = DensityUtil.dp2px(4f);
        params.bottomMargin = DensityUtil.dp2px(4f);
        params.leftMargin = DensityUtil.dp2px(4f);
        params.rightMargin = DensityUtil.dp2px(4f);
        return params;
    }

    /**
     * Holds the last sheet built by showBottomDialog; the button handlers dismiss whatever dialog
     * this field holds at the moment of the click.
     */
    private static Dialog bottomDialog;

    /**
     * The sheet is shown at full screen width along the bottom before its rows are wired. The
     * listener gets 1, 2 or 3 for the three share rows, while cancel only dismisses, and
     * isShowCopy false hides row 3.
     */
    public static void showBottomDialog(Activity context, OnItemClickListener mOnItemClickListener, boolean isShowCopy) {
        bottomDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_content_normal, null);
        bottomDialog.setContentView(contentView);
        // The params come from setContentView, since a view inflated with a null parent has no
        // layout params of its own; reading them before that call would give null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        TextView botWeiChat = contentView.findViewById(R.id.bot_weichat);
        TextView botWeiCircle = contentView.findViewById(R.id.bot_weicircle);
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView botCopy = contentView.findViewById(R.id.bot_copy);
        if (!isShowCopy) {
            botCopy.setVisibility(View.GONE);
        }


        // The copy row reports 3 through NoDoubleClickListener's onNoDoubleClick, while the other
        // rows use a plain View.OnClickListener.
        botCopy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnItemClickListener.onItemClick(3);
                bottomDialog.dismiss();
            }
        });

        botWeiChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(1);
                bottomDialog.dismiss();
            }
        });

        botWeiCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(2);
                bottomDialog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
    }

    /**
     * Null until showBottomDialog has run once; the dialog it returns may already be dismissed.
     */
    public static Dialog getBotDialog() {
        return bottomDialog;
    }

    public interface OnItemClickListener {
        void onItemClick(int positon);
    }


    /**
     * 话题文字加粗显示
     */
    public static void setTopicUI(String content, TextView tvDesc) {
        // A topic is a '#' followed by one or more characters that are neither '#' nor a space, so
        // "#food #travel day" bolds "#food" and "#travel", and "#a#b" counts as two topics. Unlike
        // the colour helpers, every match is styled.
        String pattern = "#[^# ]+";
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        while (m.find()) {
            String match = m.group();
            int start = m.start();
            int end = start + match.length();
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvDesc.setText(builder);
    }

    /**
     * 是否没有更多数据了
     *
     * @param mOrderList
     * @param smartRefreshLayout
     * @param isRefresh          刷新还是加载,true 刷新，false 加载更多
     */
    public static void setEnd(List<?> mOrderList, SmartRefreshLayout smartRefreshLayout, boolean isRefresh) {
        // An empty page on refresh turns load-more off, and an empty page on load-more shows the
        // no-more-data state. A non-empty page turns load-more back on, and a page shorter than
        // DEFAULT_PAGE_SIZE counts as the last one: with a page size of 20, a refresh returning 12
        // items ends the refresh and marks no more data.
        if (EmptyUtils.isEmpty(mOrderList)) {
            if (isRefresh) {
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            } else {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
            if (isRefresh) {
                if (mOrderList.size() < ConstantConfig.DEFAULT_PAGE_SIZE) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // A full page on refresh clears the no-more-data flag left by an earlier short
                    // page, so paging can resume.
                    smartRefreshLayout.setNoMoreData(false);
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            } else {
                if (mOrderList.size() < ConstantConfig.DEFAULT_PAGE_SIZE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();
                }
            }
        }
    }


    /**
     * The label "剩余 " and the first 分, 秒 and 时 each get a fixed colour at 14dp, so the digits
     * between them keep the view's default size. Each mark is styled only if found.
     */
    public static void setTimeSpanAtColor(TextView textSpanColorText, String target) {
        int color = Color.parseColor("#FFffff");
        int firstStart = target.indexOf("剩余 ");
        // The +3 covers the three characters of the searched label, its trailing space included.
        int firstEnd = firstStart + 3;
        int secondStart = target.indexOf("分");
        int secondEnd = secondStart + 1;
        int three = target.indexOf("秒");
        int threeEnd = three + 1;
        int four = target.indexOf("时");
        int fourEnd = four + 1;
        SpannableStringBuilder builder = new SpannableStringBuilder(target);
        if (firstStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), firstStart, firstEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondStart != -1) {
            builder.setSpan(new ForegroundColorSpan(color), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (three != -1) {
            builder.setSpan(new ForegroundColorSpan(color), three, threeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), three, threeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (four != -1) {
            builder.setSpan(new ForegroundColorSpan(color), four, fourEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(14)), four, fourEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textSpanColorText.setText(builder);
    }

    /**
     * 动画去显示
     *
     * @param view
     * @param startAlpha
     * @param endAlpha
     * @param duration
     */
    public static void fadeIn(View view, float startAlpha, float endAlpha, long duration) {
        // An already visible view returns at once, so repeat calls don't restart the fade; the
        // view is made visible before the animation starts, because an animation on a GONE view
        // isn't drawn.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(startAlpha, endAlpha);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * 淡入显示
     *
     * @param view
     */
    public static void fadeIn(View view) {
        // The view is enabled even when fadeIn returned early, so a visible but disabled view
        // becomes enabled again.
        fadeIn(view, 0.0f, 1.0f, 400);
        view.setEnabled(true);
    }

    /**
     * 淡出隐藏
     */
    public static void fadeOut(View view) {
        // Only a visible view fades out, and it is disabled first so it takes no taps during the
        // fade.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(400);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Lists every launcher activity and keeps the first whose package equals pkgName. The intent
     * carries NEW_TASK so it can start from a context that is not an activity, such as the package
     * context openPackage uses.
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packageName.mainActivityName]
        String mainAct = null;
        Intent LaunchIntent = new Intent(Intent.ACTION_MAIN);
        LaunchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(LaunchIntent, 1);
        for (int i = 0; i < resolveInfos.size(); i++) {
            ResolveInfo resolveInfo = resolveInfos.get(i);
            if (resolveInfo.activityInfo.packageName.equals(pkgName)) {
                mainAct = resolveInfo.activityInfo.name;
                break;
            }
        }
        // No matching launcher activity gives null, which openPackage reads as failure.
        if (TextUtils.isEmpty(mainAct)) {
            return null;
        }
        ComponentName componentName = new ComponentName(pkgName, mainAct);
        LaunchIntent.setComponent(componentName);
        return LaunchIntent;
    }

    // 根据包名获取Context
    public static Context getPackageContext(Context c, String mPackName) {
        // For the caller's own package, the caller's context is reused; for any other package a
        // new context is created. A NameNotFoundException is printed and null is returned.
        Context packContext = null;
        if (c.getPackageName().equals(mPackName))
            packContext = c;
        else {
            try {
                packContext = c.createPackageContext(mPackName, Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);//根据包名创建context
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return packContext;
    }

    public static boolean openPackage(Context context, String packageName) {
        Context targetContext = getPackageContext(context, packageName);//第二个参数就是传入的目标app包名
        Intent mIntent = getAppOpenIntentByPackageName(context, packageName);//第二个参数是目标app的包名
        // The activity starts only when both the context and the intent exist, and it starts from
        // the target package's context.
        if (null != targetContext && null != mIntent) {
            targetContext.startActivity(mIntent);
            return true;
        }
        return false;
    }

    public static boolean checkPackInfo(Context packageContext, String packname) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which leaves packageInfo null and makes the result false.
            packageInfo = packageContext.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    public static void openApp(Context context, String packageName) {
        // openPackage's result is not used, so an installed package with no launcher activity
        // opens nothing; only a package that isn't found falls back to WebActivity, with an empty
        // second argument.
        if (checkPackInfo(context, packageName)) {
            openPackage(context, packageName);
        } else {//未安装时打开网页
            WebActivity.startToWEBActivity(context, "https://app.example/share/quick/register/XXXXXX", "");
        }
    }

    public static void showKeyBordandGetFocus(final Activity context, final EditText et) {
        // The work is posted to the view's queue so it runs after the view is attached. Focusable
        // in touch mode must be set before requestFocus can succeed, and the window's soft input
        // mode then asks for the keyboard to be shown.
        et.post(new Runnable() {
            @Override
            public void run() {
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

    }
}
