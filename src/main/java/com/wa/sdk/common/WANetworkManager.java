/*
 * Process-wide singleton that keeps only the context handed to initialized; it exposes no getter
 * for it.
 */
package com.wa.sdk.common;

import android.content.Context;

public final class WANetworkManager {

    private static final WANetworkManager INSTANCE = new WANetworkManager();

    private Context mContext;

    private WANetworkManager() { }

    public static WANetworkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context.
     */
    public void initialized(Context context) {
        // Keeping the application context rather than the caller's keeps the singleton from
        // holding on to an Activity.
        mContext = context.getApplicationContext();
    }
}
