/*
 * Declares the calls a channel's social component must answer: sharing, invites and requests,
 * friend queries, gifts and game requests, game sign-in and achievements, groups, and score
 * ranking. Every method returns void. All of them answer asynchronously through a WACallback typed
 * with a result model, except displayAchievement(Activity), openGroupPage and entryShareInit,
 * which take no callback and give the caller no answer.
 */
package com.wa.sdk.social;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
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

/**
 * A channel's social component, called by {@link WASocialProxy}.
 */
public interface WAISocial {

    /**
     * Besides the content, takes an enableAPI flag and an extraInfo string. The answer arrives as
     * a WAShareResult.
     */
    void share(Activity activity, WAShareContent content, boolean enableAPI, String extraInfo, WACallback<WAShareResult> callback);

    void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> callback);

    /**
     * Takes a long cursor with the activity; the answer arrives as a WAFriendsResult.
     */
    void queryInvitableFriends(Activity activity, long cursor, WACallback<WAFriendsResult> callback);

    /**
     * The short form takes only a title and a message. The long form adds an action type, an
     * object id and explicit recipients. Both put the callback before extraInfo, the reverse of
     * share's order.
     */
    void sendRequest(Activity activity, String title, String message, WACallback<WARequestSendResult> callback, String extraInfo);

    void sendRequest(Activity activity, String actionType, String title, String message, String objectId,
                     List<String> recipients, WACallback<WARequestSendResult> callback, String extraInfo);

    void gameInvite(Activity activity, String title, String message, List<String> recipients, WACallback<WAInviteResult> callback);

    /**
     * This method and inviteEventReward are the only social calls without an Activity; both answer
     * with a plain WAResult.
     */
    void createInviteRecord(String sentGid, Collection<String> recipients, WACallback<WAResult> callback);

    void inviteInstallReward(Activity activity, WACallback<WAResult> callback);

    void inviteEventReward(String gid, WACallback<WAResult> callback);

    void queryFriends(Activity activity, WACallback<WAFriendsResult> callback);

    /**
     * Takes a type string for the objects to fetch and answers with a WAFBGraphObjectResult.
     */
    void queryFBGraphObjects(Activity activity, String type, WACallback<WAFBGraphObjectResult> callback);

    /**
     * Send and ask take the same title, text, object id and recipients, and both answer with a
     * WAGiftingResult. The two query methods below answer with a WAFBGameRequestResult.
     */
    void fbSendGift(Activity activity, String title, String text, String objectId, List<String> recipients, WACallback<WAGiftingResult> callback);

    void fbAskForGift(Activity activity, String title, String text, String objectId, List<String> recipients, WACallback<WAGiftingResult> callback);

    void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback);

    void fbDeleteRequest(Activity activity, String objectId, WACallback<WAResult> callback);

    /**
     * signInGame and getPlayerInfo answer with a WAPlayer. The unlock, increase, set-steps and
     * reveal calls answer with a WAUpdateAchievementResult, and loadAchievements with a
     * WALoadAchievementResult.
     */
    void signInGame(Activity activity, WACallback<WAPlayer> callback);

    void getPlayerInfo(Activity activity, WACallback<WAPlayer> callback);

    void unlockAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void increaseAchievement(Activity activity, String achievementId, int incrementSteps, WACallback<WAUpdateAchievementResult> callback);

    /**
     * The one-argument form gives no answer; the overload below reports through a WACallback of
     * WAResult.
     */
    void displayAchievement(Activity activity);

    void displayAchievement(Activity activity, WACallback<WAResult> callback);

    void isGameSignedIn(Activity activity, WACallback<WAResult> callback);

    void setStepsAchievement(Activity activity, String achievementId, int numSteps, WACallback<WAUpdateAchievementResult> callback);

    void revealAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback);

    void loadAchievements(Activity activity, boolean forceReload, WACallback<WALoadAchievementResult> callback);

    /**
     * The group calls all take a language string. isCurrentUserGroupMember answers with a Boolean,
     * and openGroupPage takes no callback at all.
     */
    void getGroupByGid(Activity activity, String[] gids, String language, WACallback<WAGroupResult> callback);

    void getCurrentAppLinkedGroup(Activity activity, String language, WACallback<WAGroupResult> callback);

    void getCurrentUserGroup(Activity activity, String language, WACallback<WAGroupResult> callback);

    void isCurrentUserGroupMember(Activity activity, String gid, String language, WACallback<Boolean> callback);

    void joinGroup(Activity activity, String gid, String language, WACallback<WAResult> callback);

    void openGroupPage(Activity activity, String gid, String language);

    /**
     * This query and queryUserDetail answer with a plain String rather than a model type.
     */
    void queryInitInfoIntent(Activity activity, WACallback<String> callback);

    void queryUserDetail(Activity activity, String userId, WACallback<String> callback);

    void inviteFriendUI(Activity activity, String message, WACallback<WARequestSendResult> callback);

    /**
     * The score goes in as a String and the answer comes back as an Integer. The rank queries take
     * the same sortType, and the UI form also answers with an Integer.
     */
    void uploadScore(Activity activity, int sortType, String score, WACallback<Integer> callback);

    void queryRankFriend(Activity activity, int sortType, boolean isAll, WACallback<WARankResult> callback);

    void queryGlobalRankList(Activity activity, int sortType, boolean isAll, WACallback<WARankResult> callback);

    void queryGlobalRankListUI(Activity activity, int sortType, WACallback<Integer> callback);

    /**
     * Takes the Intent the activity received and reports nothing back.
     */
    void entryShareInit(Activity activity, Intent intent);
}
