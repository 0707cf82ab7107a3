/*
 * Declares a channel's core component: asynchronous parameter loading, initialization, debug mode,
 * client id and privacy queries, privacy and URL pages, install campaign reporting, teardown and
 * game exit. Calls that load or show something answer through a WACallback, and the client id and
 * privacy queries return their strings directly.
 */
package com.wa.sdk.core;

import android.app.Activity;
import android.content.Context;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;

/**
 * A channel's core component, called by {@link WACoreProxy}.
 */
public interface WAICore {

    void loadParameterAsync(Context context, WACallback<Void> callback);

    void initialize(Activity activity);

    void setDebugMode(boolean enabled);

    String getClientId(Context context);

    String getPrivacyUpdateTime(Context context);

    String getPrivacyUrl(Context context);

    void showPrivacyUI(Context context, WACallback<WAResult> callback);

    void showOpenUrl(Context context, WACallback<WAResult> callback);

    void reportInstallCampaign(Context context);

    void destroy(Context context);

    void exitGame(Activity activity, WACallback<WAResult> callback);
}
