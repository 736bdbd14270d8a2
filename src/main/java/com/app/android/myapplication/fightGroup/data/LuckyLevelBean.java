/*
 * Carries level data: the list of levels with their coin thresholds and icons, an explanation
 * text, and the user's own current level.
 */
package com.app.android.myapplication.fightGroup.data;

import java.util.List;

// 等级信息
public class LuckyLevelBean {
    //    等级列表数据
    public List<LevelBean> level;
    //    等级说明
    public String level_explain;
    //    我的等级信息
    public MyLevelBean my_level;

    public static class LevelBean {
        //        圆润币标准
        public int standard;
        //        名称
        public String name;
        //        图标
        public String icon;
        /**
         * A second icon string kept next to icon. Neither has a default, so both are null unless
         * set.
         */
        public String min_icon;
    }

    /**
     * next_level_condition is a String even though it describes a count, so it must be parsed
     * before any arithmetic.
     */
    public static class MyLevelBean {
        //        名称
        public String name;
        //        图标
        public String icon;
        //        下级需要个数
        public String next_level_condition;

    }
}
