/*
 * Tests WACoreProxy. It covers initialization and its retry timing, the game values passed on to
 * components, the stored client id, debug mode, privacy queries, exit and destroy. Initialization
 * is checked through the order of WINGA CORE and CMP stub lines. Retries are driven by advancing
 * Robolectric's main looper while the active network is removed, so the delays are simulated
 * rather than waited out.
 */
package com.wa.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.WAUserProxy;

import org.junit.Test;

import java.time.Duration;

public class WACoreProxyTest extends ProxyTestBase {

    /**
     * Runs every main-looper task that falls due within the given number of seconds, advancing the
     * simulated clock by that much.
     */
    private void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void initializeLoadsParametersThenInitializesCoreAndCmp() {
        Answer<Void> answer = new Answer<>();
        WACoreProxy.initialize(activity, answer);

        assertEquals(200, answer.code);
        String log = stubLog().toString();
        assertTrue(log, log.contains("WINGA CORE loadParameterAsync [" + activity.getPackageName() + "]"));
        // The indexOf comparisons fix the order: core initialize, then CMP initialize, then the
        // install campaign report.
        assertTrue(log, log.indexOf("WINGA CORE initialize") < log.indexOf("WINGA CMP initialize"));
        assertTrue(log, log.indexOf("WINGA CMP initialize") < log.indexOf("WINGA CORE reportInstallCampaign"));
    }

    @Test
    public void initializeRetriesFiveTimesThenReportsTheLastFailure() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, every initialize attempt fails.
        shadowOf(manager).setActiveNetworkInfo(null);
        Answer<Void> answer = new Answer<>();
        WACoreProxy.initialize(activity, answer);

        // After four seconds there is still no answer. During the fifth second exactly one error
        // answer arrives, with code -1, so intermediate failures are not reported.
        idleSeconds(4);
        assertEquals(0, answer.calls);
        idleSeconds(1);
        assertEquals(1, answer.calls);
        assertEquals("error", answer.kind);
        assertEquals(-1, answer.code);

        // Network back after two failures: the next retry succeeds.
        Answer<Void> second = new Answer<>();
        // In the second run the network comes back after one second, and the attempt at the next
        // second succeeds. One answer with 200 is given, and the first run's answer count is
        // untouched.
        WACoreProxy.initialize(activity, second);
        idleSeconds(1);
        shadowOf(manager).setActiveNetworkInfo(network);
        idleSeconds(1);
        assertEquals(1, second.calls);
        assertEquals(200, second.code);
    }

    @Test
    public void initializeWithoutWingaCoreFailsAtOnce() throws Exception {
        // Without the WINGA core, initialize answers -102 straight away, and the privacy URL and
        // client id read back as empty strings.
        registerOnly("WINGA.USR");
        Answer<Void> answer = new Answer<>();
        WACoreProxy.initialize(activity, answer);
        assertEquals(-102, answer.code);
        assertEquals("", WACoreProxy.getPrivacyUrl(activity));
        assertEquals("", WACoreProxy.getClientId(activity));
    }

    @Test
    public void gameValuesReachTheComponents() {
        // Each value set here shows up, in this order, after the logEvent arguments in the WINGA
        // CMN stub line. The login flow type appears at the end of the login stub line instead.
        WACoreProxy.setSDKType(1);
        WACoreProxy.setUserId("u-7");
        WACoreProxy.setGameUserId("g-7");
        WACoreProxy.setNickname("Nia");
        WACoreProxy.setServerId("s-3");
        WACoreProxy.setLevel(12);
        WACoreProxy.setUserFlag("vip");
        WAUserProxy.setLoginFlowType(2);
        WACommonProxy.logEvent("WINGA", "level_up", 5L, "{}");

        assertEquals("vip", WACoreProxy.getUserFlag());
        assertEquals("WINGA CMN logEvent [WINGA, level_up, 5, {}, sdkType=1, userId=u-7, gameUserId=g-7,"
                + " nickname=Nia, serverId=s-3, level=12]", lastStubLine());
        Answer<com.wa.sdk.user.model.WALoginResult> login = new Answer<>();
        WAUserProxy.login(activity, "WINGA", login, null);
        assertTrue(login.message, login.message.endsWith("flowType=2]"));

        WACoreProxy.setClientId("client-42");
        assertEquals("client-42", WACoreProxy.getClientId(activity));
        // Clearing removes the id both from WASdkProperties and from the client_id entry in the
        // wa_sdk_properties preferences. A later getClientId then returns something other than the
        // old id.
        WACoreProxy.clearClientId(activity);
        assertNull(WASdkProperties.getInstance().getClientId());
        assertNull(activity.getSharedPreferences("wa_sdk_properties", Context.MODE_PRIVATE).getString("client_id", null));
        assertNotEquals("client-42", WACoreProxy.getClientId(activity));
    }

    @Test
    public void debugModeReachesPropertiesAndEveryCore() {
        WACoreProxy.setDebugMode(true);
        assertTrue(WASdkProperties.getInstance().isDebugMode());
        assertEquals("WINGA CORE setDebugMode [true]", lastStubLine());
        // Debug mode is set back to off so later tests do not start with it on.
        WACoreProxy.setDebugMode(false);
    }

    @Test
    public void privacyQueriesAndPagesGoToTheWingaCore() {
        WACoreProxy.initialize(activity, null);
        String url = WACoreProxy.getPrivacyUrl(activity);
        assertEquals("wasdk://privacy?app=" + activity.getPackageName(), url);
        assertTrue(Long.parseLong(WACoreProxy.getPrivacyUpdateTime(activity)) > 0);

        Answer<WAResult> privacy = new Answer<>();
        WACoreProxy.showPrivacyUI(activity, privacy);
        // The privacy screen is opened with the same URL that getPrivacyUrl returned.
        assertEquals("WINGA CORE showPrivacyUI [" + url + "]", privacy.message);
        Answer<WAResult> open = new Answer<>();
        WACoreProxy.showOpenUrl(activity, open);
        assertEquals(200, open.code);
    }

    @Test
    public void exitGameAndDestroy() {
        Answer<WAResult> exit = new Answer<>();
        WACoreProxy.exitGame(activity, "WINGA", exit);
        assertTrue(exit.message, exit.message.startsWith("WINGA CORE exitGame"));

        Answer<WAResult> noCore = new Answer<>();
        // A channel with no core component still answers exit, with 200 and "exit success", rather
        // than failing.
        WACoreProxy.exitGame(activity, "FACEBOOK", noCore);
        assertEquals(200, noCore.code);
        assertEquals("exit success", noCore.message);

        WACoreProxy.destroy(activity);
        // destroy reaches the WINGA core with the package name.
        assertEquals("WINGA CORE destroy [" + activity.getPackageName() + "]", lastStubLine());
    }
}
