/*
 * Empty result type used to parameterize many component callbacks; it has no members.
 */
package com.wa.sdk.common.model;

public class WAResult {
}
