/*
 * Mutable holder for a platform and a user id, set and read through plain getters and setters;
 * both stay null until set.
 */
package com.wa.sdk.user.model;

/**
 * The account a login reached.
 */
public class WALoginResult {

    private String platform;
    private String userId;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
