package com.wa.sdk.cmp;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * The consent (CMP) component, called by {@link WACmpProxy} and WACoreProxy.
 */
public interface WAICmp {

    void initialize(Activity activity);

    void showPreferences(FragmentActivity activity);
}
