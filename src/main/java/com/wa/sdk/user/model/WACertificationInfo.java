/*
 * Empty result type for queryUserCertificationInfo and openRealNameAuthManager answers.
 */
package com.wa.sdk.user.model;

public class WACertificationInfo {
}
