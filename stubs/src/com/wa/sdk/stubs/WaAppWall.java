/*
 * Stand-in for the WINGA app wall component (channel WAAPW). It draws no entry icon.
 */
package com.wa.sdk.stubs;

import android.app.Activity;

import com.wa.sdk.apw.WAIApw;

public class WaAppWall implements WAIApw {

    private static final String WHO = "WAAPW APW";

    @Override
    public void showEntryFlowIcon(Activity activity) {
        StubSupport.record(WHO, "showEntryFlowIcon", activity);
    }

    @Override
    public void hideEntryFlowIcon(Activity activity) {
        StubSupport.record(WHO, "hideEntryFlowIcon", activity);
    }
}
