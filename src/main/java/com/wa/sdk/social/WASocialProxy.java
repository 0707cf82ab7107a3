/*
 * Exposes the social features as static calls that pick a platform's WAISocial implementation and
 * pass the request through to it. Almost every method asks WAComponentFactory for the component
 * registered for the given platform under WAConstants.MODULE_SOCIAL and handles a null result on
 * the spot. Otherwise it forwards its remaining arguments, dropping the platform key and, in a few
 * overloads, the Activity or Context. The Facebook-specific methods take no platform argument and
 * always resolve WAConstants.CHANNEL_FACEBOOK. Two methods read the registry in WASdkProperties
 * directly: getCurrChannel picks one channel from it, and entryShareInit fans one call out to
 * every registered social component. Only isAvailable and getCurrChannel return a value; every
 * other method reports solely through the WACallback it is given.
 */
package com.wa.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wa.sdk.WAConstants;
import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.common.utils.LogUtil;
import com.wa.sdk.core.WAComponent;
import com.wa.sdk.core.WAComponentFactory;
import com.wa.sdk.core.WASdkProperties;
import com.wa.sdk.social.model.WAFBGameRequestResult;
import com.wa.sdk.social.model.WAFBGraphObjectResult;
import com.wa.sdk.social.model.WAFriendsResult;
import com.wa.sdk.social.model.WAGiftingResult;
import com.wa.sdk.social.model.WAGroupResult;
import com.wa.sdk.social.model.WAInviteResult;
import com.wa.sdk.social.model.WALoadAchievementResult;
import com.wa.sdk.social.model.WAPlayer;
import com.wa.sdk.social.model.WARankResult;
import com.wa.sdk.social.model.WARequestSendResult;
import com.wa.sdk.social.model.WAShareContent;
import com.wa.sdk.social.model.WAShareResult;
import com.wa.sdk.social.model.WAUpdateAchievementResult;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Static entry point for the social module. Each method resolves the WAISocial implementation for
 * a platform through WAComponentFactory under the module key "SOC" and forwards the call. This
 * class keeps no state of its own. When resolution fails, the method returns without reaching the
 * platform. It reports code 400 to the callback where one is given, and some methods also log
 * under WAConstants.TAG.
 */
public class WASocialProxy {

    /**
     * 检查Social模块对应的平台是否接入SDK。
     *
     * @param platform 平台标识
     * @return 返回true接入SDK，返回false未接入SDK
     */
    public static boolean isAvailable(String platform) {
        // The cast only fixes the generic type for the comparison, and a null result gives false.
        // The lookup is the same factory call the forwarding methods make, so true means that
        // lookup found a component at the moment of the check.
        return (WAISocial) WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL) != null;
    }

    /**
     * 获取当前启动渠道标识
     * 优先返回非WINGA的渠道标识
     */
    public static String getCurrChannel() {
        // Reads the components registered for the social module; only the WAComponent values of
        // the returned map are used, never its keys.
        WASdkProperties sdkProperties = WASdkProperties.getInstance();
        Map<String, WAComponent> components = sdkProperties.getComponentsByModule(WAConstants.MODULE_SOCIAL);
        // Starts empty, so a registry with no social components yields the empty string.
        String channel = "";
        // The order follows the returned map's iteration. With several non-WA channels, the one
        // returned is whichever the map yields first.
        for (WAComponent component : components.values()) {
            channel = component.getPlaf();
            // Returns as soon as a channel other than WAConstants.CHANNEL_WA appears. Example:
            // components WA then FACEBOOK return FACEBOOK on the second pass, while FACEBOOK alone
            // returns on the first.
            if(!channel.equals(WAConstants.CHANNEL_WA))
                return channel;
        }
        // Reached only when no non-WA channel was found. It then holds the last channel seen,
        // which must equal CHANNEL_WA, or the empty string if the map was empty.
        return channel;
    }

    /**
     * 分享内容到某个平台。
     *
     * @param activity 当前业务所在的Activity
     * @param platform 平台标识
     * @param content  分享内容
     * @param callback 分享结果回调
     */
    public static void share(Activity activity, String platform, WAShareContent content, boolean enableAPI, String extraInfo, WACallback<WAShareResult> callback) {
        // The platform key chooses the implementation; content, enableAPI and extraInfo are handed
        // to it as given.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        // A null component means nothing is registered for this platform under the social module,
        // so the callback gets the error and no share result.
        if (social == null) {
            if (callback != null) {
                // The two trailing nulls fill the remaining onError arguments. A null platform
                // appears as the text null through string concatenation.
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        // The callback itself is handed over, so any further result comes from the implementation
        // rather than from this proxy.
        social.share(activity, content, enableAPI, extraInfo, callback);
    }


    /**
     * Overload without the enableAPI flag: it delegates to the full share with enableAPI set to
     * false, so both paths share one null-handling branch.
     */
    public static void share(Activity activity, String platform, WAShareContent content,String extraInfo, WACallback<WAShareResult> callback) {
        share(activity, platform, content, false, extraInfo, callback);
    }

    /**
     * 拉取应用邀请面板，邀请好友。
     *
     * @param activity          当前业务所界面Activity
     * @param platform          平台标识
     * @param appLinkUrl        应用链接
     * @param previewImageUrl   应用预览图地址
     * @param callback          调用结果回调
     */
    public static void appInvite(Activity activity, String platform, String appLinkUrl, String previewImageUrl, WACallback<WAResult> callback) {
        // appLinkUrl and previewImageUrl are forwarded unchanged; nothing here validates them.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.appInvite(activity, appLinkUrl, previewImageUrl, callback);
    }

    /**
     * 获取可邀请的好友列表。
     *
     * @param activity          当前业务所界面Activity
     * @param platform          平台标识
     * @param cursor            传给平台实现的时长参数
     * @param callback          调用结果回调
     */
    public static void queryInvitableFriends(Activity activity, String platform, long cursor, WACallback<WAFriendsResult> callback) {
        // The cursor value is not interpreted here and reaches the implementation unchanged.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.queryInvitableFriends(activity, cursor, callback);
    }

    /**
     * 拉取游戏邀请面板。
     *
     * @param activity    当前业务所界面Activity
     * @param platform    平台标识
     * @param title       标题
     * @param message     请求消息
     * @param callback    调用结果回调
     * @param extraInfo   额外信息
     */
    public static void sendRequest(Activity activity, String platform, String title, String message, WACallback<WARequestSendResult> callback, String extraInfo) {
        // In this overload the callback comes before extraInfo, and the implementation call keeps
        // that same argument order.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.sendRequest(activity, title, message, callback, extraInfo);
    }

    /**
     * 拉取游戏邀请面板
     *
     * @param activity    当前业务所界面Activity
     * @param platform    平台标识
     * @param actionType  请求类型
     * @param title       标题
     * @param message     请求消息
     * @param objectId    目标游戏对象id
     * @param recipients  消息接收者的id列表
     * @param callback    调用结果回调
     * @param extraInfo   额外信息
     */
    public static void sendRequest(Activity activity, String platform, String actionType, String title, String message, String objectId,
                                   List<String> recipients, WACallback<WARequestSendResult> callback, String extraInfo) {
        // Fuller variant: actionType, objectId and the recipients list reference are forwarded
        // alongside title and message.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.sendRequest(activity, actionType, title, message, objectId, recipients, callback, extraInfo);
    }

    /**
     * 拉取游戏邀请面板。
     *
     * @param activity      当前业务所界面Activity
     * @param platform      平台标识
     * @param title         标题
     * @param message       消息内容
     * @param recipients    消息接收者的id列表
     * @param callback      调用结果回调
     */
    public static void gameInvite(Activity activity, String platform, String title, String message, List<String> recipients, WACallback<WAInviteResult> callback) {
        // recipients is passed on as the same list reference, so an empty or null list reaches the
        // implementation unchanged.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.gameInvite(activity, title, message, recipients, callback);
    }

    /**
     * 创建一条邀请记录
     *
     * @param context     context（未使用）
     * @param platform    平台标识
     * @param sentGid     Invite消息id
     * @param recipients     Invite消息发给的用户
     * @param callback      调用结果回调
     */

    public static void createInviteRecord(Context context, String platform, String sentGid, Collection<String> recipients, WACallback<WAResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.createInviteRecord(sentGid, recipients, callback);
    }
    /**
     * Overload without a Context. It resolves the component the same way as the one above and
     * forwards identical arguments, so either can be called.
     */
    public static void createInviteRecord(String platform, String sentGid, Collection<String> recipients, WACallback<WAResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.createInviteRecord(sentGid, recipients, callback);
    }

    /**
     * 获得玩家安装游戏的邀请奖励。
     *
     * @param activity      当前业务所在Activity
     * @param platform      平台标识
     * @param callback    调用结果回调
     *
     */
    public static void inviteInstallReward (Activity activity, String platform, WACallback<WAResult> callback) {
        // The Activity and callback are the only values forwarded; the platform key is used just
        // for the lookup.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.inviteInstallReward(activity, callback);
    }

    /**
     * 获得邀请事件的奖励。
     *
     * @param activity      当前业务所在Activity
     * @param platform      平台标识
     * @param gid     邀请事件名称
     * @param callback    调用结果回调
     *
     */
    public static void inviteEventReward (Activity activity, String platform, String gid, WACallback<WAResult> callback) {
        // gid is forwarded unchanged, and the implementation call takes no Activity, so this
        // matches the overload below.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.inviteEventReward(gid, callback);
    }
    /**
     * Overload without an Activity: it performs the same lookup and forwards the same gid and
     * callback.
     */
    public static void inviteEventReward (String platform, String gid, WACallback<WAResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.inviteEventReward(gid, callback);
    }

    /**
     * 获取游戏好友列表
     *
     * @param activity    当前业务所界面Activity
     * @param platform    平台标识
     * @param callback    调用结果回调
     *
     */
    public static void queryFriends(Activity activity, String platform, WACallback<WAFriendsResult> callback) {
        // Resolution uses the caller's platform, so the friend list comes from whichever
        // implementation is registered for it.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.queryFriends(activity, callback);
    }

    /**
     * Facebook:<br/>
     * 获取Graph对象
     *
     * @param activity      当前业务所界面Activity
     * @param type          对象类型名称
     * @param callback      调用结果回调
     */
    public static void queryFBGraphObjects(Activity activity, String type, WACallback<WAFBGraphObjectResult> callback) {
        // The platform is fixed to CHANNEL_FACEBOOK rather than taken from the caller, so this
        // reaches an implementation only where that channel has a social component registered.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                // The error text names FACEBOOK literally instead of concatenating a platform
                // value, because this method has no platform argument.
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.queryFBGraphObjects(activity, type, callback);
    }

    /**
     * Facebook:<br/>
     * 赠送礼物
     *
     * @param activity    当前业务所界面Activity
     * @param title       标题
     * @param text        消息内容
     * @param object_id   对象的id
     * @param recipients  接受方的id，可以有多个。
     * @param callback    调用结果回调
     */
    public static void fbSendGift(Activity activity, String title, String text, String object_id, List<String> recipients, WACallback<WAGiftingResult> callback) {
        // Same fixed Facebook resolution as above; title, text, object_id and recipients are
        // forwarded as given.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.fbSendGift(activity, title, text, object_id, recipients, callback);

    }

    /**
     * Facebook:<br/>
     * 索要礼物
     *
     * @param activity    当前业务所界面Activity
     * @param title       标题
     * @param text        消息内容
     * @param object_id   对象的id
     * @param recipients  接受方的id，可以有多个。
     * @param callback    调用结果回调
     */
    public static void fbAskForGift(Activity activity, String title, String text, String object_id, List<String> recipients, WACallback<WAGiftingResult> callback) {
        // Mirrors fbSendGift with identical arguments, but routes to fbAskForGift on the
        // implementation.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.fbAskForGift(activity, title, text, object_id, recipients, callback);

    }

    /**
     * Facebook:<br/>
     * 查询收到的赠送物品
     *
     * @param activity    当前业务所界面Activity
     * @param callback    调用结果回调
     */
    public static void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        // Takes no input besides the Activity; the callback is typed for a WAFBGameRequestResult.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.fbQueryReceivedGifts(activity, callback);
    }

    /**
     * Facebook:<br/>
     * 查询索要礼物的请求
     *
     * @param activity    当前业务所界面Activity
     * @param callback    调用结果回调
     */
    public static void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        // Same shape as fbQueryReceivedGifts, routed to fbQueryAskForGiftRequests.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.fbQueryAskForGiftRequests(activity, callback);
    }

    /**
     * Facebook:<br/>
     * 删除一个请求
     *
     * @param activity    当前业务所界面Activity
     * @param objectId     请求id
     * @param callback     调用结果回调
     */
    public static void fbDeleteRequest(Activity activity, String objectId, WACallback<WAResult> callback) {
        // objectId is forwarded unchanged to the implementation's fbDeleteRequest.
        WAISocial social = WAComponentFactory.createComponent(WAConstants.CHANNEL_FACEBOOK, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"FACEBOOK\" not found module named \"SOC\"", null, null);
            }
            return;
        }

        social.fbDeleteRequest(activity, objectId, callback);
    }

    /**
     * 拉取游戏登录界面。
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     * @param callback 调用结果回调
     */
    public static void signInGame(Activity activity, String platform, WACallback<WAPlayer> callback) {
        // The methods from here through queryGlobalRankListUI also write an error log when the
        // lookup fails, besides any callback notification.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            // The log is written whether or not a callback was supplied, so a failed lookup leaves
            // a trace even when the caller passed null.
            LogUtil.e(WAConstants.TAG, "Sign in game service failed: Platform \"" + platform + "\" not found");
            return;
        }

        // Reached only with a resolved component; from here the player result depends on the
        // implementation.
        social.signInGame(activity, callback);
    }

    /**
     * 获取游戏登录玩家的信息。
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     * @param callback 调用结果回调
     */
    public static void getPlayerInfo(Activity activity, String platform, WACallback<WAPlayer> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);

        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            // Logged with the same text as signInGame, so the two failures look alike in the log.
            LogUtil.e(WAConstants.TAG, "Sign in game service failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.getPlayerInfo(activity, callback);
    }

    /**
     * 游戏成就系统，解锁某个成就。
     *
     * @param activity        当前业务所界面Activity
     * @param platform        平台标识
     * @param achievenmentId  成就ID
     * @param callback        调用结果回调
     */
    public static void unlockAchievement(Activity activity, String platform, String achievenmentId, WACallback<WAUpdateAchievementResult> callback) {
        // The achievement id is forwarded unchanged to the implementation.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Unlock achievement failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.unlockAchievement(activity, achievenmentId, callback);
    }

    /**
     * 递增某个游戏成就
     *
     * @param activity        当前业务所界面Activity
     * @param platform        平台标识
     * @param achievenmentId  成就ID
     * @param incrementSteps  需要递增的步骤数量
     * @param callback        调用结果回调
     */
    public static void increaseAchievement(Activity activity, String platform, String achievenmentId, int incrementSteps, WACallback<WAUpdateAchievementResult> callback) {
        // incrementSteps is forwarded as is. No range check happens here, so zero or negative
        // values reach the implementation.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Increase achievement failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.increaseAchievement(activity, achievenmentId, incrementSteps, callback);
    }

    /**
     * 拉取成就展示界面，用于展示用户成就情况
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     */
    public static void displayAchievement(Activity activity, String platform) {
        // This overload has no callback, so a failed lookup shows up only in the error log.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            LogUtil.e(WAConstants.TAG, "Display achievement failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.displayAchievement(activity);
    }


    /**
     * Callback variant: on failure the error goes to both the callback and the log. Otherwise the
     * Activity and callback are forwarded.
     */
    public static void displayAchievement(Activity activity, String platform, WACallback<WAResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Display achievement failed: Platform \"" + platform + "\" not found");
            return;
        }

       social.displayAchievement(activity,callback);
    }
    /**
     * 判断当前用户是否登录了游戏
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     * @param callback 调用结果回调
     */
    public static void isGameSignedIn(Activity activity, String platform, WACallback<WAResult> callback) {
        // The log comes before the callback here, and the callback receives the same text as the
        // log rather than the module-not-found message used elsewhere.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            LogUtil.e(WAConstants.TAG, "Display achievement failed: Platform \"" + platform + "\" not found");
            if (callback != null) {
                callback.onError(400, "Display achievement failed: Platform \"" + platform + "\" not found", null, null);
            }
            return;
        }

        social.isGameSignedIn(activity,callback);
    }
    /**
     * 设置某个成就的步骤数量
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     * @param achievementId 成就ID
     * @param numSteps 设定步骤数量
     * @param callback 调用结果回调
     */
    public static void setStepsAchievement(Activity activity, String platform, String achievementId, int numSteps, WACallback<WAUpdateAchievementResult> callback) {
        // numSteps is forwarded unchanged, with no range check here.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Set achievement steps failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.setStepsAchievement(activity, achievementId, numSteps, callback);
    }

    /**
     * 揭示某个成就
     *
     * @param activity 当前业务所界面Activity
     * @param platform 平台标识
     * @param achievementId 成就ID
     * @param callback 调用结果回调
     */
    public static void revealAchievement(Activity activity, String platform, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        // Same lookup and logging pattern as unlockAchievement, routed to revealAchievement.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Reveal achievement failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.revealAchievement(activity, achievementId, callback);
    }


    /**
     * 加载所有成就列表。
     *
     * @param activity      当前业务所界面Activity
     * @param platform      平台标识
     * @param forceReload   是否强制重新加载成就
     * @param callback      调用结果回调
     */
    public static void loadAchievements(Activity activity, String platform, boolean forceReload, WACallback<WALoadAchievementResult> callback) {
        // forceReload is forwarded as given; the proxy holds no cache of its own.
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Load achievements failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.loadAchievements(activity, forceReload, callback);
    }
    /**
     * The gids array and language are forwarded as the same references; an empty array is not
     * rejected here.
     */
    public static void getGroupByGid(Activity activity, String platform, String[] gids, String language,  WACallback<WAGroupResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Get group by id failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.getGroupByGid(activity, gids, language, callback);
    }

    /**
     * language is the only input besides the Activity, and it is forwarded unchanged.
     */
    public static void getCurrentAppLinkedGroup(Activity activity, String platform, String language,  WACallback<WAGroupResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Get Current app linked group failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.getCurrentAppLinkedGroup(activity, language, callback);
    }

    /**
     * Same shape as getCurrentAppLinkedGroup, routed to getCurrentUserGroup.
     */
    public static void getCurrentUserGroup(Activity activity, String platform, String language,  WACallback<WAGroupResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Get current user group failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.getCurrentUserGroup(activity, language, callback);
    }

    /**
     * The callback is typed for a Boolean. On a failed lookup it gets the 400 error and no value.
     */
    public static void isCurrentUserGroupMember(Activity activity, String platform, String gid, String language, WACallback<Boolean> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Get current user if member of group failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.isCurrentUserGroupMember(activity, gid, language, callback);
    }

    /**
     * Same lookup and error pattern as the other group methods, with gid and language forwarded.
     */
    public static void joinGroup (Activity activity,String platform, String gid, String language, WACallback<WAResult> callback){
        WAISocial social = WAComponentFactory.createComponent(platform,WAConstants.MODULE_SOCIAL);
        if(social == null){
            if(callback != null){
                callback.onError(400,"Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Join group failed: Platform \"" + platform + "\" not found");
            return;
        }
        social.joinGroup(activity,gid,language,callback);
    }

    /**
     * There is no callback, so a failed lookup is reported only through the error log and the
     * caller gets no signal.
     */
    public static void openGroupPage(Activity activity, String platform, String gid, String language) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            LogUtil.e(WAConstants.TAG, "Open group page failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.openGroupPage(activity, gid, language);
    }

    /**
     * The callback is typed for a plain String; only the Activity is forwarded with it.
     */
    public static void queryInitInfoIntent(Activity activity, String platform, WACallback<String> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query Init Info Intent failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.queryInitInfoIntent(activity, callback);
    }

    public static void queryUserDetail(Activity activity, String platform, String userId, WACallback<String> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        // userId is forwarded as given.
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            // Logged after the callback, as in the other methods of this group.
            LogUtil.e(WAConstants.TAG, "Query User Detail failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.queryUserDetail(activity, userId, callback);
    }

    /**
     * message is forwarded unchanged. The callback uses the same WARequestSendResult type as
     * sendRequest.
     */
    public static void inviteFriendUI(Activity activity, String platform, String message, WACallback<WARequestSendResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Invite Friend UI failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.inviteFriendUI(activity, message, callback);
    }

    /**
     * score stays a String and is not converted here; the callback is typed for an Integer.
     */
    public static void uploadScore(Activity activity, String platform, int sortType, String score, WACallback<Integer> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        // sortType and score are forwarded unchanged.
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Upload Score failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.uploadScore(activity, sortType, score, callback);
    }

    public static void queryRankFriend(Activity activity, String platform, int sortType, boolean isAll, WACallback<WARankResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        // sortType and isAll are forwarded unchanged.
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query Rank Friend failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.queryRankFriend(activity, sortType, isAll, callback);
    }

    /**
     * Same inputs as queryRankFriend, routed to queryGlobalRankList on the implementation.
     */
    public static void queryGlobalRankList(Activity activity, String platform, int sortType, boolean isAll, WACallback<WARankResult> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query Global Rank List failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.queryGlobalRankList(activity, sortType, isAll, callback);
    }

    /**
     * The UI variant forwards only sortType and uses an Integer callback instead of a
     * WARankResult.
     */
    public static void queryGlobalRankListUI(Activity activity, String platform, int sortType, WACallback<Integer> callback) {
        WAISocial social = WAComponentFactory.createComponent(platform, WAConstants.MODULE_SOCIAL);
        if (social == null) {
            if (callback != null) {
                callback.onError(400, "Platform \"" + platform + "\" not found module named \"SOC\"", null, null);
            }
            LogUtil.e(WAConstants.TAG, "Query Global Rank List UI failed: Platform \"" + platform + "\" not found");
            return;
        }

        social.queryGlobalRankListUI(activity, sortType, callback);
    }

    /**
     * Like getCurrChannel, this takes no platform; it reads the registry and notifies every social
     * component registered there.
     */
    public static void entryShareInit(Activity activity, Intent intent) {
        WASdkProperties sdkProperties = WASdkProperties.getInstance();
        Map<String, WAComponent> components = sdkProperties.getComponentsByModule(WAConstants.MODULE_SOCIAL);
        for (WAComponent component : components.values()) {
            // Each component is resolved with its own plaf and module values rather than the
            // module constant, so the lookup uses the same keys the component carries.
            WAISocial social = WAComponentFactory.createComponent(component.getPlaf(), component.getModule());
            // Components the factory does not resolve are skipped without a callback or a log
            // entry.
            if (social != null) {
                // Every resolved component receives the same Activity and Intent, in the map's
                // iteration order.
                social.entryShareInit(activity, intent);
            }
        }
    }
}
