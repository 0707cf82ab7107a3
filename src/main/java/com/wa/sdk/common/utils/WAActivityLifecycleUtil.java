/*
 * Keeps an ordered list of live activities in a singleton that is registered as the application's
 * lifecycle callbacks, adding each activity when it is created and removing it when it is
 * destroyed. init must run first with an existing activity: it records that activity's toString
 * text, adds the activity, and registers the callbacks. The lookups all read the shared list,
 * taking its last entry, matching the recorded text, or filtering on package text.
 */
package com.wa.sdk.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.wa.sdk.WAConstants;

import java.util.ArrayList;

/**
 * 本类用于存储Activity信息用于特定场景使用，慎用!
 * 防止 activity 泄漏，使用不当可能会导致内存泄漏
 */
public class WAActivityLifecycleUtil implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile WAActivityLifecycleUtil instance = null;

    public static WAActivityLifecycleUtil getInstance() {
        if (instance == null) {
            synchronized (WAActivityLifecycleUtil.class) {
                if (instance == null) {
                    instance = new WAActivityLifecycleUtil();
                }
            }
        }
        return instance;
    }

    private final ArrayList<Activity> mActivityList;
    private String mInitActivityClassName;

    private WAActivityLifecycleUtil() {
        mActivityList = new ArrayList<>();
        mInitActivityClassName = "";
    }

    public void init(Activity activity) {
        // getInitActivity later finds this activity by comparing against this text.
        mInitActivityClassName = activity.toString();
        // Added directly because this activity may have existed before the callbacks were
        // registered; one the callbacks already track is not added again.
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
        LogUtil.v(WAConstants.TAG, "Activity Init：" + activity + " , current size:" + mActivityList.size());
        // Unregistering first keeps repeated init calls from registering the same callbacks twice,
        // which would add every created activity twice.
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        mActivityList.add(activity);
        LogUtil.v(WAConstants.TAG, "Activity 创建：" + activity + " , current size:" + mActivityList.size());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivityList.remove(activity);
        LogUtil.v(WAConstants.TAG, "Activity 销毁：" + activity + " , current size:" + mActivityList.size());
    }

    public Activity getTopActivity() {
        // The newest activity that is still alive counts as top; returns null when nothing is
        // tracked.
        return mActivityList.size() == 0 ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public Activity getInitActivity() {
        for (int i = 0; i < mActivityList.size(); i++) {
            Activity activity = mActivityList.get(i);
            // Before init the recorded text is empty, so nothing matches and null is returned.
            if (!TextUtils.isEmpty(mInitActivityClassName) && mInitActivityClassName.equals(activity.toString())){
                return activity;
            }
        }
        return null;
    }

    public Activity getTopNotSdkActivity() {
        // Scans newest to oldest. For a list of game.MainActivity then com.wa.sdk.ui.X, it skips X
        // and returns game.MainActivity, while demo-package activities still qualify.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            String activityInfo = activity.toString();
            if (activityInfo.contains("com.wa.sdk.demo")
                    || !activityInfo.contains("com.wa.sdk")) {
                return activity;
            }
        }
        return null;
    }

    public ArrayList<Activity> getNotSdkActivities() {
        ArrayList<Activity> activities = new ArrayList<>();
        // Same filter as getTopNotSdkActivity, so the result is ordered newest first.
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            Activity activity = mActivityList.get(i);
            String activityInfo = activity.toString();
            if (activityInfo.contains("com.wa.sdk.demo")
                    || !activityInfo.contains("com.wa.sdk")) {
                activities.add(activity);
            }
        }
        return activities;
    }
}
