/*
 * Static entry points that show or hide the app wall's floating entry icon on an activity. Each
 * call requests the app-wall module under CHANNEL_APW from WAComponentFactory. When none is
 * returned, it logs an error and does nothing instead of throwing.
 */
package com.wa.sdk.apw;

import android.app.Activity;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

public final class WAApwProxy {

    public static void showEntryFlowIcon(Activity activity) {
        // The component is requested again on every call, and nothing is kept between calls.
        WAIApw waIApw = WAComponentFactory.createComponent(
                WAConstants.CHANNEL_APW,
                WAConstants.MODULE_APP_WALL);

        if (waIApw == null) {
            LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
            return;
        }

        waIApw.showEntryFlowIcon(activity);
    }

    public static void hideEntryFlowIcon(Activity activity) {
        WAIApw waIApw = WAComponentFactory.createComponent(
                WAConstants.CHANNEL_APW,
                WAConstants.MODULE_APP_WALL);

        if (waIApw == null) {
            LogUtil.e(WAConstants.TAG, "App wall module dose not supported");
            return;
        }

        waIApw.hideEntryFlowIcon(activity);
    }

}
