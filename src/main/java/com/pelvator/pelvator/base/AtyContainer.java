/*
 * A single registry of open activities for the whole process. BaseActivity adds each screen in
 * onCreate and removes it in onDestroy. finishAllActivity closes every screen still held.
 */
package com.pelvator.pelvator.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity so that the app can close them all at once.
 */
public class AtyContainer {
    private static final AtyContainer INSTANCE = new AtyContainer();
    private final List<Activity> activities = new ArrayList<>();

    public static AtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // The loop walks a copy, so removeActivity calls during finishing can't disturb it.
        // Screens that are already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing empties the registry at once. Later onDestroy calls to removeActivity then find
        // nothing, and remove simply returns false.
        activities.clear();
    }
}
