/*
 * Reads and writes a few fixed keys in one preferences file, opened through a lazily created
 * SPUtils that every accessor shares. String reads go through get, which turns a missing key into
 * an empty string.
 */
package com.base.core.config;

/**
 * Login state, token, CDN prefix and review flag of the signed-in user.
 */
public class DefalutSp {

    private static SPUtils spUtils;

    private static SPUtils sp() {
        if (spUtils == null) {
            spUtils = new SPUtils("default_sp");
        }
        return spUtils;
    }

    private static String get(String key) {
        String value = sp().getString(key);
        // Callers get an empty string instead of null, so RetrofitClient can call isEmpty on the
        // token directly.
        return value == null ? "" : value;
    }

    public static String QnUrl() {
        return get("qn_url");
    }

    public static void putQnUrl(String url) {
        sp().put("qn_url", url);
    }

    public static boolean getIsLogin() {
        // Defaults to false when the flag was never written.
        return sp().getBoolean("is_login", false);
    }

    public static void putIsLogin(boolean isLogin) {
        sp().put("is_login", isLogin);
    }

    public static String getToken() {
        return get("token");
    }

    public static void putToken(String token) {
        sp().put("token", token);
    }

    public static String getLaunchHow() {
        return get("launch_how");
    }

    public static void setLaunchHow(String launchHow) {
        sp().put("launch_how", launchHow);
    }
}
