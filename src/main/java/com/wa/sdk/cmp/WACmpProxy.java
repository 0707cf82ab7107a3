/*
 * Opens the consent preferences screen through the CMP module found under CHANNEL_WA. If that
 * module is missing, it only logs an error.
 */
package com.wa.sdk.cmp;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponentFactory;

public class WACmpProxy {

    /**
     * show privacy settings.
     */
    public static void showConsentPreferences(FragmentActivity activity) {
        // When the module exists, waCmp() runs twice, once to test and once to call. When the
        // module is missing, the error is logged once and nothing is shown.
        if (waCmp()!=null) waCmp().showPreferences(activity);
    }

    private static WAICmp waCmp() {
        WAICmp waCmp = WAComponentFactory.createComponent(
                WAConstants.CHANNEL_WA,
                WAConstants.MODULE_CMP);

        if (waCmp == null) {
            LogUtil.e(WAConstants.TAG, "Not Support CMP module in CHANNEL_WA");
            return null;
        }

        return waCmp;
    }
}
