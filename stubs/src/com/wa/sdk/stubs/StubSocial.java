/*
 * Stand-in for a channel SDK's social component (share, invites, friends, gifts, game sign-in,
 * achievements, groups, rankings). It talks to no social network and shows no UI: sign-in,
 * achievements, groups and scores live in this object for as long as it lives.
 */
package com.wa.sdk.stubs;

import android.app.Activity;
import android.content.Intent;

import com.wa.sdk.common.model.WACallback;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.WAISocial;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubSocial implements WAISocial {

    protected final String mWho;
    private final String mChannel;
    private boolean mSignedIn;
    /** achievement id -> "unlocked", "revealed" or its steps */
    private final Map<String, String> mAchievements = new LinkedHashMap<>();
    private final Set<String> mGroups = new LinkedHashSet<>();
    private final Map<Integer, List<Long>> mScores = new LinkedHashMap<>();

    protected StubSocial(String channel) {
        mChannel = channel;
        mWho = channel + " SOC";
    }

    @Override
    public void share(Activity activity, WAShareContent content, boolean enableAPI, String extraInfo, WACallback<WAShareResult> callback) {
        StubSupport.answer(callback, new WAShareResult(), mWho, "share", content, enableAPI, extraInfo);
    }

    @Override
    public void appInvite(Activity activity, String appLinkUrl, String previewImageUrl, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "appInvite", appLinkUrl, previewImageUrl);
    }

    @Override
    public void queryInvitableFriends(Activity activity, long cursor, WACallback<WAFriendsResult> callback) {
        StubSupport.answer(callback, new WAFriendsResult(), mWho, "queryInvitableFriends", cursor);
    }

    @Override
    public void sendRequest(Activity activity, String title, String message, WACallback<WARequestSendResult> callback, String extraInfo) {
        StubSupport.answer(callback, new WARequestSendResult(), mWho, "sendRequest", title, message, extraInfo);
    }

    @Override
    public void sendRequest(Activity activity, String actionType, String title, String message, String objectId,
                            List<String> recipients, WACallback<WARequestSendResult> callback, String extraInfo) {
        StubSupport.answer(callback, new WARequestSendResult(), mWho, "sendRequest", actionType, title, message,
                objectId, recipients, extraInfo);
    }

    @Override
    public void gameInvite(Activity activity, String title, String message, List<String> recipients, WACallback<WAInviteResult> callback) {
        StubSupport.answer(callback, new WAInviteResult(), mWho, "gameInvite", title, message, recipients);
    }

    @Override
    public void createInviteRecord(String sentGid, Collection<String> recipients, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "createInviteRecord", sentGid, recipients);
    }

    @Override
    public void inviteInstallReward(Activity activity, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "inviteInstallReward", activity);
    }

    @Override
    public void inviteEventReward(String gid, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "inviteEventReward", gid);
    }

    @Override
    public void queryFriends(Activity activity, WACallback<WAFriendsResult> callback) {
        StubSupport.answer(callback, new WAFriendsResult(), mWho, "queryFriends", activity);
    }

    @Override
    public void queryFBGraphObjects(Activity activity, String type, WACallback<WAFBGraphObjectResult> callback) {
        StubSupport.answer(callback, new WAFBGraphObjectResult(), mWho, "queryFBGraphObjects", type);
    }

    @Override
    public void fbSendGift(Activity activity, String title, String text, String objectId, List<String> recipients, WACallback<WAGiftingResult> callback) {
        StubSupport.answer(callback, new WAGiftingResult(), mWho, "fbSendGift", title, text, objectId, recipients);
    }

    @Override
    public void fbAskForGift(Activity activity, String title, String text, String objectId, List<String> recipients, WACallback<WAGiftingResult> callback) {
        StubSupport.answer(callback, new WAGiftingResult(), mWho, "fbAskForGift", title, text, objectId, recipients);
    }

    @Override
    public void fbQueryReceivedGifts(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        StubSupport.answer(callback, new WAFBGameRequestResult(), mWho, "fbQueryReceivedGifts", activity);
    }

    @Override
    public void fbQueryAskForGiftRequests(Activity activity, WACallback<WAFBGameRequestResult> callback) {
        StubSupport.answer(callback, new WAFBGameRequestResult(), mWho, "fbQueryAskForGiftRequests", activity);
    }

    @Override
    public void fbDeleteRequest(Activity activity, String objectId, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "fbDeleteRequest", objectId);
    }

    @Override
    public void signInGame(Activity activity, WACallback<WAPlayer> callback) {
        mSignedIn = true;
        StubSupport.answer(callback, new WAPlayer(), mWho, "signInGame", activity);
    }

    @Override
    public void getPlayerInfo(Activity activity, WACallback<WAPlayer> callback) {
        if (!mSignedIn) {
            StubSupport.fail(callback, 400, mWho, "getPlayerInfo", "not signed in");
            return;
        }
        StubSupport.answer(callback, new WAPlayer(), mWho, "getPlayerInfo", activity);
    }

    @Override
    public void isGameSignedIn(Activity activity, WACallback<WAResult> callback) {
        if (!mSignedIn) {
            StubSupport.fail(callback, 400, mWho, "isGameSignedIn", "not signed in");
            return;
        }
        StubSupport.answer(callback, new WAResult(), mWho, "isGameSignedIn", activity);
    }

    private int steps(String achievementId) {
        String state = mAchievements.get(achievementId);
        return state != null && state.matches("\\d+") ? Integer.parseInt(state) : 0;
    }

    @Override
    public void unlockAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        mAchievements.put(achievementId, "unlocked");
        StubSupport.answer(callback, new WAUpdateAchievementResult(), mWho, "unlockAchievement", achievementId);
    }

    @Override
    public void increaseAchievement(Activity activity, String achievementId, int incrementSteps, WACallback<WAUpdateAchievementResult> callback) {
        mAchievements.put(achievementId, String.valueOf(steps(achievementId) + incrementSteps));
        StubSupport.answer(callback, new WAUpdateAchievementResult(), mWho, "increaseAchievement", achievementId,
                mAchievements.get(achievementId));
    }

    @Override
    public void setStepsAchievement(Activity activity, String achievementId, int numSteps, WACallback<WAUpdateAchievementResult> callback) {
        mAchievements.put(achievementId, String.valueOf(numSteps));
        StubSupport.answer(callback, new WAUpdateAchievementResult(), mWho, "setStepsAchievement", achievementId, numSteps);
    }

    @Override
    public void revealAchievement(Activity activity, String achievementId, WACallback<WAUpdateAchievementResult> callback) {
        mAchievements.putIfAbsent(achievementId, "revealed");
        StubSupport.answer(callback, new WAUpdateAchievementResult(), mWho, "revealAchievement", achievementId,
                mAchievements.get(achievementId));
    }

    @Override
    public void loadAchievements(Activity activity, boolean forceReload, WACallback<WALoadAchievementResult> callback) {
        StubSupport.answer(callback, new WALoadAchievementResult(), mWho, "loadAchievements", forceReload, mAchievements);
    }

    @Override
    public void displayAchievement(Activity activity) {
        StubSupport.record(mWho, "displayAchievement", mAchievements);
    }

    @Override
    public void displayAchievement(Activity activity, WACallback<WAResult> callback) {
        StubSupport.answer(callback, new WAResult(), mWho, "displayAchievement", mAchievements);
    }

    @Override
    public void getGroupByGid(Activity activity, String[] gids, String language, WACallback<WAGroupResult> callback) {
        StubSupport.answer(callback, new WAGroupResult(), mWho, "getGroupByGid", gids, language);
    }

    @Override
    public void getCurrentAppLinkedGroup(Activity activity, String language, WACallback<WAGroupResult> callback) {
        StubSupport.answer(callback, new WAGroupResult(), mWho, "getCurrentAppLinkedGroup", activity.getPackageName(), language);
    }

    @Override
    public void getCurrentUserGroup(Activity activity, String language, WACallback<WAGroupResult> callback) {
        StubSupport.answer(callback, new WAGroupResult(), mWho, "getCurrentUserGroup", mGroups, language);
    }

    @Override
    public void isCurrentUserGroupMember(Activity activity, String gid, String language, WACallback<Boolean> callback) {
        StubSupport.answer(callback, mGroups.contains(gid), mWho, "isCurrentUserGroupMember", gid, language);
    }

    @Override
    public void joinGroup(Activity activity, String gid, String language, WACallback<WAResult> callback) {
        mGroups.add(gid);
        StubSupport.answer(callback, new WAResult(), mWho, "joinGroup", gid, language);
    }

    @Override
    public void openGroupPage(Activity activity, String gid, String language) {
        StubSupport.record(mWho, "openGroupPage", gid, language);
    }

    @Override
    public void queryInitInfoIntent(Activity activity, WACallback<String> callback) {
        String intent = activity.getIntent().toUri(0);
        StubSupport.answer(callback, intent, mWho, "queryInitInfoIntent", intent);
    }

    @Override
    public void queryUserDetail(Activity activity, String userId, WACallback<String> callback) {
        StubSupport.answer(callback, mChannel + ":" + userId, mWho, "queryUserDetail", userId);
    }

    @Override
    public void inviteFriendUI(Activity activity, String message, WACallback<WARequestSendResult> callback) {
        StubSupport.answer(callback, new WARequestSendResult(), mWho, "inviteFriendUI", message);
    }

    /**
     * Answers the score's rank among the scores uploaded for this sort type, 1 for the highest.
     */
    @Override
    public void uploadScore(Activity activity, int sortType, String score, WACallback<Integer> callback) {
        long value;
        try {
            value = Long.parseLong(score);
        } catch (NumberFormatException e) {
            StubSupport.fail(callback, 400, mWho, "uploadScore", "not a score: " + score);
            return;
        }
        List<Long> scores = mScores.computeIfAbsent(sortType, k -> new ArrayList<>());
        scores.add(value);
        int rank = 1;
        for (long other : scores) {
            if (other > value) {
                rank++;
            }
        }
        StubSupport.answer(callback, rank, mWho, "uploadScore", sortType, score);
    }

    @Override
    public void queryRankFriend(Activity activity, int sortType, boolean isAll, WACallback<WARankResult> callback) {
        StubSupport.answer(callback, new WARankResult(), mWho, "queryRankFriend", sortType, isAll, mScores.get(sortType));
    }

    @Override
    public void queryGlobalRankList(Activity activity, int sortType, boolean isAll, WACallback<WARankResult> callback) {
        StubSupport.answer(callback, new WARankResult(), mWho, "queryGlobalRankList", sortType, isAll, mScores.get(sortType));
    }

    @Override
    public void queryGlobalRankListUI(Activity activity, int sortType, WACallback<Integer> callback) {
        StubSupport.answer(callback, sortType, mWho, "queryGlobalRankListUI", sortType, mScores.get(sortType));
    }

    @Override
    public void entryShareInit(Activity activity, Intent intent) {
        StubSupport.record(mWho, "entryShareInit", intent);
    }
}
