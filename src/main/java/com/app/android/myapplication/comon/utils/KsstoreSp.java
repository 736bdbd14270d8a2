/*
 * Stores small app settings and cached objects in a single SPUtils file named ksstor_sp, created
 * lazily. Simple values go in directly and come back with fixed defaults when absent. The user,
 * the base config and the agreement text are saved as Gson JSON and parsed into a new object on
 * every read.
 */
package com.app.android.myapplication.comon.utils;

import com.app.android.myapplication.bean.ApiConfig;
import com.app.android.myapplication.bean.ApiInfoTxtBean;
import com.app.android.myapplication.bean.UserBean;
import com.base.core.config.SPUtils;
import com.google.gson.Gson;

public class KsstoreSp {


    public final static String ksstor_sp = "ksstor_sp";
    private static SPUtils spUtils;


    // 获取 SPUtils 单例
    public static SPUtils getSpUtils() {
        // Created on first use and reused after that; every accessor below goes through here.
        if (spUtils == null) {
            spUtils = new SPUtils(ksstor_sp);
        }
        return spUtils;
    }

    public static void displayADTime(long time) {
        getSpUtils().put("display_time", time);
    }

    public static long getDisplayADTime() {
        // Returns 0 when no time has been stored.
        return getSpUtils().getLong("display_time", 0);
    }

    public static void setIMUserID(String userID) {
        getSpUtils().put("imuserId", userID);
    }

    public static String getIMUserID() {
        return getSpUtils().getString("imuserId");
    }

    //保存首次领取状态
    public static void saveFirstReceive(boolean isFirst, int zoneId) {
        // Each zone has its own key, so zone 7 uses isFirst_7; a zone never saved reads as true.
        getSpUtils().put("isFirst_" + zoneId, isFirst);
    }

    //获取首次领取状态
    public static boolean getFirstReceive(int zoneId) {
        return getSpUtils().getBoolean("isFirst_" + zoneId, true);
    }

    //一行存放顶部tip,
    public static boolean getFirstTip() {
        // Shares the isFirst_ prefix, but its suffix tip_show can never equal an int zone id, so
        // it does not clash with the zone keys.
        return getSpUtils().getBoolean("isFirst_tip_show", true);
    }

    //一行存放顶部tip
    public static void saveFirstTip(boolean isFirst) {
        getSpUtils().put("isFirst_tip_show", isFirst);
    }

    // 保存登录用户 信息
    public static void saveUserBean(UserBean userBean) {
        // Each read parses the JSON again, so callers get a separate object, and changing it does
        // not change storage until it is saved again.
        getSpUtils().put("userInfoBean", new Gson().toJson(userBean));
    }

    // 获取登录用户 信息
    public static UserBean getUserBean() {
        String userBeanString = getSpUtils().getString("userInfoBean");
        return new Gson().fromJson(userBeanString, UserBean.class);
    }

    //保存 base 配置
    public static void saveConfig(ApiConfig apiConfig) {
        getSpUtils().put("config", new Gson().toJson(apiConfig));
    }

    // 获取  base 配置
    public static ApiConfig getConfig() {
        String configString = getSpUtils().getString("config");
        return new Gson().fromJson(configString, ApiConfig.class);
    }

    //保存 config info 常用协议配置
    public static void saveConfigTxt(ApiInfoTxtBean apiInfoTxtBean) {
        getSpUtils().put("config_txt", new Gson().toJson(apiInfoTxtBean));
    }

    // 获取  config  info 常用协议配置
    public static ApiInfoTxtBean getConfigTxt() {
        String configTxtString = getSpUtils().getString("config_txt");
        return new Gson().fromJson(configTxtString, ApiInfoTxtBean.class);
    }

    //用户隐私协议
    public static void setPrivacy(boolean b) {
        getSpUtils().put("isPrivacy", b);
    }
    public static boolean getPrivacy() {
        // Reads false until setPrivacy stores a value.
        return getSpUtils().getBoolean("isPrivacy",false);
    }
}
