/*
 * Stand-in for the FACEBOOK channel's user component; see StubUser.
 */
package com.wa.sdk.stubs;

public class FacebookUser extends StubUser {

    public FacebookUser() {
        super("FACEBOOK");
    }
}
