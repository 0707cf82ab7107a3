package com.wa.sdk.apw;

import android.app.Activity;

/**
 * The app wall component, called by {@link WAApwProxy}.
 */
public interface WAIApw {

    void showEntryFlowIcon(Activity activity);

    void hideEntryFlowIcon(Activity activity);
}
