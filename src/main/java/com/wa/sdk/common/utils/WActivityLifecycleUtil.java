/*
 * Keeps an ordered list of the app's activities so callers can fetch the most recently created
 * one. The list is seeded by init, then kept current by lifecycle callbacks that add each created
 * activity and remove each destroyed one; getTopActivity reads its last entry.
 */
package com.wa.sdk.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class WActivityLifecycleUtil implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities in the order they were added; the last element counts as the top.
     */
    private final ArrayList<Activity> mActivityList = new ArrayList<>();

    private static WActivityLifecycleUtil instance = null;

    private WActivityLifecycleUtil() {

    }

    /**
     * Lazily creates the single shared instance, checking again inside the lock so two racing
     * callers build only one.
     */
    public static WActivityLifecycleUtil getInstance() {
        if (instance == null) {
            synchronized (WActivityLifecycleUtil.class) {
                if (instance == null) {
                    instance = new WActivityLifecycleUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the given activity directly, since its creation happened before registration and no
     * callback will report it.
     */
    public void init(Activity activity) {
        mActivityList.add(activity);
        LogUtil.v("WA_INTERFACE_3.18.0", "Activity Init：" + activity + " , current size:" + mActivityList.size());
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityList.add(activity);
        LogUtil.v("WA_INTERFACE_3.18.0", "Activity 创建：" + activity + " , current size:" + mActivityList.size());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes only the first matching entry; an unknown activity leaves the list unchanged.
        mActivityList.remove(activity);
        LogUtil.v("WA_INTERFACE_3.18.0", "Activity 销毁：" + activity + " , current size:" + mActivityList.size());
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    /**
     * With [A, B], returns B; after B is destroyed, returns A; returns null when empty.
     */
    public Activity getTopActivity() {
        int size = mActivityList.size();
        if (size <= 0) {
            return null;
        }
        return mActivityList.get(size - 1);
    }
}
