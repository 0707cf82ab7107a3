/*
 * Stand-in for the WINGA channel's user component; see StubUser.
 */
package com.wa.sdk.stubs;

public class WingaUser extends StubUser {

    public WingaUser() {
        super("WINGA");
    }
}
