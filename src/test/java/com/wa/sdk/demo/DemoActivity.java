package com.wa.sdk.demo;

/** A demo app's screen: counted as the host's although its package is under com.wa.sdk. */
public class DemoActivity extends android.app.Activity {
}
