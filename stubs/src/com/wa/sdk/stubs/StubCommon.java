/*
 * Stand-in for a channel SDK's common component (logcat switch, event log, permissions, update
 * link, floating view, announcements, activity pages, lifecycle). It shows no UI and sends no
 * events to a server.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.common.WAActivityAdPage;
import com.wa.sdk.common.WAICommon;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;

public class StubCommon implements WAICommon {

    private static final int REQUEST_PERMISSION_BASE = 0x5A00;

    private final String mWho;
    private final SparseArray<WAPermissionCallback> mPendingPermissions = new SparseArray<>();
    private int mNextRequestCode = REQUEST_PERMISSION_BASE;
    private boolean mLogcat;

    protected StubCommon(String channel) {
        mWho = channel + " CMN";
    }

    @Override
    public void enableLogcat(Activity activity) {
        mLogcat = true;
        StubSupport.record(mWho, "enableLogcat", activity);
    }

    @Override
    public void disableLogcat(Activity activity) {
        mLogcat = false;
        StubSupport.record(mWho, "disableLogcat", activity);
    }

    @Override
    public void log(String logTag, String msg) {
        if (mLogcat) {
            Log.d(logTag, msg);
        }
    }

    /**
     * Each event carries the game's values that the SDK keeps.
     */
    @Override
    public void logEvent(String platform, String eventName, long sendTime, String content) {
        WASdkProperties p = WASdkProperties.getInstance();
        StubSupport.record(mWho, "logEvent", platform, eventName, sendTime, content,
                "sdkType=" + p.getSDKType(), "userId=" + p.getUserId(), "gameUserId=" + p.getGameUserId(),
                "nickname=" + p.getGameUserNickname(), "serverId=" + p.getServerId(), "level=" + p.getLevel());
    }

    @Override
    public void checkSelfPermission(Activity activity, String permission, WAPermissionCallback callback) {
        if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onRequestPermissionResult(permission, true);
            return;
        }
        int requestCode = mNextRequestCode++;
        mPendingPermissions.put(requestCode, callback);
        activity.requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void checkSelfPermission(Activity activity, String permission,
                                    boolean forceShowRequestRationalePermissionDialog,
                                    String denyConfirmMsg, String permissionSettingMsg,
                                    WAPermissionCallback callback) {
        StubSupport.record(mWho, "checkSelfPermission", permission,
                forceShowRequestRationalePermissionDialog, denyConfirmMsg, permissionSettingMsg);
        checkSelfPermission(activity, permission, callback);
    }

    /**
     * @return true when the request was one of this component's
     */
    @Override
    public boolean onRequestPermissionsResult(Activity activity, int requestCode,
                                              String[] permissions, int[] grantResults) {
        WAPermissionCallback callback = mPendingPermissions.get(requestCode);
        if (callback == null) {
            return false;
        }
        mPendingPermissions.remove(requestCode);
        callback.onRequestPermissionResult(permissions[0],
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        return true;
    }

    @Override
    public void getAppUpdateLink(WACallback<String> callback) {
        String packageName = WASdkProperties.getInstance().getApplicationContext().getPackageName();
        StubSupport.answer(callback, "market://details?id=" + packageName, mWho, "getAppUpdateLink", packageName);
    }

    @Override
    public void floatView(Activity activity, boolean show) {
        StubSupport.record(mWho, "floatView", activity, show);
    }

    @Override
    public void getAnnouncementInfo(Activity activity) {
        StubSupport.record(mWho, "getAnnouncementInfo", activity);
    }

    @Override
    public WAActivityAdPage getActivityAdPage(Activity activity, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "getActivityAdPage", activity);
        return new WAActivityAdPage();
    }

    @Override
    public WAActivityAnalytics getActivityAnalytics(Activity activity) {
        StubSupport.record(mWho, "getActivityAnalytics", activity);
        return new WAActivityAnalytics();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        StubSupport.record(mWho, "onCreate", activity);
    }

    @Override
    public void onStart(Activity activity) {
        StubSupport.record(mWho, "onStart", activity);
    }

    @Override
    public void onResume(Activity activity) {
        StubSupport.record(mWho, "onResume", activity);
    }

    @Override
    public void onPause(Activity activity) {
        StubSupport.record(mWho, "onPause", activity);
    }

    @Override
    public void onStop(Activity activity) {
        StubSupport.record(mWho, "onStop", activity);
    }

    @Override
    public void onRestart(Activity activity) {
        StubSupport.record(mWho, "onRestart", activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        StubSupport.record(mWho, "onNewIntent", activity, intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        StubSupport.record(mWho, "onActivityResult", activity, requestCode, resultCode);
    }

    @Override
    public void onDestroy(Activity activity) {
        StubSupport.record(mWho, "onDestroy", activity);
    }
}
