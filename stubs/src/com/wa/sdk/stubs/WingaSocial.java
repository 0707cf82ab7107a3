/*
 * Stand-in for the WINGA channel's social component; see StubSocial.
 */
package com.wa.sdk.stubs;

public class WingaSocial extends StubSocial {

    public WingaSocial() {
        super("WINGA");
    }
}
