/*
 * Exercises WACommonProxy, plus the consent (WACmpProxy) and app-wall (WAApwProxy) proxies,
 * against stub channel components. Each test calls a proxy entry point and then checks one of
 * three things: the last stub line, written as "CHANNEL MODULE method [args]"; the whole stub log;
 * or the code, message and result an Answer callback captured. The permission and activity-result
 * tests also read the request codes Robolectric recorded, so they can feed results back through
 * the proxy. Tests that call registerOnly first check what the same calls do when only the named
 * components remain.
 */
package com.wa.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.apw.WAApwProxy;
import com.wa.sdk.cmp.WACmpProxy;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.WASocialProxy;
import com.wa.sdk.social.model.WAPlayer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WACommonProxyTest extends ProxyTestBase {

    @Test
    public void logGoesToLogcatOnlyWhileEnabled() {
        // Logcat output is switched on and off per activity, so only "shown" should appear under
        // GAME_LOG. logEvent does not depend on that switch and still reaches the WINGA common
        // stub.
        WACommonProxy.enableLogcat(activity);
        WACommonProxy.log("GAME_LOG", "shown");
        WACommonProxy.disableLogcat(activity);
        WACommonProxy.log("GAME_LOG", "hidden");
        WACommonProxy.logEvent("WINGA", "open", 1L, "x");

        // Comparing with a one-element list proves two things at once: exactly one line was
        // logged, and "hidden" was dropped.
        assertEquals(Collections.singletonList("shown"), logged("GAME_LOG"));
        // startsWith is used because the stub appends the game values after the event arguments,
        // as WACoreProxyTest shows.
        assertTrue(lastStubLine().startsWith("WINGA CMN logEvent [WINGA, open, 1, x"));
    }

    @Test
    public void permissionsAnswerGrantedAtOnceOrAfterTheRequest() {
        List<String> answers = new ArrayList<>();
        // CAMERA is granted beforehand, so the check answers "=true" at once, without a runtime
        // request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.CAMERA,
                (permission, granted) -> answers.add(permission + "=" + granted));

        // RECORD_AUDIO is not granted, so this overload (rationale flag plus the two prompt texts)
        // issues a request instead of answering. That is why only one answer exists until the
        // result comes back.
        WACommonProxy.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO, true, "deny", "settings",
                (permission, granted) -> answers.add(permission + "=" + granted));
        assertEquals(1, answers.size());
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // A request code one above the issued one is not the proxy's own, so the call returns
        // false and the callback stays silent.
        assertFalse(WACommonProxy.onRequestPermissionsResult(activity, requestCode + 1,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED}));
        // The matching code is claimed (true), and the denied grant becomes "RECORD_AUDIO=false".
        // The final list therefore holds exactly the two answers in call order.
        assertTrue(WACommonProxy.onRequestPermissionsResult(activity, requestCode,
                new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED}));

        assertEquals("[android.permission.CAMERA=true, android.permission.RECORD_AUDIO=false]", answers.toString());
    }

    @Test
    public void appUpdateLinkAndItsMissingModule() throws Exception {
        Answer<String> link = new Answer<>();
        // With every component registered, the update link is the market details URI built from
        // the app's package name.
        WACommonProxy.getAppUpdateLink(link);
        assertEquals("market://details?id=" + activity.getPackageName(), link.result);

        // With only the WINGA core left, the same call answers code 400 with a message naming the
        // missing CMN module.
        registerOnly("WINGA.CORE");
        Answer<String> missing = new Answer<>();
        WACommonProxy.getAppUpdateLink(missing);
        assertEquals(400, missing.code);
        assertEquals("WINGA platform not support module CMN", missing.message);
    }

    @Test
    public void channelFeaturesOnlyForRegisteredChannels() {
        // Channel features go to the named channel's CMN stub; WINGA and HUAWEI both have one.
        WACommonProxy.floatView(activity, "HUAWEI", true);
        assertEquals("HUAWEI CMN floatView [" + activity + ", true]", lastStubLine());
        WACommonProxy.getAnnouncementInfo(activity, "WINGA");
        assertEquals("WINGA CMN getAnnouncementInfo [" + activity + "]", lastStubLine());
        Answer<WAResult> page = new Answer<>();
        // The ad page call both returns a non-null object and answers its callback with 200.
        assertNotNull(WACommonProxy.getActivityAdPage(activity, "WINGA", page));
        assertEquals(200, page.code);
        assertNotNull(WACommonProxy.getActivityAnalytics(activity, "HUAWEI"));

        // FACEBOOK has no CMN component, so the four calls below must add no stub lines, and the
        // two getters return null.
        int lines = stubLog().size();
        WACommonProxy.floatView(activity, "FACEBOOK", true);
        WACommonProxy.getAnnouncementInfo(activity, "FACEBOOK");
        assertNull(WACommonProxy.getActivityAdPage(activity, "FACEBOOK", page));
        assertNull(WACommonProxy.getActivityAnalytics(activity, "FACEBOOK"));
        assertEquals(lines, stubLog().size());
    }

    @Test
    public void lifecycleReachesEveryChannelsCommonComponent() {
        Intent intent = new Intent("open");
        WACommonProxy.onCreate(activity, null);
        WACommonProxy.onStart(activity);
        WACommonProxy.onResume(activity);
        WACommonProxy.onPause(activity);
        WACommonProxy.onStop(activity);
        WACommonProxy.onRestart(activity);
        WACommonProxy.onNewIntent(activity, intent);
        WACommonProxy.onDestroy(activity);

        // The log is joined into one string so each expected line can be found with contains,
        // whatever order the channels ran in.
        String log = stubLog().toString();
        // WINGA and HUAWEI are the channels with CMN components, and every lifecycle call is
        // expected at both. onNewIntent also passes the intent.
        for (String channel : new String[]{"WINGA", "HUAWEI"}) {
            for (String call : new String[]{"onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                    "onDestroy"}) {
                assertTrue(channel + " " + call, log.contains(channel + " CMN " + call + " [" + activity + "]"));
            }
            assertTrue(log.contains(channel + " CMN onNewIntent [" + activity + ", " + intent + "]"));
        }
    }

    @Test
    public void activityResultGoesToItsRegisteredHandlerFirst() {
        Answer<WAPlayer> signIn = new Answer<>();
        // Signing in on GOOGLE starts an activity for result, so its callback is not run until
        // that result arrives.
        WASocialProxy.signInGame(activity, "GOOGLE", signIn);
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        assertEquals(0, signIn.calls);

        // A result carrying the sign-in's request code goes only to the handler the sign-in
        // registered. signIn is answered, and no channel's onActivityResult is called.
        WACommonProxy.onActivityResult(activity, requestCode, Activity.RESULT_OK, null);
        assertEquals("GOOGLE SOC signInGame [" + activity + "]", signIn.message);
        assertFalse(stubLog().toString().contains("onActivityResult"));

        // Code 77 belongs to no registered handler, so the result is passed to every CMN
        // component. RESULT_CANCELED shows as 0 in their lines.
        WACommonProxy.onActivityResult(activity, 77, Activity.RESULT_CANCELED, null);
        String log = stubLog().toString();
        assertTrue(log, log.contains("WINGA CMN onActivityResult [" + activity + ", 77, 0]"));
        assertTrue(log, log.contains("HUAWEI CMN onActivityResult [" + activity + ", 77, 0]"));
    }

    @Test
    public void consentPreferences() {
        WACmpProxy.showConsentPreferences(activity);
        assertTrue(lastStubLine().startsWith("WINGA CMP showPreferences [" + activity));
    }

    @Test
    public void appWallEntryIcon() {
        WAApwProxy.showEntryFlowIcon(activity);
        // The app-wall stub is registered under the WAAPW channel with the APW module, and each
        // call logs just the activity.
        assertEquals("WAAPW APW showEntryFlowIcon [" + activity + "]", lastStubLine());
        WAApwProxy.hideEntryFlowIcon(activity);
        assertEquals("WAAPW APW hideEntryFlowIcon [" + activity + "]", lastStubLine());
    }

    @Test
    public void missingModulesAreLoggedAndDoNothing() throws Exception {
        // With only the WINGA core registered, each call below does nothing except log an error
        // under the SDK interface log tag.
        registerOnly("WINGA.CORE");
        WACommonProxy.log("GAME_LOG", "dropped");
        // An empty permission result that no module can claim returns false.
        assertFalse(WACommonProxy.onRequestPermissionsResult(activity, 1, new String[0], new int[0]));
        WACmpProxy.showConsentPreferences(activity);
        WAApwProxy.showEntryFlowIcon(activity);

        // Nothing reached Logcat under the game tag and no stub ran, yet the errors below name
        // each missing module.
        assertTrue(logged("GAME_LOG").isEmpty());
        assertTrue(stubLog().isEmpty());
        List<String> errors = logged("WA_INTERFACE_4.1.1");
        assertTrue(errors.toString(), errors.containsAll(Arrays.asList("Logcat dose not supported",
                "Not Support CMP module in CHANNEL_WA", "App wall module dose not supported")));
    }
}
