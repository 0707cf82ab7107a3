package com.wa.sdk.core;

/**
 * One component registered in the app's manifest: the class that serves a module for a channel.
 */
public final class WAComponent {

    private final String mPlaf;
    private final String mModule;
    private final String mClassName;

    public WAComponent(String plaf, String module, String className) {
        mPlaf = plaf;
        mModule = module;
        mClassName = className;
    }

    public String getPlaf() {
        return mPlaf;
    }

    public String getModule() {
        return mModule;
    }

    public String getClassName() {
        return mClassName;
    }
}
