/*
 * Base class for Robolectric tests. Before each test it builds a FragmentActivity and loads the
 * SDK's component registrations from the test app's manifest meta-data. registerOnly trims those
 * registrations by editing that meta-data, reloads them, and clears the common component that
 * WACommonProxy caches in a static field, so later calls start from the reduced set. logged,
 * stubLog and lastStubLine read back log lines, and Answer records the most recent callback
 * outcome.
 */
package com.wa.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.core.WASdkProperties;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A game activity with the example app's registrations loaded, as after WACoreProxy.initialize.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ProxyTestBase {

    /**
     * Must match the prefix WASdkProperties scans for; registerOnly leaves keys without it
     * untouched.
     */
    private static final String PREFIX = "com.wa.sdk.component.";

    protected FragmentActivity activity;

    @Before
    public void loadRegistrations() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Reloaded before every test, because WASdkProperties is a process-wide singleton and
        // initComponents replaces whatever an earlier test loaded.
        WASdkProperties.getInstance().initialize(activity);
    }

    /** The app's manifest meta-data, to change registrations with. */
    protected Bundle metaData() {
        // registerOnly edits this Bundle and then reloads, relying on the reload reading this same
        // object.
        return shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
    }

    /** Leaves only these "PLAF.MODULE" registrations in the app's manifest, and reloads them. */
    protected void registerOnly(String... pairs) throws ReflectiveOperationException {
        Bundle metaData = metaData();
        // Iterates over a copy of the keys, since removing entries while walking the Bundle's own
        // key set could throw ConcurrentModificationException.
        for (String key : new ArrayList<>(metaData.keySet())) {
            // Example: registerOnly("A.USER") keeps com.wa.sdk.component.A.USER and removes
            // com.wa.sdk.component.B.USER. With no arguments, every component key is removed.
            if (key.startsWith(PREFIX) && !Arrays.asList(pairs).contains(key.substring(PREFIX.length()))) {
                metaData.remove(key);
            }
        }
        WASdkProperties.getInstance().initialize(activity);
        // Setting the static field to null keeps a component cached before the registrations
        // changed from carrying over into the rest of the test.
        java.lang.reflect.Field cached = WACommonProxy.class.getDeclaredField("mCommonComponent");
        cached.setAccessible(true);
        cached.set(null, null);
    }

    /** The messages logged under this tag, oldest first. */
    protected static List<String> logged(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** What the stand-ins recorded, oldest first. */
    protected static List<String> stubLog() {
        return logged("WA_STUB");
    }

    protected static String lastStubLine() {
        List<String> lines = stubLog();
        // Gives null instead of throwing when nothing has been logged under the tag.
        return lines.isEmpty() ? null : lines.get(lines.size() - 1);
    }

    /** Keeps the last answer a callback got. */
    public static class Answer<T> implements WACallback<T> {
        /**
         * Counts every answer, so a test can check that a callback fired exactly once; the other
         * fields keep only the latest answer.
         */
        public int calls;
        public String kind;
        public int code;
        public String message;
        public T result;

        @Override
        public void onSuccess(int code, String message, T result) {
            keep("success", code, message, result);
        }

        @Override
        public void onCancel() {
            // A cancel stores code 0 and a null message and result, overwriting the values of any
            // earlier answer.
            keep("cancel", 0, null, null);
        }

        @Override
        public void onError(int code, String message, T result, Throwable throwable) {
            keep("error", code, message, result);
        }

        private void keep(String kind, int code, String message, T result) {
            calls++;
            this.kind = kind;
            this.code = code;
            this.message = message;
            this.result = result;
        }
    }
}
