/*
 * A static list of activities: addActivity and removeActivity keep it, and finishAll finishes
 * those not already finishing, then empties it.
 */
package com.solrelin.wywl.dxy.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open BaseActivity, so that a sign-out can close them all.
 */
public class ActivityManageUtils {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // Loops over a copy, so removeActivity calls made while activities finish cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
