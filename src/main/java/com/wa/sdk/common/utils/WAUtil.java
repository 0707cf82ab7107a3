package com.wa.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wa.sdk.WAConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class WAUtil {

    private WAUtil() { }

    /**
     * The meta-data of the app's manifest, an empty Bundle when it has none.
     */
    public static Bundle getManifestMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(WAConstants.TAG, "Read manifest meta-data failed: " + e);
        }
        return new Bundle();
    }

    /**
     * The string meta-data of the app's manifest under this name, null when absent.
     */
    public static String getMataDataFromManifest(Context context, String name) {
        return getManifestMetaData(context).getString(name);
    }

    /**
     * A JSON object string holding the channel and the extra data, so that a module serving
     * several platforms can tell which platform a call is for.
     */
    public static String extraWrapper(String channel, String extraData) {
        try {
            return new JSONObject().put("channel", channel).put("extra", extraData).toString();
        } catch (JSONException e) {
            LogUtil.e(WAConstants.TAG, "Wrap extra data failed: " + e);
            return extraData;
        }
    }
}
