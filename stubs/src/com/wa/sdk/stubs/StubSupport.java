/*
 * Stand-in support, not a channel SDK: the stand-ins in this folder replace the channel SDKs'
 * components (sign-in, social, ad and server-backed services) so that the proxies can be run here.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WACallbackManager;

import java.util.Arrays;

/**
 * How the stand-ins answer: every call is written to logcat under {@link #TAG} as
 * "CHANNEL MODULE method [arguments]", and a callback is answered with that line as its message.
 */
public final class StubSupport {

    public static final String TAG = "WA_STUB";

    private StubSupport() { }

    static String record(String who, String method, Object... args) {
        String line = who + " " + method + " " + Arrays.deepToString(args);
        Log.i(TAG, line);
        return line;
    }

    static <T> void answer(WACallback<T> callback, T result, String who, String method, Object... args) {
        String line = record(who, method, args);
        if (callback != null) {
            callback.onSuccess(200, line, result);
        }
    }

    static <T> void fail(WACallback<T> callback, int code, String who, String method, String why) {
        String line = record(who, method, why);
        if (callback != null) {
            callback.onError(code, line, null, null);
        }
    }

    /**
     * Starts a channel's own activity for a result, as its sign-in does: RESULT_OK goes on with
     * the call, any other result cancels it.
     */
    static void startForResult(Activity activity, String action, int requestCode, Runnable onOk, WACallback<?> callback) {
        WACallbackManager.getInstance().registerCallbackImpl(requestCode, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                onOk.run();
            } else if (callback != null) {
                record(action, "cancelled", requestCode);
                callback.onCancel();
            }
        });
        activity.startActivityForResult(new Intent(action), requestCode);
    }
}
