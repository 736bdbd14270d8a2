/*
 * Keeps one process-wide list of open activities: addActivity appends and removeActivityNotFinish
 * drops one without finishing it, so the last entry is the newest. BaseObserver asks it for the
 * top screen to show the login-expired dialog.
 */
package com.base.core.ui;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the open screens, newest last.
 */
public class ActivityHandler {

    private static final ActivityHandler INSTANCE = new ActivityHandler();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivityNotFinish(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        // Null when no activity is registered; getTopActivityName turns that case into an empty
        // string.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public String getTopActivityName() {
        Activity top = getTopActivity();
        return top == null ? "" : top.getClass().getName();
    }

    public void finishAllActivity() {
        // Iterates over a copy so the list can change while activities finish; the list is then
        // cleared so the stack starts empty.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
