/*
 * Starts the SDK when the activity is created. Only after initialization reports success does it
 * ask for a login through the CHANNEL_FACEBOOK channel and a share through the CHANNEL_WA channel.
 * Each answer goes to a Logged callback, which writes one line per outcome under TAG; ExampleRun
 * reads those lines back and prints them.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WACoreProxy;
import com.wa.sdk.social.WASocialProxy;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;
import com.wa.sdk.user.WAUserProxy;
import com.wa.sdk.user.model.WALoginResult;

/**
 * The game's part: initialize the SDK, then log in through one channel and share through another.
 */
public class GameActivity extends Activity {

    /**
     * ExampleRun filters the log by this tag, so a line logged under any other tag is not printed.
     */
    public static final String TAG = "GAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login and share are started inside the success callback, so neither runs if
        // initialization is cancelled or fails.
        WACoreProxy.initialize(this, new Logged<Void>("initialize") {
            @Override
            public void onSuccess(int code, String message, Void result) {
                super.onSuccess(code, message, result);
                // Extra data is passed as null. Login and share are issued back to back, and
                // neither waits for the other's answer.
                WAUserProxy.login(GameActivity.this, WAConstants.CHANNEL_FACEBOOK,
                        new Logged<WALoginResult>("login"), null);
                WASocialProxy.share(GameActivity.this, WAConstants.CHANNEL_WA, new WAShareContent(),
                        "level 3 cleared", new Logged<WAShareResult>("share"));
            }
        });
    }

    /** Logs each answer's code and message. */
    private static class Logged<T> implements WACallback<T> {
        /**
         * Put at the front of each line. Example: a success with code 0 and message "ok" on the
         * login callback logs "login success: 0 ok".
         */
        private final String mCall;

        Logged(String call) {
            mCall = call;
        }

        @Override
        public void onSuccess(int code, String message, T result) {
            Log.i(TAG, mCall + " success: " + code + " " + message);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, mCall + " cancelled");
        }

        @Override
        public void onError(int code, String message, T result, Throwable throwable) {
            Log.i(TAG, mCall + " error: " + code + " " + message);
        }
    }
}
