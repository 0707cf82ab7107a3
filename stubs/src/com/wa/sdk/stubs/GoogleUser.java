/*
 * Stand-in for the GOOGLE channel's user component; see StubUser. Its login starts a sign-in
 * activity for a result, as the real one does, and logs in when that activity answers RESULT_OK.
 */
package com.wa.sdk.stubs;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.user.model.WALoginResult;

public class GoogleUser extends StubUser {

    public static final int REQUEST_SIGN_IN = 0x6A02;

    public GoogleUser() {
        super("GOOGLE");
    }

    @Override
    public void login(Activity activity, boolean isUI, WACallback<WALoginResult> callback, String extraData) {
        StubSupport.startForResult(activity, "com.wa.sdk.stubs.GOOGLE_SIGN_IN", REQUEST_SIGN_IN,
                () -> super.login(activity, isUI, callback, extraData), callback);
    }
}
