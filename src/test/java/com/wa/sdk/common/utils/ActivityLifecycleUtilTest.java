/*
 * Checks that the activity-tracking utilities follow activities through their create and destroy
 * callbacks once init has been given a first activity. WAActivityLifecycleUtil also splits the
 * tracked activities into the SDK's own screens and the host's; DemoActivity lands on the host
 * side although its package lies under com.wa.sdk. WActivityLifecycleUtil is checked only for its
 * top activity.
 */
package com.wa.sdk.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.wa.sdk.demo.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleUtilTest {

    /** A screen of the SDK's own. */
    public static class SdkScreen extends Activity { }

    @Test
    public void followsActivitiesAsTheyAreCreatedAndDestroyed() {
        WAActivityLifecycleUtil util = WAActivityLifecycleUtil.getInstance();
        Activity game = Robolectric.buildActivity(Activity.class).create().get();
        // Calling init a second time with the same activity must not register the callbacks again.
        // The frequency check below catches a duplicate entry for demo.
        util.init(game);
        util.init(game);
        Activity demo = Robolectric.buildActivity(DemoActivity.class).create().get();
        ActivityController<SdkScreen> sdk = Robolectric.buildActivity(SdkScreen.class).create();

        // The top is always the newest created activity, even when it is an SDK screen;
        // getTopNotSdkActivity skips past that screen to demo.
        assertSame(sdk.get(), util.getTopActivity());
        assertSame(game, util.getInitActivity());
        assertSame(demo, util.getTopNotSdkActivity());
        List<Activity> notSdk = util.getNotSdkActivities();
        // Host activities are listed newest first, so demo is first and the init activity comes
        // last.
        assertSame(demo, notSdk.get(0));
        assertSame(game, notSdk.get(1));
        // init twice still registers once: the demo activity is listed once.
        assertEquals(1, Collections.frequency(notSdk, demo));

        // Destroying the top screen removes it, and the next newest, demo, becomes the top again.
        sdk.destroy();
        assertSame(demo, util.getTopActivity());

        // init with an activity the callbacks already track: its destroy untracks it.
        ActivityController<SdkScreen> later = Robolectric.buildActivity(SdkScreen.class).create();
        // This screen was already tracked from its create callback before init saw it, and its
        // destroy must still remove it.
        util.init(later.get());
        later.destroy();
        assertSame(demo, util.getTopActivity());
    }

    @Test
    public void olderVersionFollowsCreatedAndDestroyedActivities() {
        // The second utility is checked only for its top activity: the init activity first, then a
        // newly created screen, then back to the init activity after that screen is destroyed.
        WActivityLifecycleUtil util = WActivityLifecycleUtil.getInstance();
        Activity game = Robolectric.buildActivity(Activity.class).create().get();
        util.init(game);
        assertSame(game, util.getTopActivity());
        ActivityController<SdkScreen> next = Robolectric.buildActivity(SdkScreen.class).create();
        assertSame(next.get(), util.getTopActivity());
        next.destroy();
        assertSame(game, util.getTopActivity());
    }
}
