/*
 * Tests WASocialProxy against stub SOC components for WINGA, FACEBOOK and GOOGLE, and against VK,
 * which has none. Most calls are checked through the captured message, the stub line "CHANNEL SOC
 * method [args]", which shows which channel got the call and in what argument order. Achievement,
 * group and score state is kept by the stubs across calls within a test, so later answers depend
 * on earlier ones. Every VK call is expected to answer 400 without reaching a stub.
 */
package com.wa.sdk.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wa.sdk.ProxyTestBase;
import com.wa.sdk.common.model.WAResult;
import com.wa.sdk.social.model.WAFBGameRequestResult;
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

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class WASocialProxyTest extends ProxyTestBase {

    /**
     * The shared recipient list shows up as "[f1, f2]" in stub lines.
     */
    private static final List<String> FRIENDS = Arrays.asList("f1", "f2");

    @Test
    public void channelsFromTheRegisteredSocialComponents() throws Exception {
        // FACEBOOK has a SOC component and QIHU360 does not.
        assertTrue(WASocialProxy.isAvailable("FACEBOOK"));
        assertFalse(WASocialProxy.isAvailable("QIHU360"));
        // With every component registered, the current channel is not WINGA. It becomes WINGA only
        // when WINGA.SOC is the sole component, and it is empty when nothing is registered.
        assertFalse(WASocialProxy.getCurrChannel().equals("WINGA"));
        registerOnly("WINGA.SOC");
        assertEquals("WINGA", WASocialProxy.getCurrChannel());
        registerOnly();
        assertEquals("", WASocialProxy.getCurrChannel());
    }

    @Test
    public void shareToAPlatform() {
        WAShareContent content = new WAShareContent();
        Answer<WAShareResult> share = new Answer<>();
        // The overload with the boolean passes it through; the shorter overload sends false in its
        // place.
        WASocialProxy.share(activity, "FACEBOOK", content, true, "api", share);
        assertEquals("FACEBOOK SOC share [" + content + ", true, api]", share.message);
        WASocialProxy.share(activity, "WINGA", content, "plain", share);
        assertEquals("WINGA SOC share [" + content + ", false, plain]", share.message);
        // VK has no SOC component, so the answer is 400 with a message quoting both the platform
        // and the module.
        WASocialProxy.share(activity, "VK", content, "plain", share);
        assertEquals(400, share.code);
        assertEquals("Platform \"VK\" not found module named \"SOC\"", share.message);

        Intent intent = new Intent("shared");
        // entryShareInit is not tied to a channel and reaches every SOC component with the intent.
        WASocialProxy.entryShareInit(activity, intent);
        String log = stubLog().toString();
        for (String channel : new String[]{"WINGA", "FACEBOOK", "GOOGLE"}) {
            assertTrue(channel, log.contains(channel + " SOC entryShareInit [" + intent + "]"));
        }
    }

    @Test
    public void invites() {
        Answer<WAResult> result = new Answer<>();
        WASocialProxy.appInvite(activity, "FACEBOOK", "app://link", "img://preview", result);
        assertEquals("FACEBOOK SOC appInvite [app://link, img://preview]", result.message);
        Answer<WAFriendsResult> friends = new Answer<>();
        WASocialProxy.queryInvitableFriends(activity, "FACEBOOK", 30L, friends);
        assertEquals("FACEBOOK SOC queryInvitableFriends [30]", friends.message);
        Answer<WARequestSendResult> request = new Answer<>();
        // The trailing extra data is listed last in the stub line.
        WASocialProxy.sendRequest(activity, "FACEBOOK", "t", "m", request, "x");
        assertEquals("FACEBOOK SOC sendRequest [t, m, x]", request.message);
        // The longer overload adds a request type, an object id and the recipients, and the stub
        // keeps them in call order.
        WASocialProxy.sendRequest(activity, "GOOGLE", "GIFT_SEND", "t", "m", "o1", FRIENDS, request, "x");
        assertEquals("GOOGLE SOC sendRequest [GIFT_SEND, t, m, o1, [f1, f2], x]", request.message);
        Answer<WAInviteResult> invite = new Answer<>();
        WASocialProxy.gameInvite(activity, "FACEBOOK", "t", "m", FRIENDS, invite);
        assertEquals("FACEBOOK SOC gameInvite [t, m, [f1, f2]]", invite.message);
        WASocialProxy.inviteFriendUI(activity, "WINGA", "join", request);
        assertEquals("WINGA SOC inviteFriendUI [join]", request.message);
        WASocialProxy.createInviteRecord(activity, "FACEBOOK", "g1", FRIENDS, result);
        assertEquals("FACEBOOK SOC createInviteRecord [g1, [f1, f2]]", result.message);
        // Overloads without an activity reach the same stub methods with the same argument order.
        WASocialProxy.createInviteRecord("GOOGLE", "g2", FRIENDS, result);
        assertEquals("GOOGLE SOC createInviteRecord [g2, [f1, f2]]", result.message);
        WASocialProxy.inviteInstallReward(activity, "FACEBOOK", result);
        assertEquals("FACEBOOK SOC inviteInstallReward [" + activity + "]", result.message);
        WASocialProxy.inviteEventReward(activity, "FACEBOOK", "e1", result);
        assertEquals("FACEBOOK SOC inviteEventReward [e1]", result.message);
        WASocialProxy.inviteEventReward("GOOGLE", "e2", result);
        assertEquals("GOOGLE SOC inviteEventReward [e2]", result.message);
    }

    @Test
    public void friendsAndProfiles() {
        Answer<WAFriendsResult> friends = new Answer<>();
        WASocialProxy.queryFriends(activity, "FACEBOOK", friends);
        assertEquals(200, friends.code);
        Answer<String> detail = new Answer<>();
        WASocialProxy.queryUserDetail(activity, "GOOGLE", "p9", detail);
        // The detail stub answers "CHANNEL:id", so "GOOGLE:p9" shows both the channel and the
        // player id arrived.
        assertEquals("GOOGLE:p9", detail.result);
        Answer<String> intent = new Answer<>();
        WASocialProxy.queryInitInfoIntent(activity, "WINGA", intent);
        // The init-info call answers with the activity's own intent in toUri(0) form.
        assertEquals(activity.getIntent().toUri(0), intent.result);

        WASocialProxy.queryUserDetail(activity, "VK", "p9", detail);
        assertEquals(400, detail.code);
        WASocialProxy.queryFriends(activity, "VK", friends);
        assertEquals(400, friends.code);
    }

    @Test
    public void facebookGraphAndGifts() {
        Answer<com.wa.sdk.social.model.WAFBGraphObjectResult> graph = new Answer<>();
        // The FB-prefixed calls take no channel and always go to the FACEBOOK component.
        WASocialProxy.queryFBGraphObjects(activity, "gift", graph);
        assertEquals("FACEBOOK SOC queryFBGraphObjects [gift]", graph.message);
        Answer<WAGiftingResult> gift = new Answer<>();
        WASocialProxy.fbSendGift(activity, "t", "x", "o1", FRIENDS, gift);
        assertEquals("FACEBOOK SOC fbSendGift [t, x, o1, [f1, f2]]", gift.message);
        WASocialProxy.fbAskForGift(activity, "t", "x", "o2", FRIENDS, gift);
        assertEquals("FACEBOOK SOC fbAskForGift [t, x, o2, [f1, f2]]", gift.message);
        Answer<WAFBGameRequestResult> requests = new Answer<>();
        WASocialProxy.fbQueryReceivedGifts(activity, requests);
        // Only the prefix is checked for the two gift queries, which take no arguments beyond the
        // callback.
        assertTrue(requests.message.startsWith("FACEBOOK SOC fbQueryReceivedGifts"));
        WASocialProxy.fbQueryAskForGiftRequests(activity, requests);
        assertTrue(requests.message.startsWith("FACEBOOK SOC fbQueryAskForGiftRequests"));
        Answer<WAResult> delete = new Answer<>();
        WASocialProxy.fbDeleteRequest(activity, "r1", delete);
        assertEquals("FACEBOOK SOC fbDeleteRequest [r1]", delete.message);
    }

    @Test
    public void gameSignIn() {
        Answer<WAResult> signedIn = new Answer<>();
        Answer<WAPlayer> player = new Answer<>();
        WASocialProxy.signInGame(activity, "FACEBOOK", player);
        assertEquals(200, player.code);
        WASocialProxy.isGameSignedIn(activity, "FACEBOOK", signedIn);
        assertEquals(200, signedIn.code);
        WASocialProxy.getPlayerInfo(activity, "FACEBOOK", player);
        assertTrue(player.message.startsWith("FACEBOOK SOC getPlayerInfo"));

        WASocialProxy.isGameSignedIn(activity, "VK", signedIn);
        assertEquals(400, signedIn.code);
        WASocialProxy.signInGame(activity, "VK", player);
        assertEquals("Platform \"VK\" not found module named \"SOC\"", player.message);
    }

    @Test
    public void achievements() {
        Answer<WAUpdateAchievementResult> update = new Answer<>();
        // Achievement state builds up in the WINGA stub. Increasing a2 by 2 and then 3 gives 5,
        // and setting steps gives a3 = 7. Revealing the already unlocked a1 leaves it unlocked,
        // while a4 becomes revealed.
        WASocialProxy.unlockAchievement(activity, "WINGA", "a1", update);
        WASocialProxy.increaseAchievement(activity, "WINGA", "a2", 2, update);
        WASocialProxy.increaseAchievement(activity, "WINGA", "a2", 3, update);
        WASocialProxy.setStepsAchievement(activity, "WINGA", "a3", 7, update);
        WASocialProxy.revealAchievement(activity, "WINGA", "a1", update);
        WASocialProxy.revealAchievement(activity, "WINGA", "a4", update);
        Answer<WALoadAchievementResult> load = new Answer<>();
        WASocialProxy.loadAchievements(activity, "WINGA", true, load);
        assertTrue(load.message, load.message.contains("{a1=unlocked, a2=5, a3=7, a4=revealed}"));
        // Without a callback, displayAchievement logs the state map; the callback overload answers
        // 200.
        WASocialProxy.displayAchievement(activity, "WINGA");
        assertTrue(lastStubLine().startsWith("WINGA SOC displayAchievement [{a1=unlocked"));
        Answer<WAResult> display = new Answer<>();
        WASocialProxy.displayAchievement(activity, "WINGA", display);
        assertEquals(200, display.code);

        WASocialProxy.unlockAchievement(activity, "VK", "a1", update);
        assertEquals(400, update.code);
        WASocialProxy.displayAchievement(activity, "VK", display);
        assertEquals(400, display.code);
    }

    @Test
    public void groups() {
        Answer<Boolean> member = new Answer<>();
        // Membership reads false before joinGroup and true after, because the GOOGLE stub
        // remembers joined groups per user.
        WASocialProxy.isCurrentUserGroupMember(activity, "GOOGLE", "g7", "en", member);
        assertEquals(Boolean.FALSE, member.result);
        Answer<WAResult> join = new Answer<>();
        WASocialProxy.joinGroup(activity, "GOOGLE", "g7", "en", join);
        WASocialProxy.isCurrentUserGroupMember(activity, "GOOGLE", "g7", "en", member);
        assertEquals(Boolean.TRUE, member.result);

        Answer<WAGroupResult> group = new Answer<>();
        WASocialProxy.getCurrentUserGroup(activity, "GOOGLE", "en", group);
        // The current group call lists the joined groups, here only g7, with the language.
        assertEquals("GOOGLE SOC getCurrentUserGroup [[g7], en]", group.message);
        WASocialProxy.getGroupByGid(activity, "GOOGLE", new String[]{"g1", "g2"}, "de", group);
        assertEquals("GOOGLE SOC getGroupByGid [[g1, g2], de]", group.message);
        WASocialProxy.getCurrentAppLinkedGroup(activity, "GOOGLE", "fr", group);
        // The linked-group call passes the app's package name in place of a group id.
        assertEquals("GOOGLE SOC getCurrentAppLinkedGroup [" + activity.getPackageName() + ", fr]", group.message);
        WASocialProxy.openGroupPage(activity, "GOOGLE", "g7", "en");
        assertEquals("GOOGLE SOC openGroupPage [g7, en]", lastStubLine());

        WASocialProxy.joinGroup(activity, "VK", "g7", "en", join);
        assertEquals(400, join.code);
    }

    @Test
    public void rankings() {
        Answer<Integer> rank = new Answer<>();
        // uploadScore answers the new score's rank on board 4, highest score first. 100 alone
        // ranks 1, then 300 ranks 1, then 200 ranks 2 behind 300.
        WASocialProxy.uploadScore(activity, "FACEBOOK", 4, "100", rank);
        WASocialProxy.uploadScore(activity, "FACEBOOK", 4, "300", rank);
        assertEquals(Integer.valueOf(1), rank.result);
        WASocialProxy.uploadScore(activity, "FACEBOOK", 4, "200", rank);
        assertEquals(Integer.valueOf(2), rank.result);

        Answer<WARankResult> list = new Answer<>();
        WASocialProxy.queryRankFriend(activity, "FACEBOOK", 4, false, list);
        // The rank queries list the board's scores in upload order, not sorted.
        assertEquals("FACEBOOK SOC queryRankFriend [4, false, [100, 300, 200]]", list.message);
        WASocialProxy.queryGlobalRankList(activity, "FACEBOOK", 4, true, list);
        assertEquals("FACEBOOK SOC queryGlobalRankList [4, true, [100, 300, 200]]", list.message);
        WASocialProxy.queryGlobalRankListUI(activity, "FACEBOOK", 4, rank);
        assertEquals(Integer.valueOf(4), rank.result);
    }
}
