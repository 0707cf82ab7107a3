/*
 * Stand-in for the GOOGLE channel's user component; see StubUser.
 */
package com.wa.sdk.stubs;

public class GoogleUser extends StubUser {

    public GoogleUser() {
        super("GOOGLE");
    }
}
