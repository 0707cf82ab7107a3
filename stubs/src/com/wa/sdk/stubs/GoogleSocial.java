/*
 * Stand-in for the GOOGLE channel's social component (game services); see StubSocial. Its game
 * sign-in starts a sign-in activity for a result, as the real one does, and signs in when that
 * activity answers RESULT_OK.
 */
package com.wa.sdk.stubs;

import android.app.Activity;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.social.model.WAPlayer;

public class GoogleSocial extends StubSocial {

    public static final int REQUEST_SIGN_IN = 0x6A01;

    public GoogleSocial() {
        super("GOOGLE");
    }

    @Override
    public void signInGame(Activity activity, WACallback<WAPlayer> callback) {
        StubSupport.startForResult(activity, "com.wa.sdk.stubs.GOOGLE_GAMES_SIGN_IN", REQUEST_SIGN_IN,
                () -> super.signInGame(activity, callback), callback);
    }
}
