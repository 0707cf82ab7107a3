/*
 * Empty type returned by WAICommon.getActivityAdPage; it carries no members.
 */
package com.wa.sdk.common;

public class WAActivityAdPage {
}
