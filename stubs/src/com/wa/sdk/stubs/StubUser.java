/*
 * Stand-in for a channel SDK's user component (login, account binding, account screens, real
 * name checks, account deletion). It talks to no account server and shows no UI: accounts,
 * bindings and certification live in this object for as long as it lives.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.user.WAIUser;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WADeleteResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.user.model.WAUser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Logs each call through StubSupport and keeps one account session in memory. Each of login,
 * loginUI, switchAccount and createNewAccount replaces the current login with a new one; its user
 * id is the lower-cased platform, an underscore and a counter that rises for the life of the
 * object, so the second login on GOOGLE gives google_2. login takes its platform from platformOf,
 * which subclasses may override to read the extra data. logout clears the session and answers the
 * session-invalid listener only if a session existed, while clearLoginCache clears it without
 * notice. switchAccount also answers the change-account listener. unBindAccount removes a binding
 * only on an exact openId match, and a deletion can be cancelled only for the user id it was
 * requested for. identityCheck sets the certified flag for a non-empty name and an id of 17 digits
 * then a digit, X or x; from then on canOpenRealNameAuth and canCheckIdentity return false.
 */
public class StubUser implements WAIUser {

    private final String mChannel;
    private final String mWho;
    private final Map<String, String> mBoundAccounts = new LinkedHashMap<>();
    private WALoginResult mLogin;
    private int mLoginCount;
    private boolean mCertified;
    private String mDeleteRequestedFor;
    private WACallback<WAResult> mSessionInvalidListener;
    private WACallback<WALoginResult> mChangeAccountListener;

    protected StubUser(String channel) {
        mChannel = channel;
        mWho = channel + " USR";
    }

    /**
     * The platform a login is for; a module serving several platforms reads it from the extra data.
     */
    protected String platformOf(String extraData) {
        return mChannel;
    }

    private WALoginResult newLogin(String platform) {
        mLogin = new WALoginResult();
        mLogin.setPlatform(platform);
        mLogin.setUserId(platform.toLowerCase() + "_" + (++mLoginCount));
        return mLogin;
    }

    private String loggedInUserId() {
        return mLogin == null ? null : mLogin.getUserId();
    }

    @Override
    public void login(Activity activity, boolean isUI, WACallback<WALoginResult> callback, String extraData) {
        WALoginResult login = newLogin(platformOf(extraData));
        StubSupport.answer(callback, login, mWho, "login", login.getPlatform(), login.getUserId(), extraData,
                "flowType=" + WASdkProperties.getInstance().getLoginFlowType());
    }

    @Override
    public void loginUI(Activity activity, boolean showAccountManager, WACallback<WALoginResult> callback) {
        WALoginResult login = newLogin(mChannel);
        StubSupport.answer(callback, login, mWho, "loginUI", showAccountManager, login.getUserId());
    }

    @Override
    public void clearLoginCache() {
        mLogin = null;
        StubSupport.record(mWho, "clearLoginCache");
    }

    @Override
    public void logout() {
        WALoginResult ended = mLogin;
        mLogin = null;
        StubSupport.record(mWho, "logout");
        if (ended != null && mSessionInvalidListener != null) {
            StubSupport.answer(mSessionInvalidListener, new WAResult(), mWho, "sessionInvalid", ended.getUserId());
        }
    }

    @Override
    public void logout(Activity activity) {
        logout();
    }

    @Override
    public void bindingAccount(Activity activity, String accountChannelId, String openId, WABindCallback bindCallback) {
        mBoundAccounts.put(accountChannelId, openId);
        StubSupport.answer(bindCallback, new WAResult(), mWho, "bindingAccount", accountChannelId, openId);
    }

    @Override
    public void queryBoundAccount(boolean filterCurrentPlatform, WACallback<WAAccountResult> callback) {
        StubSupport.answer(callback, new WAAccountResult(), mWho, "queryBoundAccount", filterCurrentPlatform, mBoundAccounts);
    }

    @Override
    public void unBindAccount(String accountChannelId, String openId, WACallback<WAResult> callback) {
        if (openId == null || !openId.equals(mBoundAccounts.get(accountChannelId))) {
            StubSupport.fail(callback, 400, mWho, "unBindAccount", accountChannelId + " " + openId + " is not bound");
            return;
        }
        mBoundAccounts.remove(accountChannelId);
        StubSupport.answer(callback, new WAResult(), mWho, "unBindAccount", accountChannelId, openId);
    }

    @Override
    public void switchAccount(Activity activity, WACallback<WALoginResult> callback) {
        WALoginResult login = newLogin(mChannel);
        StubSupport.answer(callback, login, mWho, "switchAccount", login.getUserId());
        if (mChangeAccountListener != null) {
            StubSupport.answer(mChangeAccountListener, login, mWho, "accountChanged", login.getUserId());
        }
    }

    @Override
    public void createNewAccount(WACallback<WALoginResult> callback) {
        WALoginResult login = newLogin(mChannel);
        StubSupport.answer(callback, login, mWho, "createNewAccount", login.getUserId());
    }

    @Override
    public void openAccountManager(Activity activity, WAAccountCallback callback) {
        StubSupport.answer(callback, mLogin, mWho, "openAccountManager", activity);
    }

    @Override
    public boolean isBoundPlatformAccount() {
        return !mBoundAccounts.isEmpty();
    }

    @Override
    public void getAccountInfo(Activity activity, WACallback<WAUser> callback) {
        StubSupport.answer(callback, new WAUser(), mWho, "getAccountInfo", loggedInUserId());
    }

    @Override
    public void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback) {
        int state = mCertified ? WAConstants.REAL_NAME_STATUS_YES : WAConstants.REAL_NAME_STATUS_NO;
        StubSupport.answer(callback, state, mWho, "queryLoginUserAuthenticateState", state);
    }

    @Override
    public void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback) {
        mChangeAccountListener = callback;
        StubSupport.record(mWho, "setSuspendWindowChangeAccountListener", activity);
    }

    @Override
    public void setSessionInvalidListener(WACallback<WAResult> callback) {
        mSessionInvalidListener = callback;
        StubSupport.record(mWho, "setSessionInvalidListener");
    }

    @Override
    public void submitRoleData(Activity activity, Map<String, Object> roleData) {
        StubSupport.record(mWho, "submitRoleData", roleData);
    }

    @Override
    public void entryLoginInit(Context context, Intent intent) {
        StubSupport.record(mWho, "entryLoginInit", intent);
    }

    @Override
    public void getUserCenterNoticeData(Activity activity, WACallback<WAShortUrlResult> callback) {
        StubSupport.answer(callback, new WAShortUrlResult(), mWho, "getUserCenterNoticeData", loggedInUserId());
    }

    @Override
    public void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback) {
        StubSupport.answer(callback, new WAShortUrlResult(), mWho, "showUserCenterNoticeUI", loggedInUserId());
    }

    @Override
    public void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback) {
        StubSupport.answer(callback, new WACertificationInfo(), mWho, "queryUserCertificationInfo", "certified=" + mCertified);
    }

    @Override
    public void openAccountCenter(Activity activity, WAAccountCallback callback) {
        StubSupport.answer(callback, mLogin, mWho, "openAccountCenter", activity);
    }

    @Override
    public void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback) {
        StubSupport.answer(callback, new WACertificationInfo(), mWho, "openRealNameAuthManager", "certified=" + mCertified);
    }

    @Override
    public boolean canOpenRealNameAuth(Activity activity) {
        return mLogin != null && !mCertified;
    }

    @Override
    public void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback) {
        switchAccount(activity, callback);
    }

    @Override
    public boolean canOpenAccountSwitch() {
        return mLogin != null;
    }

    @Override
    public boolean canOpenAccountManager() {
        return mLogin != null;
    }

    @Override
    public void openReview(Activity activity, WACallback<Boolean> callback) {
        StubSupport.answer(callback, Boolean.TRUE, mWho, "openReview", activity);
    }

    @Override
    public void openPrivacyAgreementWindow(Activity activity, WACallback<Boolean> callback) {
        StubSupport.answer(callback, Boolean.TRUE, mWho, "openPrivacyAgreementWindow", activity);
    }

    @Override
    public void openGameReview(Activity activity, WAGameReviewCallback callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "openGameReview", activity);
    }

    @Override
    public void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "requestDeleteAccountUI", mBoundAccounts.keySet());
    }

    @Override
    public void requestDeleteAccount(WACallback<WADeleteResult> callback) {
        if (mLogin == null) {
            StubSupport.fail(callback, 400, mWho, "requestDeleteAccount", "not logged in");
            return;
        }
        mDeleteRequestedFor = mLogin.getUserId();
        StubSupport.answer(callback, new WADeleteResult(), mWho, "requestDeleteAccount", mDeleteRequestedFor);
    }

    @Override
    public void cancelRequestDeleteAccount(String accountId, WACallback<WAResult> callback) {
        if (accountId == null || !accountId.equals(mDeleteRequestedFor)) {
            StubSupport.fail(callback, 400, mWho, "cancelRequestDeleteAccount", "no deletion requested for " + accountId);
            return;
        }
        mDeleteRequestedFor = null;
        StubSupport.answer(callback, new WAResult(), mWho, "cancelRequestDeleteAccount", accountId);
    }

    @Override
    public boolean canCheckIdentity() {
        return mLogin != null && !mCertified;
    }

    /**
     * Accepts a name and an 18-character id number: 17 digits, then a digit or X.
     */
    @Override
    public void identityCheck(String realName, String idCard, WACallback<WAResult> callback) {
        if (StringUtil.isEmpty(realName) || idCard == null || !idCard.matches("\\d{17}[\\dXx]")) {
            StubSupport.fail(callback, 400, mWho, "identityCheck", "invalid identity " + realName + " " + idCard);
            return;
        }
        mCertified = true;
        StubSupport.answer(callback, new WAResult(), mWho, "identityCheck", realName, idCard);
    }
}
