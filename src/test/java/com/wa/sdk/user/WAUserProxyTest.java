/*
 * Tests WAUserProxy against stub USR components. It covers channel selection, login and how extra
 * data is passed, logout and session listeners, account switching, binding, account screens,
 * real-name checks, reviews and account deletion. Login state kept by the stubs carries through a
 * test: helpers log in first, and later calls carry that user's id. Many account features go
 * through the WINGA user component whatever channel is involved, so the last test checks what they
 * do when only FACEBOOK.USR is registered.
 */
package com.wa.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.WACommonProxy;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WADeleteResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.user.model.WAUser;

import org.junit.Test;

import java.util.Collections;

public class WAUserProxyTest extends ProxyTestBase {

    /**
     * These subclasses let one Answer also stand in for the account, bind and game-review callback
     * interfaces that some calls require.
     */
    private static class AccountAnswer extends Answer<WALoginResult> implements WAAccountCallback { }

    private static class ResultAnswer extends Answer<WAResult> implements WABindCallback, WAGameReviewCallback { }

    /**
     * Logs in on the given channel with the given extra data and returns the captured result.
     * Callers use its platform or user id.
     */
    private WALoginResult login(String channel, String extraData) {
        Answer<WALoginResult> answer = new Answer<>();
        WAUserProxy.login(activity, channel, answer, extraData);
        return answer.result;
    }

    @Test
    public void channelsFromTheRegisteredUserComponents() throws Exception {
        assertTrue(WAUserProxy.isAvailable("QIHU360"));
        // HUAWEI has a CMN component but no USR one.
        assertFalse(WAUserProxy.isAvailable("HUAWEI"));
        assertFalse(WAUserProxy.getCurrChannel().equals("WINGA"));

        registerOnly("WINGA.USR");
        // With only WINGA.USR left, the current user channel reads HUAWEI; with only the core it
        // is empty.
        assertEquals("HUAWEI", WAUserProxy.getCurrChannel());
        registerOnly("WINGA.CORE");
        assertEquals("", WAUserProxy.getCurrChannel());
    }

    @Test
    public void loginReachesTheChannelAndWrapsExtraDataOnlyForMultiPlatformModules() {
        Answer<WALoginResult> answer = new Answer<>();
        // FACEBOOK is not a multi-platform module, so the extra data arrives unchanged.
        WAUserProxy.login(activity, "FACEBOOK", answer, "plain");
        assertEquals("FACEBOOK", answer.result.getPlatform());
        assertTrue(answer.message, answer.message.contains(", plain, "));

        // YSDK_WX is multi-platform, so the extra data is wrapped in a JSON object holding the
        // channel and the original extra.
        WAUserProxy.login(activity, "YSDK_WX", answer, "wx-extra");
        assertEquals("YSDK_WX", answer.result.getPlatform());
        assertTrue(answer.message, answer.message.contains("{\"channel\":\"YSDK_WX\",\"extra\":\"wx-extra\"}"));
        assertEquals("YSDK_QQ", login("YSDK_QQ", null).getPlatform());

        // WECHAT is declared through metadata and read by a fresh initialize. The assertion shows
        // its extra data is then wrapped the same way.
        metaData().putString("com.wa.sdk.component.WECHAT.USR", "com.wa.sdk.stubs.YsdkUser");
        WASdkProperties.getInstance().initialize(activity);
        WAUserProxy.login(activity, "WECHAT", answer, "we-extra");
        assertEquals("WECHAT", answer.result.getPlatform());
        assertTrue(answer.message, answer.message.contains("{\"channel\":\"WECHAT\",\"extra\":\"we-extra\"}"));

        Answer<WALoginResult> ui = new Answer<>();
        // The login screen is answered by the WINGA component.
        WAUserProxy.loginUI(activity, true, ui);
        assertEquals("WINGA", ui.result.getPlatform());
    }

    @Test
    public void loginOnAnUnknownChannelFails() {
        Answer<WALoginResult> answer = new Answer<>();
        WAUserProxy.login(activity, "VK", answer, null);
        assertEquals(-102, answer.code);
        // An unregistered channel answers -102 with a message naming the channel.
        assertEquals("Login api not supported for VK platform : load api failed", answer.message);
    }

    @Test
    public void logoutEndsEverySessionAndTellsTheListener() {
        login("QIHU360", null);
        Answer<WAResult> invalid = new Answer<>();
        WAUserProxy.setSessionInvalidListener("QIHU360", invalid);
        // The no-argument logout tells QIHU360's session-invalid listener and also calls logout on
        // FACEBOOK.
        WAUserProxy.logout();
        assertTrue(invalid.message, invalid.message.startsWith("QIHU360 USR sessionInvalid"));
        assertTrue(stubLog().contains("FACEBOOK USR logout []"));

        login("WINGA", null);
        // The account manager can open only while a WINGA login is held. Both logout with an
        // activity and clearLoginCache close it.
        assertTrue(WAUserProxy.canOpenAccountManager());
        WAUserProxy.logout(activity);
        assertFalse(WAUserProxy.canOpenAccountManager());
        login("WINGA", null);
        WAUserProxy.clearLoginCache();
        assertFalse(WAUserProxy.canOpenAccountManager());

        Intent intent = new Intent("relogin");
        // entryLoginInit reaches the YSDK component with the intent.
        WAUserProxy.entryLoginInit(activity, intent);
        assertTrue(stubLog().contains("YSDK USR entryLoginInit [" + intent + "]"));
    }

    @Test
    public void switchAccountByChannel() {
        Answer<WALoginResult> changed = new Answer<>();
        // The QIHU360 suspend-window listener receives the same result that switchAccount answers.
        WAUserProxy.setSuspendWindowChangeAccountListener(activity, "QIHU360", changed);
        Answer<WALoginResult> qihu = new Answer<>();
        WAUserProxy.switchAccount(activity, "QIHU360", qihu);
        assertTrue(qihu.message, qihu.message.startsWith("QIHU360 USR switchAccount"));
        assertEquals(qihu.result, changed.result);

        Answer<WALoginResult> facebook = new Answer<>();
        WAUserProxy.switchAccount(activity, "FACEBOOK", facebook);
        // For FACEBOOK, switchAccount is answered by the component's login.
        assertTrue(facebook.message, facebook.message.startsWith("FACEBOOK USR login"));
    }

    @Test
    public void switchAccountErrors() throws Exception {
        Answer<WALoginResult> cancelled = new Answer<>();
        // GOOGLE switching starts an activity for result. Cancelling it yields an error answer
        // with -203.
        WAUserProxy.switchAccount(activity, "GOOGLE", cancelled);
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        WACommonProxy.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("error", cancelled.kind);
        assertEquals(-203, cancelled.code);

        Answer<WALoginResult> unknown = new Answer<>();
        WAUserProxy.switchAccount(activity, "VK", unknown);
        // An unknown channel answers -102. QIHU360 with only WINGA.USR registered answers a "not
        // supported" message.
        assertEquals(-102, unknown.code);
        registerOnly("WINGA.USR");
        WAUserProxy.switchAccount(activity, "QIHU360", unknown);
        assertEquals("Login platform QIHU360 not supported!", unknown.message);
    }

    @Test
    public void accountBinding() {
        ResultAnswer bind = new ResultAnswer();
        WAUserProxy.bindingAccount(activity, "FACEBOOK", "fb-1", bind);
        // Binding goes through the WINGA user component with the target platform and account id.
        assertEquals("WINGA USR bindingAccount [FACEBOOK, fb-1]", bind.message);
        assertTrue(WAUserProxy.isBoundPlatformAccount());
        Answer<com.wa.sdk.user.model.WAAccountResult> bound = new Answer<>();
        WAUserProxy.queryBoundAccount(bound);
        assertTrue(bound.message, bound.message.contains("FACEBOOK=fb-1"));

        Answer<WAResult> unbind = new Answer<>();
        // Unbinding with an id other than the bound one answers 400. The matching id answers 200
        // and clears the binding.
        WAUserProxy.unBindAccount("FACEBOOK", "fb-2", unbind);
        assertEquals(400, unbind.code);
        WAUserProxy.unBindAccount("FACEBOOK", "fb-1", unbind);
        assertEquals(200, unbind.code);
        assertFalse(WAUserProxy.isBoundPlatformAccount());

        Answer<WALoginResult> created = new Answer<>();
        WAUserProxy.createNewAccount(created);
        assertEquals("WINGA", created.result.getPlatform());
    }

    @Test
    public void accountScreens() {
        // Logging out first shows that account switching is closed until a WINGA login exists.
        WAUserProxy.logout();
        assertFalse(WAUserProxy.canOpenAccountSwitch());
        WALoginResult login = login("WINGA", null);
        assertTrue(WAUserProxy.canOpenAccountSwitch());
        assertTrue(WAUserProxy.canOpenAccountManager());

        AccountAnswer manager = new AccountAnswer();
        // The account manager and account center both answer with the current login result.
        WAUserProxy.openAccountManager(activity, manager);
        assertEquals(login, manager.result);
        AccountAnswer center = new AccountAnswer();
        WAUserProxy.openAccountCenter(activity, center);
        assertEquals(login, center.result);
        Answer<WALoginResult> switched = new Answer<>();
        WAUserProxy.openAccountSwitchManager(activity, switched);
        assertTrue(switched.message, switched.message.startsWith("WINGA USR switchAccount"));
    }

    @Test
    public void accountInfoAndItsUnknownChannel() {
        String userId = login("FACEBOOK", null).getUserId();
        Answer<WAUser> info = new Answer<>();
        WAUserProxy.getAccountInfo(activity, "FACEBOOK", info);
        // The account info call carries the logged-in user's id.
        assertEquals("FACEBOOK USR getAccountInfo [" + userId + "]", info.message);
        Answer<Integer> state = new Answer<>();
        WAUserProxy.queryLoginUserAuthenticateState(activity, "FACEBOOK", state);
        assertEquals(200, state.code);
        Answer<WACertificationInfo> certification = new Answer<>();
        WAUserProxy.queryUserCertificationInfo(activity, "FACEBOOK", certification);
        assertEquals(200, certification.code);

        WAUserProxy.getAccountInfo(activity, "VK", info);
        WAUserProxy.queryLoginUserAuthenticateState(activity, "VK", state);
        WAUserProxy.queryUserCertificationInfo(activity, "VK", certification);
        Answer<WAResult> invalid = new Answer<>();
        WAUserProxy.setSessionInvalidListener("VK", invalid);
        // All four VK answers share code 400 and the "not supported" message. The suspend-window
        // listener setter also answers 400.
        for (Answer<?> answer : new Answer<?>[]{info, state, certification, invalid}) {
            assertEquals(400, answer.code);
            assertEquals("Platform \"VK\" not supported!", answer.message);
        }
        Answer<WALoginResult> listener = new Answer<>();
        WAUserProxy.setSuspendWindowChangeAccountListener(activity, "VK", listener);
        assertEquals(400, listener.code);
    }

    @Test
    public void roleDataGoesToTheNamedChannel() {
        WAUserProxy.submitRoleData("FACEBOOK", activity, Collections.singletonMap("role", "mage"));
        assertEquals("FACEBOOK USR submitRoleData [{role=mage}]", lastStubLine());
        // VK has no user component, so nothing is logged and the last stub line is still
        // FACEBOOK's.
        WAUserProxy.submitRoleData("VK", activity, Collections.singletonMap("role", "mage"));
        assertEquals("FACEBOOK USR submitRoleData [{role=mage}]", lastStubLine());
    }

    @Test
    public void userCenterNotice() {
        String userId = login("WINGA", null).getUserId();
        Answer<WAShortUrlResult> notice = new Answer<>();
        WAUserProxy.getUserCenterNotice(activity, notice);
        // Both notice calls reach WINGA with the logged-in user id.
        assertEquals("WINGA USR getUserCenterNoticeData [" + userId + "]", notice.message);
        WAUserProxy.showUserCenterNoticeUI(activity, notice);
        assertEquals("WINGA USR showUserCenterNoticeUI [" + userId + "]", notice.message);
    }

    @Test
    public void realNameCheck() {
        login("WINGA", null);
        assertTrue(WAUserProxy.canCheckIdentity());
        assertTrue(WAUserProxy.canOpenRealNameAuth(activity));
        Answer<WAResult> check = new Answer<>();
        // A short id is rejected with 400. An accepted id answers 200, after which both identity
        // checks report false and the manager shows certified=true.
        WAUserProxy.identityCheck("Li Lei", "12345", check);
        assertEquals(400, check.code);
        WAUserProxy.identityCheck("Li Lei", "11010519491231002X", check);
        assertEquals(200, check.code);
        assertFalse(WAUserProxy.canCheckIdentity());
        assertFalse(WAUserProxy.canOpenRealNameAuth(activity));
        Answer<WACertificationInfo> manager = new Answer<>();
        WAUserProxy.openRealNameAuthManager(activity, manager);
        assertEquals("WINGA USR openRealNameAuthManager [certified=true]", manager.message);
    }

    @Test
    public void reviews() throws Exception {
        Answer<Boolean> review = new Answer<>();
        WAUserProxy.openReview(activity, review);
        // Store review goes to GOOGLE and game review to WINGA.
        assertTrue(review.message, review.message.startsWith("GOOGLE USR openReview"));
        ResultAnswer game = new ResultAnswer();
        WAUserProxy.openGameReview(activity, game);
        assertTrue(game.message, game.message.startsWith("WINGA USR openGameReview"));

        registerOnly("WINGA.USR");
        // With only WINGA.USR registered, openReview answers 400 and still carries TRUE as its
        // result.
        WAUserProxy.openReview(activity, review);
        assertEquals(400, review.code);
        assertEquals(Boolean.TRUE, review.result);
    }

    @Test
    public void privacyAgreementWindowLoadsComponentsItself() throws Exception {
        // With only FACEBOOK.USR, the agreement window gives no answer. After WINGA.USR is added
        // to the metadata, the call finds it without an explicit initialize.
        registerOnly("FACEBOOK.USR");
        Answer<Boolean> agreement = new Answer<>();
        WAUserProxy.openPrivacyAgreementWindow(activity, agreement);
        assertEquals(0, agreement.calls);

        metaData().putString("com.wa.sdk.component.WINGA.USR", "com.wa.sdk.stubs.WingaUser");
        WAUserProxy.openPrivacyAgreementWindow(activity, agreement);
        assertEquals("WINGA USR openPrivacyAgreementWindow [" + activity + "]", agreement.message);
        assertEquals(Boolean.TRUE, agreement.result);
    }

    @Test
    public void accountDeletion() {
        String userId = login("WINGA", null).getUserId();
        Answer<WAResult> ui = new Answer<>();
        // The deletion UI answers 200, and the request carries the logged-in user's id.
        WAUserProxy.requestDeleteAccountUI(activity, ui);
        assertEquals(200, ui.code);
        Answer<WADeleteResult> request = new Answer<>();
        WAUserProxy.requestDeleteAccount(request);
        assertEquals("WINGA USR requestDeleteAccount [" + userId + "]", request.message);

        Answer<WAResult> cancel = new Answer<>();
        // Cancelling for another user's id answers 400; cancelling for the logged-in id answers
        // 200.
        WAUserProxy.cancelRequestDeleteAccount("someone-else", cancel);
        assertEquals(400, cancel.code);
        WAUserProxy.cancelRequestDeleteAccount(userId, cancel);
        assertEquals(200, cancel.code);
    }

    @Test
    public void withoutWingaUserQueriesAreFalseAndScreensStayShut() throws Exception {
        // Without a WINGA user component, every query below reads false. The account center gives
        // no answer, the notice answers 400 and the login screen answers -102.
        registerOnly("FACEBOOK.USR");
        assertFalse(WAUserProxy.isBoundPlatformAccount());
        assertFalse(WAUserProxy.canOpenAccountSwitch());
        assertFalse(WAUserProxy.canOpenAccountManager());
        assertFalse(WAUserProxy.canOpenRealNameAuth(activity));
        assertFalse(WAUserProxy.canCheckIdentity());
        AccountAnswer center = new AccountAnswer();
        WAUserProxy.openAccountCenter(activity, center);
        assertEquals(0, center.calls);
        Answer<WAShortUrlResult> notice = new Answer<>();
        WAUserProxy.getUserCenterNotice(activity, notice);
        assertEquals(400, notice.code);
        Answer<WALoginResult> ui = new Answer<>();
        WAUserProxy.loginUI(activity, false, ui);
        assertEquals(-102, ui.code);
    }
}
