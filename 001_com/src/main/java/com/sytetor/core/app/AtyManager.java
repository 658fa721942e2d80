package com.sytetor.core.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. BaseActivity attaches each one in onCreate and detaches it in
 * onDestroy.
 */
public class AtyManager {

    private static final AtyManager INSTANCE = new AtyManager();

    private final List<Activity> activities = new ArrayList<>();

    private AtyManager() {
    }

    public static AtyManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        activities.add(activity);
    }

    /**
     * Stops tracking the activity; it is not finished.
     */
    public void detach(Activity activity) {
        activities.remove(activity);
    }

    public boolean isContainActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity of the class.
     */
    public void finish(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    /**
     * Finishes every activity opened after the latest one of the class, so that one shows again.
     * Nothing happens when no activity of the class is open.
     */
    public void returnToActivity(Class<?> cls) {
        int target = -1;
        for (int i = 0; i < activities.size(); i++) {
            if (activities.get(i).getClass() == cls) {
                target = i;
            }
        }
        if (target < 0) {
            return;
        }
        while (activities.size() > target + 1) {
            activities.remove(activities.size() - 1).finish();
        }
    }

    /**
     * Finishes every open activity.
     */
    public void AppExit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
