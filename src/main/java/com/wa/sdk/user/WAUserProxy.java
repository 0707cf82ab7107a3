/*
 * Static facade that sends each user-module request from the game to a component that
 * WAComponentFactory.createComponent resolves for one platform. Most methods pick one platform,
 * which is either the caller's channel or channelId, the CHANNEL_WA component, or CHANNEL_GOOGLE
 * for openReview. When the factory returns null they stop early and report in one of three ways:
 * error -102 or 400 through the callback, a log line only, or nothing. logout, logout(Activity)
 * and entryLoginInit instead walk every component registered for the user module in the
 * WASdkProperties singleton, which holds all shared configuration, since this class has no fields.
 * switchAccount reuses login for every channel except QIHU360.
 */
package com.wa.sdk.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.common.utils.StringUtil;
import com.wa.sdk.common.utils.WAUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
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
import java.util.Set;

/**
 * user模块的功能代理类，游戏方统一采用此类调用{@link WAIUser}的提供的所有功能
 *
 */
public final class WAUserProxy {

    /**
     * Only checks that a user component can be resolved for the platform and calls nothing on it,
     * so true means "present", not "logged in" or "initialised".
     */
    public static boolean isAvailable(String platform) {
        WAIUser user = WAComponentFactory.createComponent(platform, WAConstants.MODULE_USER);
        if (user != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取该游戏的渠道号，每个渠道渠道的渠道号不一样
     *
     * @return 对应渠道的ChannelCode，参考WAConstants常量
     */
    public static String getCurrChannel() {
        // Returns the first registered user-module key that is not WA, WeChat or QQ. The order
        // comes from the map WASdkProperties returns, so with two such keys this code does not fix
        // which one wins. For example, keys {WA, QQ, X} give X, and keys {WA, QQ} fall through to
        // the manifest lookup.
        Map<String, WAComponent> componentMap = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        // With no user components at all the result is "" and the manifest is never read. The
        // manifest fallback below is therefore reached only when components exist but all of them
        // are WA, WeChat or QQ.
        if (componentMap.isEmpty()) {
            return "";
        }

        Set<String> set = componentMap.keySet();
        for (String platform : set) {
            // A key counts as a channel only if it differs from all three excluded constants;
            // equals is called on the key, so the constants themselves may be any string.
            if (!(platform.equals(WAConstants.CHANNEL_WA) || platform.equals(WAConstants.CHANNEL_WECHAT) || platform.equals(WAConstants.CHANNEL_QQ))) {
                return platform;
            }
        }

        // 如果没有检测到为了兼容非WA渠道模块，在manifest中会配置渠道号
        String channel = WAUtil.getMataDataFromManifest(WASdkProperties.getInstance().getApplicationContext(), WAConstants.CHANNEL_CONFIG_MARK);
        // The metadata value read from the application's manifest is returned only when
        // StringUtil.isEmpty rejects it as empty; otherwise the method ends with "".
        if (!StringUtil.isEmpty(channel)) {
            return channel;
        }

        return "";
    }

    /**
     * 设置会员登录流程选项，需在 WASDK.getInstance().initSDK 前调用
     *
     * @param loginFlowType：（LOGIN_FLOW_SELECT_NONE 登录时不指定渠道，登录框中可选WINGA和其他第三方渠道，是默认选项。
     *                        LOGIN_FLOW_SELECT_WINGA 登录时弹出WA会员中心界面，仅可用WINGA渠道登录，不可模块登录和指定渠道登录。）
     */
    public static void setLoginFlowType(int loginFlowType) {
        // Only stored on the properties singleton; no range check is done here, so any int the
        // caller passes is kept as is.
        WASdkProperties.getInstance().setLoginFlowType(loginFlowType);
    }

    /**
     * 登录接口
     *
     * @param activity  当前Activity
     * @param channel   使用的登录渠道
     * @param callback  回调
     * @param extraData 额外的数据（在各渠道接入手册可查）
     */
    public static void login(Activity activity, String channel, WACallback<WALoginResult> callback, String extraData) {
        // The component is looked up by the requested channel itself, so login goes straight to
        // that platform's implementation and not to the WA one.
        WAIUser user = WAComponentFactory.createComponent(channel, WAConstants.MODULE_USER);
        if (user == null) {
            // A missing component is reported as -102 with no result or throwable; with a null
            // callback the caller receives no signal at all.
            if (callback != null) {
                String detailMessage = "Login api not supported for " + channel + " platform : load api failed";
                callback.onError(-102, detailMessage, null, null);
            }
            return;
        }

        // Channels whose name starts with the YSDK constant, or that the properties mark as
        // multi-platform modules, get extraData rewritten by WAUtil.extraWrapper before login. All
        // other channels receive extraData unchanged, including the null that switchAccount
        // passes.
        if (channel.startsWith(WAConstants.CHANNEL_YSDK)
                || WASdkProperties.getInstance().isMultiPlatformModule(channel)) {
            extraData = WAUtil.extraWrapper(channel, extraData);
        }
        // This path always passes false as the second argument, whatever the caller asked for.
        user.login(activity, false, callback, extraData);
    }

    /**
     * 弹出会员中心界面，通过会员中心的界面进行登录
     *
     * @param activity 当前Activity
     * @param callback 回调
     */
    public static void loginUI(Activity activity, boolean showAccountManager, WACallback<WALoginResult> callback) {
        // Always resolves the WA component, so the UI login goes through it whatever third-party
        // components are registered; showAccountManager is passed through untouched.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                String detailMessage = "Login api not supported ui login : load api failed";
                callback.onError(-102, detailMessage, null, null);
            }
            return;
        }
        user.loginUI(activity, showAccountManager, callback);
    }

    /**
     * 清除SDK登录缓存，建议在无网络环境下（飞行模式）使用，直接置空SDK缓存数据
     */
    public static void clearLoginCache() {
        //预留防止注册SDK不存在
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        // Returns silently when the WA component is absent, so the caller cannot tell a cleared
        // cache from a skipped call.
        if (user == null) {
            return;
        }
        user.clearLoginCache();
    }

    /**
     * 退出登录
     */
    public static void logout() {
        LogUtil.i(WAConstants.TAG, "退出登录");
        // Each registered component is rebuilt from its own getPlaf() and getModule() values, and
        // every one of them is logged out, not only the channel used to log in.
        Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for (WAComponent component : map.values()) {
            WAIUser user = WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            // A component the factory cannot create is skipped, so one missing platform does not
            // stop the others from logging out.
            if (user == null) {
                continue;
            }
            user.logout();
        }
    }

    /**
     * 退出登录
     */
    public static void logout(Activity activity) {
        // Same fan-out as logout() but with the Activity overload and no log line; the two
        // overloads call different methods on each component.
        Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for (WAComponent component : map.values()) {
            WAIUser user = WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (user == null) {
                continue;
            }

            user.logout(activity);
        }
    }

    /**
     * 使用帐号绑定方式绑定账号
     * 如果绑定的账号已经被使用，则把玩家登录账号切换成当前绑定账号。
     *
     * @param activity         当前activity
     * @param accountChannelId 当前要绑定账号的channelId
     * @param openId           当前要绑定账号ID
     * @param bindCallback     绑定账号回调
     */
    public static void bindingAccount(Activity activity, String accountChannelId, String openId, WABindCallback bindCallback) {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        // When the WA component is missing only a log line is written, and only when a callback
        // was supplied; the callback itself is never invoked on this path.
        if (user == null) {
            if (bindCallback != null) {
                String detailMessage = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            }
            return;
        }
        user.bindingAccount(activity, accountChannelId, openId, bindCallback);
    }

    /**
     * 查询当前游戏已经绑定的账号
     *
     * @param callback 回调
     */
    public static void queryBoundAccount(WACallback<WAAccountResult> callback) {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                String detailMessage = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            }
            return;
        }
        // Always passes true as the first argument; the caller has no way to choose another value.
        user.queryBoundAccount(true, callback);
    }

    /**
     * 解除某种账号绑定
     *
     * @param accountChannelId 当前要解绑定账号的channelId
     * @param openId           当前要解绑定账号ID
     * @param bindCallback     回调
     */
    public static void unBindAccount(String accountChannelId, String openId, WACallback<WAResult> bindCallback) {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (bindCallback != null) {
                String detailMessage = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            }
            return;
        }
        // The channel id and open id go to the WA component unchanged; no check is made here that
        // they are non-null or match a bound account.
        user.unBindAccount(accountChannelId, openId, bindCallback);
    }

    /**
     * 切换账号（QIHU360走渠道自身的切换账号，其他渠道重新登录）
     *
     * @param activity 当前Activity
     * @param channel  登录渠道
     * @param callback 回调，返回Login result
     */
    public static void switchAccount(Activity activity, String channel, final WACallback<WALoginResult> callback) {
        // equals is called on the constant, so a null channel does not throw here and takes the
        // login branch instead.
        if (WAConstants.CHANNEL_QIHU360.equals(channel)) {
            // Only QIHU360 uses the platform's own switchAccount, and it reports -102 when that
            // component is missing, the same code login uses.
            WAIUser user = WAComponentFactory.createComponent(channel, WAConstants.MODULE_USER);
            if (user == null) {
                String msg = "Login platform QIHU360 not supported!";
                LogUtil.e(WAConstants.TAG, msg);

                if (callback != null) {
                    callback.onError(-102, msg, null, null);
                }

                return;
            }
            user.switchAccount(activity, callback);
        } else {
            // Every other channel switches by logging in again through login with null extraData,
            // and the adapter turns a cancel into error -203 "Login failed!".
            login(activity, channel, new WACallback<WALoginResult>() {
                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onError(-203, "Login failed!", null, null);
                    }
                }

                @Override
                public void onSuccess(int code, final String message, final WALoginResult result) {
                    // Success and error are passed through with their original code, message and
                    // result. A null outer callback is allowed, and login still runs when it is
                    // null.
                    if (callback != null) {
                        callback.onSuccess(code, message, result);
                    }
                }

                @Override
                public void onError(int error, String message, WALoginResult result, Throwable throwable) {
                    if (callback != null) {
                        callback.onError(error, message, result, throwable);
                    }
                }
            }, null);
        }
    }

    /**
     * 注册新账号
     *
     * @param callback 回调
     */
    public static void createNewAccount(WACallback<WALoginResult> callback) {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                String detailMessage = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            }
            return;
        }
        // Like the other WA-only account methods, a missing component produces only a log line,
        // and the callback never fires.
        user.createNewAccount(callback);
    }

    /**
     * 打开账号管理界面，登录成功时在回调里返回登录信息，不需要重复登陆，设置loginInfo的值。
     *
     * @param activity 　当前Activity
     * @param callback 　回调
     */
    public static void openAccountManager(Activity activity, WAAccountCallback callback) {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                String detailMessage = "WA account manager not supported";
                LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            }
            return;
        }
        // The WA component receives the callback directly, so any login information comes back
        // through that component's own account callback.
        user.openAccountManager(activity, callback);
    }

    /**
     * 当前玩家是否正在使用游戏自带账号
     *
     * @return 如果是则返回true否则返回false
     */
    public static boolean isBoundPlatformAccount() {
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        // A missing WA component gives false, which the caller cannot tell apart from a real "not
        // using a platform account" answer.
        if (user == null) {
            return false;
        }
        return user.isBoundPlatformAccount();
    }

    /**
     * 获取账号基本信息（渠道账号）
     *
     * @param activity     　当前Activity
     * @param channelId   　渠道ID
     * @param callback 　回调
     */
    public static void getAccountInfo(Activity activity, String channelId, WACallback<WAUser> callback) {
        // Lookups keyed by channelId report a missing component as 400, not -102, and log the
        // failure even when no callback is given.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + channelId + "\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Get account info failed: Platform \"" + channelId + "\" not found");
            return;
        }
        // The Activity and callback are handed to the channel's component, which alone decides how
        // the account info is fetched.
        user.getAccountInfo(activity, callback);
    }

    /**
     * 获取当前登录玩家的认证状态
     *
     * @param activity     　当前Activity
     * @param channelId   　渠道ID
     * @param callback 　回调
     */
    public static void queryLoginUserAuthenticateState(Activity activity, String channelId, WACallback<Integer> callback) {
        // Same 400 reporting as getAccountInfo; the Integer result is whatever state value the
        // channel component passes back.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + channelId + "\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query loginUser authenticate state failed: Platform \"" + channelId + "\" not found");
            return;
        }

        user.queryLoginUserAuthenticateState(activity, callback);
    }

    /**
     * 设置悬浮窗切换账号成功的回调，触发后请自己更新界面等：一般是重新加载游戏场景
     *
     * @param activity     　当前Activity
     * @param channelId   　渠道ID
     * @param callback 　回调
     */
    public static void setSuspendWindowChangeAccountListener(Activity activity, String channelId, WACallback<WALoginResult> callback) {
        // The listener is registered on the named channel's component only, so other registered
        // channels never get it.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + channelId + "\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Set suspend window change account listener failed: Platform \"" + channelId + "\" not found");
            return;
        }
        user.setSuspendWindowChangeAccountListener(activity, callback);
    }

    /**
     * 设置紫悬浮窗中的登录态失效回调，账号失效后游戏需要另外设计弹窗，引导玩家重新登录
     *
     * @param channelId   　渠道ID
     * @param callback 　回调
     */
    public static void setSessionInvalidListener(String channelId, WACallback<WAResult> callback) {
        // No Activity is needed here; only the callback is handed to the component.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + channelId + "\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Set session invalid listener failed: Platform \"" + channelId + "\" not found");
            return;
        }
        user.setSessionInvalidListener(callback);
    }

    /**
     * 提交角色信息到指定渠道
     */
    public static void submitRoleData(String channelId, Activity activity, Map<String, Object> roleData) {
        // There is no callback to report a failure through, so a missing channel is visible only
        // in the log; roleData is passed on as is.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "Submit role data failed: Platform \"" + channelId + "\" not found");
            return;
        }
        user.submitRoleData(activity, roleData);
    }

    /**
     * 在登录状态被清除后再重新点击某些渠道登录时，需要调用此方法初始化登录状态（比如华为渠道退出登录时，再点击登录，必须调用）
     */
    public static void entryLoginInit(Context context, Intent intent) {
        // Runs on every registered user component, each with the same context and intent, so
        // channels that need no re-initialisation still receive the call.
        Map<String, WAComponent> map = WASdkProperties.getInstance().getComponentsByModule(WAConstants.MODULE_USER);
        for (WAComponent component : map.values()) {
            WAIUser user = WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            if (user == null) {
                continue;
            }
            user.entryLoginInit(context, intent);
        }
    }

    /**
     * 获取用户中心公告内容（注意：需要登录后才能调用获取公告内容）
     *
     * @param activity   　当前Activity
     * @param noticeCallback 　回调
     */
    public static void getUserCenterNotice(Activity activity, WACallback<WAShortUrlResult> noticeCallback) {
        // The error text contains the literal words WAConstants.CHANNEL_WA and not the constant's
        // value; the log line carries a different message from the callback.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (noticeCallback != null) {
                noticeCallback.onError(400, "Platform \"WAConstants.CHANNEL_WA\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + "WA get user center Notice not supported");
            return;
        }
        user.getUserCenterNoticeData(activity, noticeCallback);
    }

    /**
     * 弹出用户中心公告UI界面（注意：需要登录后才能调用获取公告内容）
     *
     * @param activity   　当前Activity
     * @param noticeCallback 　回调
     */
    public static void showUserCenterNoticeUI(Activity activity, WACallback<WAShortUrlResult> noticeCallback) {
        // Same guard as getUserCenterNotice, but the component is asked to show its UI instead of
        // returning the notice data.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            if (noticeCallback != null) {
                noticeCallback.onError(400, "Platform \"WAConstants.CHANNEL_WA\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + "WA show user center ui not supported");
            return;
        }
        user.showUserCenterNoticeUI(activity, noticeCallback);
    }

    /**
     * 查询用户实名信息
     *
     * @param activity   　当前Activity
     * @param channelId   　渠道
     * @param infoCallback 　回调
     */
    public static void queryUserCertificationInfo(Activity activity, String channelId, WACallback<WACertificationInfo> infoCallback) {
        // Keyed by channelId like queryLoginUserAuthenticateState, and it writes the same log text
        // on failure, so the log alone cannot tell the two apart.
        WAIUser user = WAComponentFactory.createComponent(channelId, WAConstants.MODULE_USER);
        if (user == null) {
            if (infoCallback != null) {
                infoCallback.onError(400, "Platform \"" + channelId + "\" not supported!", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query loginUser authenticate state failed: Platform \"" + channelId + "\" not found");
            return;
        }

        user.queryUserCertificationInfo(activity, infoCallback);
    }

    /**
     * 打开账号中心界面
     *
     * @param activity 　当前Activity
     * @param callback 　回调
     */
    public static void openAccountCenter(Activity activity, WAAccountCallback callback) {
        // The callback is never called when the WA component is missing; only the log shows that
        // the center did not open.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            String detailMessage = "WA AccountCenter not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return;
        }
        user.openAccountCenter(activity, callback);
    }

    /**
     * 打开实名认证管理界面
     *
     * @param activity 　当前Activity
     * @param callback 　回调
     */
    public static void openRealNameAuthManager(Activity activity, WACallback<WACertificationInfo> callback) {
        // Same silent handling as openAccountCenter, with nothing but a log line when the
        // component is absent.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            String detailMessage = "WA RealNameAuth not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return;
        }
        user.openRealNameAuthManager(activity, callback);
    }

    /**
     * 是否可以打开实名认证管理界面
     *
     * @param activity 　当前Activity
     */
    public static boolean canOpenRealNameAuth(Activity activity) {
        // False here means either that the WA component is absent or that the component itself
        // declined; both give the same result.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            String detailMessage = "WA RealNameAuth not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return false;
        }
        return user.canOpenRealNameAuth(activity);
    }

    /**
     * 打开多账号切换界面
     *
     * @param activity 　当前Activity
     * @param callback 　回调
     */
    public static void openAccountSwitchManager(Activity activity, final WACallback<WALoginResult> callback) {
        // With no component the callback is never invoked, so a caller waiting on it gets no
        // answer.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            String detailMessage = "WA AccountSwitch not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return;
        }
        user.openAccountSwitchManager(activity, callback);
    }

    /**
     * 是否可以多账号切换管理界面
     */
    public static boolean canOpenAccountSwitch() {
        // Like the other can... checks, a missing component returns false and writes an error log
        // line.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            String detailMessage = "WA canOpenAccountSwitch not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return false;
        }
        return user.canOpenAccountSwitch();
    }

    /**
     * 是否可以打开账号管理界面
     */
    public static boolean canOpenAccountManager() {
        // Returns false on absence, so callers can use this as a guard before openAccountManager.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            String detailMessage = "WA canOpenAccountManager not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return false;
        }
        return user.canOpenAccountManager();
    }

    /**
     * 打开谷歌评论界面
     *
     * @param activity 　当前Activity
     * @param callback 　回调
     */
    public static void openReview(Activity activity, WACallback<Boolean> callback) {
        // Unlike the other methods this resolves the Google user component. On failure the
        // callback receives 400 with true as its result value and the detail message.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_GOOGLE, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            String detailMessage = "WA openReview not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            if (callback != null) {
                callback.onError(400, detailMessage, true, null);
            }
            return;
        }
        user.openReview(activity, callback);
    }

    /**
     * 打开隐私协议窗口
     *
     * @param activity 当前Activity
     * @param callback 回调
     */
    public static void openPrivacyAgreementWindow(Activity activity, WACallback<Boolean> callback) {
        // This is the only method that calls initComponents with the activity before resolving a
        // component, so the lookup that follows runs after that step.
        WASdkProperties.getInstance().initComponents(activity);
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            String detailMessage = "WA openPrivacyAgreementWindow not supported";
            LogUtil.e(WAConstants.TAG, "WAUserProxy--" + detailMessage);
            return;
        }
        user.openPrivacyAgreementWindow(activity, callback);
    }

    /**
     * 游戏评级，引导界面（游戏自适应接入）
     *
     * @param activity 当前Activity
     * @param getCBFromAdjustCallback 回调
     */
    public static void openGameReview(Activity activity, WAGameReviewCallback getCBFromAdjustCallback) {
        // Silent apart from the log when the WA component is missing; the callback is not
        // notified.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA openReview not supported");
            return;
        }
        user.openGameReview(activity, getCBFromAdjustCallback);
    }

    /**
     * 游戏内弹框提示玩家请先解绑第三方平台（游戏自适应接入）
     *
     * @param activity 当前Activity
     * @param callback 返回需要请求删除账号的第三方平台channelId
     */
    public static void requestDeleteAccountUI(Activity activity, final WACallback<WAResult> callback) {
        // The callback only reaches the WA component; a missing component is logged and the
        // callback is dropped.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA requestDeleteAccountUI not supported");
            return;
        }
        user.requestDeleteAccountUI(activity, callback);
    }

    /**
     * 请求删除或者封号的帐号信息（游戏自适应接入）
     *
     * @param callback 回调
     */
    public static void requestDeleteAccount(final WACallback<WADeleteResult> callback) {
        // Same guard as requestDeleteAccountUI; the delete result arrives only through the
        // component.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA requestDeleteAccount not supported");
            return;
        }
        user.requestDeleteAccount(callback);
    }


    public static void cancelRequestDeleteAccount(String accountId, final WACallback<WAResult> callback) {
        // accountId is passed unchanged to the WA component; a missing component results only in a
        // log line.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA cancelRequestDeleteAccount not supported");
            return;
        }
        user.cancelRequestDeleteAccount(accountId, callback);
    }

    /**
     * 是否可以启动在线实名识别（检查证件格式）
     *
     * @return 可以则返回true，模块不存在时返回false
     */
    public static boolean canCheckIdentity() {
        // A missing component makes the check fail closed with false, matching the documented
        // return.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA canCheckIdentity not supported");
            return false;
        }
        return user.canCheckIdentity();
    }

    /**
     * 识别验证玩家真实数据信息（游戏自适应接入）
     *
     * @param realName 真实姓名
     * @param idCard   证件号
     * @param callback 回调
     */
    public static void identityCheck(String realName, String idCard, final WACallback<WAResult> callback) {
        // The name and id number are passed unchanged, with no format check here. A missing
        // component is only logged, and the callback is not called.
        WAIUser user = WAComponentFactory.createComponent(WAConstants.CHANNEL_WA, WAConstants.MODULE_USER);
        //兼容WASDK尚未包含该模块的情况
        if (user == null) {
            LogUtil.e(WAConstants.TAG, "WAUserProxy-- WA identityCheck not supported");
            return;
        }
        user.identityCheck(realName, idCard, callback);
    }
}
