/*
 * Stand-in for the WINGA channel's common component; see StubCommon.
 */
package com.wa.sdk.stubs;

public class WingaCommon extends StubCommon {

    public WingaCommon() {
        super("WINGA");
    }
}
