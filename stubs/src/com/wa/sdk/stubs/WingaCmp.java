/*
 * Stand-in for the WINGA SDK's consent (CMP) component. It shows no consent screen.
 */
package com.wa.sdk.stubs;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.cmp.WAICmp;

public class WingaCmp implements WAICmp {

    private static final String WHO = "WINGA CMP";

    private boolean mInitialized;

    @Override
    public void initialize(Activity activity) {
        mInitialized = true;
        StubSupport.record(WHO, "initialize", activity);
    }

    @Override
    public void showPreferences(FragmentActivity activity) {
        StubSupport.record(WHO, "showPreferences", activity, "initialized=" + mInitialized);
    }
}
