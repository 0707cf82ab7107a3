/*
 * Stand-in for the HUAWEI channel's common component; see StubCommon.
 */
package com.wa.sdk.stubs;

public class HuaweiCommon extends StubCommon {

    public HuaweiCommon() {
        super("HUAWEI");
    }
}
