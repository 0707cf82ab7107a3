package com.wa.sdk.common.model;

import android.content.Intent;
import android.util.SparseArray;

/**
 * Hands activity results to the component that started the activity for that request code.
 */
public final class WACallbackManager {

    /**
     * A component's handler for the result of an activity it started.
     */
    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }

    private static final WACallbackManager INSTANCE = new WACallbackManager();

    private final SparseArray<Callback> mCallbacks = new SparseArray<>();

    private WACallbackManager() { }

    public static WACallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallbackImpl(int requestCode, Callback callback) {
        mCallbacks.put(requestCode, callback);
    }

    /**
     * @return true when a handler is registered for the request code and has been given the
     * result, false otherwise
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback;
        synchronized (this) {
            callback = mCallbacks.get(requestCode);
        }
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(resultCode, data);
        return true;
    }
}
