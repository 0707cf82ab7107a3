package com.wa.sdk;

/**
 * The wa sdk interface version control
 */
public class WASdkInterfaceVersion {
    /**
     * Wa sdk prepare build version
     */
    public final static String BUILD = "4.1.1";

    /**
     * Private constructor. The class only carries BUILD, which WAConstants.TAG embeds.
     */
    private WASdkInterfaceVersion() { }
}
