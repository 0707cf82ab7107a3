/*
 * Stand-in for the QIHU360 channel's user component; see StubUser.
 */
package com.wa.sdk.stubs;

public class Qihu360User extends StubUser {

    public Qihu360User() {
        super("QIHU360");
    }
}
