/*
 * Declares a channel's user component: login and logout, account binding, switching and creation,
 * account and real-name screens, role data, notices, reviews, privacy, account deletion and
 * identity checks. Five methods return a boolean answer directly: isBoundPlatformAccount and the
 * four can... methods. Others answer through a WACallback or through one of its narrowed forms:
 * WABindCallback, WAAccountCallback or WAGameReviewCallback. A few take no callback and return
 * nothing, such as the logout forms, clearLoginCache and submitRoleData.
 */
package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.user.model.WAAccountCallback;
import com.wa.sdk.user.model.WAAccountResult;
import com.wa.sdk.user.model.WABindCallback;
import com.wa.sdk.user.model.WACertificationInfo;
import com.wa.sdk.user.model.WADeleteResult;
import com.wa.sdk.user.model.WAGameReviewCallback;
import com.wa.sdk.user.model.WALoginResult;
import com.wa.sdk.user.model.WAShortUrlResult;
import com.wa.sdk.user.model.WAUser;

import java.util.Map;

/**
 * A channel's user component, called by {@link WAUserProxy}.
 */
public interface WAIUser {

    /**
     * Takes an isUI flag and extra data next to the callback; the example game passes null extra
     * data. loginUI instead takes whether to show the account manager.
     */
    void login(Activity activity, boolean isUI, WACallback<WALoginResult> callback, String extraData);

    void loginUI(Activity activity, boolean showAccountManager, WACallback<WALoginResult> callback);

    void clearLoginCache();

    void logout();

    void logout(Activity activity);

    /**
     * Answers through WABindCallback, a WACallback of WAResult. unBindAccount takes the same
     * channel id and open id pair.
     */
    void bindingAccount(Activity activity, String accountChannelId, String openId, WABindCallback bindCallback);

    void queryBoundAccount(boolean filterCurrentPlatform, WACallback<WAAccountResult> callback);

    void unBindAccount(String accountChannelId, String openId, WACallback<WAResult> callback);

    void switchAccount(Activity activity, WACallback<WALoginResult> callback);

    void createNewAccount(WACallback<WALoginResult> callback);

    /**
     * This method and openAccountCenter answer through WAAccountCallback, which is a WACallback of
     * WALoginResult.
     */
    void openAccountManager(Activity activity, WAAccountCallback callback);

    boolean isBoundPlatformAccount();

    void getAccountInfo(Activity activity, WACallback<WAUser> callback);

    void queryLoginUserAuthenticateState(Activity activity, WACallback<Integer> callback);

    void setSuspendWindowChangeAccountListener(Activity activity, WACallback<WALoginResult> callback);

    void setSessionInvalidListener(WACallback<WAResult> callback);

    /**
     * Role data is a free-form map from names to values; no answer comes back.
     */
    void submitRoleData(Activity activity, Map<String, Object> roleData);

    void entryLoginInit(Context context, Intent intent);

    void getUserCenterNoticeData(Activity activity, WACallback<WAShortUrlResult> callback);

    void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> callback);

    void queryUserCertificationInfo(Activity activity, WACallback<WACertificationInfo> callback);

    void openAccountCenter(Activity activity, WAAccountCallback callback);

    void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback);

    boolean canOpenRealNameAuth(Activity activity);

    void openAccountSwitchManager(Activity activity, WACallback<WALoginResult> callback);

    boolean canOpenAccountSwitch();

    boolean canOpenAccountManager();

    void openReview(Activity activity, WACallback<Boolean> callback);

    void openPrivacyAgreementWindow(Activity activity, WACallback<Boolean> callback);

    void openGameReview(Activity activity, WAGameReviewCallback callback);

    void requestDeleteAccountUI(Activity activity, WACallback<WAResult> callback);

    /**
     * answers with a WADeleteResult, while cancelRequestDeleteAccount takes an account id and
     * answers with a plain WAResult.
     */
    void requestDeleteAccount(WACallback<WADeleteResult> callback);

    void cancelRequestDeleteAccount(String accountId, WACallback<WAResult> callback);

    boolean canCheckIdentity();

    void identityCheck(String realName, String idCard, WACallback<WAResult> callback);
}
