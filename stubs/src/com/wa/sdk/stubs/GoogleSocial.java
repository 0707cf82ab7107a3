/*
 * Stand-in for the GOOGLE channel's social component (game services); see StubSocial. Its game
 * sign-in starts a sign-in activity for a result, as the real one does, and signs in when that
 * activity answers RESULT_OK.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;
import com.wa.sdk.social.model.WAPlayer;

public class GoogleSocial extends StubSocial {

    public static final int REQUEST_SIGN_IN = 0x6A01;
    public static final String ACTION_SIGN_IN = "com.wa.sdk.stubs.GOOGLE_SIGN_IN";

    public GoogleSocial() {
        super("GOOGLE");
    }

    @Override
    public void signInGame(Activity activity, WACallback<WAPlayer> callback) {
        WACallbackManager.getInstance().registerCallbackImpl(REQUEST_SIGN_IN, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                super.signInGame(activity, callback);
            } else if (callback != null) {
                StubSupport.record(mWho, "signInGame", "cancelled");
                callback.onCancel();
            }
        });
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), REQUEST_SIGN_IN);
    }
}
