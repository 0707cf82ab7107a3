/*
 * Stand-in for the WINGA SDK's core component (parameters from the WINGA server, privacy pages,
 * install campaign reports). It loads no parameters from a server: loading succeeds whenever the
 * device has a network connection.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.core.WAICore;
import com.wa.sdk.core.WASdkProperties;

import java.util.UUID;

public class WingaCore implements WAICore {

    private static final String WHO = "WINGA CORE";

    private String mDeviceClientId;
    private long mParametersLoadedAt;

    @Override
    public void loadParameterAsync(Context context, WACallback<Void> callback) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            StubSupport.fail(callback, -1, WHO, "loadParameterAsync", "no network connection");
            return;
        }
        mParametersLoadedAt = System.currentTimeMillis();
        StubSupport.answer(callback, null, WHO, "loadParameterAsync", context.getPackageName());
    }

    @Override
    public void initialize(Activity activity) {
        StubSupport.record(WHO, "initialize", activity, "debug=" + WASdkProperties.getInstance().isDebugMode());
    }

    @Override
    public void setDebugMode(boolean enabled) {
        StubSupport.record(WHO, "setDebugMode", enabled);
    }

    @Override
    public String getClientId(Context context) {
        String clientId = WASdkProperties.getInstance().getClientId();
        if (!StringUtil.isEmpty(clientId)) {
            return clientId;
        }
        if (mDeviceClientId == null) {
            mDeviceClientId = UUID.randomUUID().toString();
        }
        return mDeviceClientId;
    }

    @Override
    public String getPrivacyUpdateTime(Context context) {
        return String.valueOf(mParametersLoadedAt);
    }

    @Override
    public String getPrivacyUrl(Context context) {
        return "wasdk://privacy?app=" + context.getPackageName();
    }

    @Override
    public void showPrivacyUI(Context context, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), WHO, "showPrivacyUI", getPrivacyUrl(context));
    }

    @Override
    public void showOpenUrl(Context context, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), WHO, "showOpenUrl", context.getPackageName());
    }

    @Override
    public void reportInstallCampaign(Context context) {
        StubSupport.record(WHO, "reportInstallCampaign", context.getPackageName());
    }

    @Override
    public void destroy(Context context) {
        StubSupport.record(WHO, "destroy", context.getPackageName());
    }

    @Override
    public void exitGame(Activity activity, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), WHO, "exitGame", activity);
    }
}
