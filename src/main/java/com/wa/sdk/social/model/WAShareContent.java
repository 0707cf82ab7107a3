/*
 * Empty content type passed to share; GameActivity creates it bare.
 */
package com.wa.sdk.social.model;

public class WAShareContent {
}
