/*
 * Declares what a channel's common component must offer: switching logcat output, log lines and
 * events, permission checks answered through WAPermissionCallback, an update link, announcements,
 * a floating view, ad page and analytics objects, and a hook for each Activity lifecycle step.
 * Asynchronous answers come back through callbacks, while onRequestPermissionsResult returns a
 * boolean.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;

/**
 * A channel's common component, called by {@link WACommonProxy}.
 */
public interface WAICommon {

    void enableLogcat(Activity activity);

    void disableLogcat(Activity activity);

    void log(String logTag, String msg);

    void logEvent(String platform, String eventName, long sendTime, String content);

    void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback);

    /**
     * Beside the short form, takes whether to force the rationale dialog, plus texts for the deny
     * confirmation and for the settings prompt.
     */
    void checkSelfPermission(Activity activity, String permission,
                             boolean forceShowRequestRationalePermissionDialog,
                             String denyConfirmMsg, String permissionSettingMsg,
                             WAPermissionCallback callback);

    boolean onRequestPermissionsResult(Activity activity, int requestCode,
                                       String[] permissions, int[] grantResults);

    void getAppUpdateLink(WACallback<String> callback);

    void floatView(Activity activity, boolean show);

    void getAnnouncementInfo(Activity activity);

    WAActivityAdPage getActivityAdPage(Activity activity, WACallback<WAResult> callback);

    WAActivityAnalytics getActivityAnalytics(Activity activity);

    /**
     * Each lifecycle hook is given the activity, and onActivityResult also keeps the request code,
     * result code and data.
     */
    void onCreate(Activity activity, Bundle savedInstanceState);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onDestroy(Activity activity);
}
