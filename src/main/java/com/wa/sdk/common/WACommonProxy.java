/*
 * Static facade that forwards logging, event, permission, update-link, float-view, announcement,
 * ad-page and activity-lifecycle calls to common-module components from WAComponentFactory. Calls
 * without a channel argument go to one CHANNEL_WA component, held in a static field and built on
 * first use. Calls that take a channel first confirm in WASdkProperties that the channel registers
 * a common module, then build its component for that call alone. Lifecycle callbacks go to every
 * channel registered for the common module. onActivityResult offers results to WACallbackManager
 * before any channel. A missing component is logged and the call ends, returning false or null
 * where a value is expected. Only getAppUpdateLink also reports the failure to its callback.
 */
package com.wa.sdk.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.WAActivityAnalytics;
import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.common.model.WAPermissionCallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;

public final class WACommonProxy {

    /**
     * Lazily built CHANNEL_WA component, shared by the logging, event, permission and update-link
     * methods. It stays null until a lookup succeeds, so a failed lookup is retried on the next
     * call rather than remembered.
     */
    private static WAICommon mCommonComponent;

    public static void enableLogcat(Activity activity) {
        // The first use builds and stores the component. A null result leaves the field null, and
        // the method returns without enabling anything.
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        mCommonComponent.enableLogcat(activity);
    }

    public static void disableLogcat(Activity activity) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        // Reuses whatever instance enableLogcat or any other method without a channel has already
        // stored.
        mCommonComponent.disableLogcat(activity);
    }

    public static void log(String logTag, String msg) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        // When the component is missing, the message is dropped. Only the error under
        // WAConstants.TAG reaches Logcat, written with android.util.Log directly.
        mCommonComponent.log(logTag, msg);
    }

    /**
     * log event
     *
     * @param platform  : platform
     * @param eventName : event name
     * @param sendTime  : send time
     * @param content   : event content
     *
     */
    public static void logEvent(String platform, String eventName,
                                long sendTime, String content) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        // All four arguments pass through unchanged; sendTime is neither checked nor filled in
        // here.
        mCommonComponent.logEvent(platform, eventName, sendTime, content);
    }

    /**
     * Common Callback
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true when WACallbackManager handled the result. The Activity overload below uses
        // this to stop before any channel component is notified.
        return WACallbackManager.getInstance()
                .onActivityResult(requestCode, resultCode, data);
    }


    /**
     * check permission
     *
     * @param activity : current activity the permission request from
     * @param permission : permission
     * @param callback : callback
     **/
    public static void checkSelfPermission(Activity activity, String permission,
                                           WAPermissionCallback callback) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                // Returns without invoking callback, so a caller waiting on it gets no result when
                // the module is missing.
                return;
            }
        }
        mCommonComponent.checkSelfPermission(activity, permission, callback);
    }

    /**
     * check permission
     *
     * @param activity : current activity the permission request from
     * @param permission : permission
     * @param forceShowRequestRationalePermissionDialog : FALSE:show the custom permission dialog just first time, TRUE: always show
     * @param denyConfirmMsg : the message of unauthorized confirmation dialog
     * @param permissionSettingMsg: the message of permission setting
     * @param callback : callback
     **/
    public static void checkSelfPermission(Activity activity, String permission,
                                           boolean forceShowRequestRationalePermissionDialog,
                                           String denyConfirmMsg,
                                           String permissionSettingMsg,
                                           WAPermissionCallback callback) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                return;
            }
        }
        // The dialog flag and both messages pass straight through; what the dialogs show is up to
        // the component.
        mCommonComponent.checkSelfPermission(activity, permission,
                forceShowRequestRationalePermissionDialog,
                denyConfirmMsg, permissionSettingMsg, callback);
    }

    public static boolean onRequestPermissionsResult(Activity activity, int requestCode,
                                                     String[] permissions, int[] grantResults) {

        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                // Without a component the answer is false, and the permission result is passed
                // nowhere.
                return false;
            }
        }

        return mCommonComponent.onRequestPermissionsResult(activity, requestCode,
                permissions, grantResults);
    }

    /**
     * Get app update download link
     */
    public static void getAppUpdateLink(WACallback<String> callback) {
        if (mCommonComponent == null) {
            mCommonComponent = WAComponentFactory.createComponent(
                    WAConstants.CHANNEL_WA,
                    WAConstants.MODULE_COMMON);

            if (mCommonComponent == null) {
                Log.e(WAConstants.TAG, "Logcat dose not supported");
                // Unlike the other methods here, a missing module is reported to the caller.
                // onError gets code 400 and a message built from the constants, "WINGA platform
                // not support module CMN", with null for the last two arguments.
                if (callback != null) {
                    callback.onError(400,
                            WAConstants.CHANNEL_WA+" platform not support module "+
                                    WAConstants.MODULE_COMMON,
                            null, null);
                }
                return;
            }
        }
        // callback is forwarded even when it is null; the null test above covers only the error
        // path.
        mCommonComponent.getAppUpdateLink(callback);

    }

    public static void floatView(Activity activity, String channel, boolean show) {
        // Methods that take a caller-chosen channel need two steps to pass. WASdkProperties must
        // list a common component for that channel, and the factory must then build one; if either
        // step fails, the method logs and returns. The built component is used once and never
        // stored in mCommonComponent.
        if (WASdkProperties.getInstance()
                .getComponent(channel, WAConstants.MODULE_COMMON) == null) {
            Log.e(WAConstants.TAG, "Common module dose not supported");
            return;
        }

        WAICommon common = WAComponentFactory.createComponent(
                channel,
                WAConstants.MODULE_COMMON);

        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return;
        }

        common.floatView(activity, show);
    }

    public static void getAnnouncementInfo(Activity activity, String channel) {
        // Same two-step check as floatView: registration in WASdkProperties, then a non-null
        // component from the factory.
        if (WASdkProperties.getInstance()
                .getComponent(channel, WAConstants.MODULE_COMMON) == null) {
            Log.e(WAConstants.TAG, "Common module dose not supported");
            return;
        }

        WAICommon common = WAComponentFactory.createComponent(
                channel,
                WAConstants.MODULE_COMMON);

        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return;
        }

        common.getAnnouncementInfo(activity);
    }

    /**
     * Get activity ad page
     */
    public static WAActivityAdPage getActivityAdPage(Activity activity, String channel, WACallback<WAResult> callback) {
        // Returns null without calling callback if the channel lacks a common module or its
        // component cannot be built, so callers must check the result for null.
        if (WASdkProperties.getInstance()
                .getComponent(channel, WAConstants.MODULE_COMMON) == null) {
            Log.e(WAConstants.TAG, "Common module dose not supported");
            return null;
        }

        WAICommon common = WAComponentFactory.createComponent(
                channel,
                WAConstants.MODULE_COMMON);

        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return null;
        }

        return common.getActivityAdPage(activity, callback);
    }

    /**
     * Get Activity Analytics page
     */
    public static WAActivityAnalytics getActivityAnalytics(Activity activity, String channel) {
        // A null return covers both failures, as in getActivityAdPage.
        if (WASdkProperties.getInstance()
                .getComponent(channel, WAConstants.MODULE_COMMON) == null) {
            Log.e(WAConstants.TAG, "Common module dose not supported");
            return null;
        }

        WAICommon common = WAComponentFactory.createComponent(
                channel,
                WAConstants.MODULE_COMMON);

        if (common == null) {
            Log.e(WAConstants.TAG, "Logcat dose not supported");
            return null;
        }

        return common.getActivityAnalytics(activity);
    }

    /*
    * game lifecycle
    */
    public static void onCreate(Activity activity, Bundle savedInstanceState) {
        // Relays the event to every channel that WASdkProperties lists for the common module, in
        // the key-set order of the returned map. Each channel's component is requested from the
        // factory anew.
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            // A channel whose component cannot be built is skipped without a log entry, and the
            // loop goes on with the rest.
            if (waiCommon == null) continue;

            waiCommon.onCreate(activity, savedInstanceState);
        }
    }


    /**
     * Each lifecycle relay requests components again per channel; nothing built in onCreate is
     * reused.
     */
    public static void onStart(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onStart(activity);
        }
    }

    public static void onResume(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onResume(activity);
        }
    }

    public static void onPause(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onPause(activity);
        }
    }

    public static void onStop(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onStop(activity);
        }
    }

    public static void onRestart(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onRestart(activity);
        }
    }

    /**
     * The intent goes to every registered channel in turn; none can stop the others from receiving
     * it.
     */
    public static void onNewIntent(Activity activity, Intent intent) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onNewIntent(activity, intent);
        }
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // WACallbackManager gets the result first. If it returns true, no channel component sees
        // this result at all.
        if (WACommonProxy.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Reached only when WACallbackManager did not handle the result; every registered channel
        // then receives it.
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            waiCommon.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static void onDestroy(Activity activity) {
        for (String channel :WASdkProperties.getInstance()
                .getComponentsByModule(WAConstants.MODULE_COMMON).keySet()) {

            WAICommon waiCommon = WAComponentFactory.createComponent(
                    channel,
                    WAConstants.MODULE_COMMON);

            if (waiCommon == null) continue;

            // mCommonComponent is not cleared here, so later calls without a channel keep using
            // the instance stored before destroy.
            waiCommon.onDestroy(activity);
        }
    }

}
