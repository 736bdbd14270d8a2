/*
 * Wraps one named private SharedPreferences file with typed put and get calls.
 */
package com.base.core.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.core.ui.BaseCore;

/**
 * SharedPreferences file of the application.
 */
public class SPUtils {

    private final String fileName;

    public SPUtils(String fileName) {
        this.fileName = fileName;
    }

    private SharedPreferences sp() {
        // The file is fetched from the application object on each call, so BaseCore.app must be
        // set before any read or write.
        return BaseCore.app.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, while later reads in this process see the new
        // value at once.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // Returns null for a missing key; callers such as DefalutSp supply their own fallback.
        return sp().getString(key, null);
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
