/*
 * Stand-in for the YSDK user component, one module that serves two platforms (YSDK_QQ and
 * YSDK_WX); see StubUser. It reads the platform of a login from the wrapped extra data.
 */
package com.wa.sdk.stubs;

import org.json.JSONException;
import org.json.JSONObject;

public class YsdkUser extends StubUser {

    public YsdkUser() {
        super("YSDK");
    }

    @Override
    protected String platformOf(String extraData) {
        try {
            return extraData == null ? super.platformOf(null) : new JSONObject(extraData).getString("channel");
        } catch (JSONException e) {
            return super.platformOf(extraData);
        }
    }
}
