package com.wa.sdk.common.model;

/**
 * The callback through which a common component answers checkSelfPermission.
 */
public interface WAPermissionCallback {

    void onRequestPermissionResult(String permission, boolean granted);
}
