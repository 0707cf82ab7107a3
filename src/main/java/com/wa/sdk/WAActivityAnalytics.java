/*
 * Empty type returned by WAICommon.getActivityAnalytics; it has no members.
 */
package com.wa.sdk;

public class WAActivityAnalytics {
}
