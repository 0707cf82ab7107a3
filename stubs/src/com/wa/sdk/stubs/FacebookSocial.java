/*
 * Stand-in for the FACEBOOK channel's social component; see StubSocial.
 */
package com.wa.sdk.stubs;

public class FacebookSocial extends StubSocial {

    public FacebookSocial() {
        super("FACEBOOK");
    }
}
