/*
 * Starts the example game in each test and then calls ZeusAPI's static methods, checking what
 * reaches the game as messages, which dialogs appear, and what is logged under the Zeus tag.
 * Reward video results are read from the game's received list; analytics and ad UI calls are read
 * from the log.
 */
package com.torsatix.funsdkyunbu;

import static com.torsatix.funsdkyunbu.ZeusSDKHelperTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The statics of ZeusAPI, called by the game after the example game has started the adapter. */
@RunWith(RobolectricTestRunner.class)
public class ZeusAPITest {
    private GameActivity game;

    @Before
    public void startGame() {
        // setup runs create, start and resume, so the adapter is started before any ZeusAPI call;
        // clearing the log right after drops start-up lines, so log("Zeus") sees only this test's
        // calls.
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        ShadowLog.clear();
    }

    @Test
    public void rewardVideoEventsReachTheGameByName() throws JSONException {
        ZeusAPI.loadRewardAd();
        assertTrue(ZeusAPI.isRewardAdLoaded());
        assertTrue(ZeusAPI.showRewardAd("level_end"));
        assertFalse(ZeusAPI.isRewardAdLoaded());
        // An empty position is expected to give one onAdError message with code -1 and no show.
        ZeusAPI.showRewardAd("");

        List<String> names = new ArrayList<>();
        for (String message : game.received) {
            JSONObject data = new JSONObject(message);
            assertEquals(1011, data.getInt("msgType"));
            names.add(data.getString("name"));
        }
        // Six messages: load gives one onAdLoaded; a show gives onAdLoaded, onAdShow, onAdReward
        // and onAdClose; and the empty position gives onAdError. Video play start and finish send
        // nothing to the game.
        assertEquals(Arrays.asList("onAdLoaded", "onAdLoaded", "onAdShow", "onAdReward", "onAdClose", "onAdError"), names);
        assertEquals(0, new JSONObject(game.received.get(2)).getInt("platform"));
        JSONObject error = new JSONObject(game.received.get(5));
        assertEquals(-1, error.getInt("code"));
        assertEquals("no ad position", error.getString("message"));
    }

    @Test
    public void policyDialogsShowOnTheGame() {
        ZeusAPI.showPrivacyPolicyDetail();
        assertEquals("Privacy policy", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ZeusAPI.showUserProtocolDetail();
        assertEquals("User agreement", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void adUiAndAnalyticsEventsReachTheSdk() {
        ZeusAPI.trackAdUIClick("shop");
        ZeusAPI.trackAdUIShow("shop");
        ZeusAPI.trackCustomEvent("open");
        ZeusAPI.trackCustomEventParams("buy", "not json");
        ZeusAPI.trackLevelStart("1");
        ZeusAPI.trackLevelFinished("1");
        ZeusAPI.trackLevelFailed("2");
        ZeusAPI.trackLevelGiveUp("3");
        ZeusAPI.trackLevelUnlock("4");
        ZeusAPI.trackUnlockStage("5");
        // The trailing space after "onLevelStart 1" shows trackLevelStart passes an empty extra,
        // and "buy {}" shows params that are not JSON arrive as an empty map.
        assertEquals(Arrays.asList("gameUiClick shop", "gameUiShow shop", "customEvent open", "customEventObject buy {}",
                "onLevelStart 1 ", "onLevelFinish 1", "onLevelFailed 2", "onLevelGiveUp 3", "onUnlockLevel 4", "onUnlockStage 5"),
                log("Zeus"));
    }

    @Test
    public void oaidStaysTheSameForTheProcess() {
        assertFalse(ZeusAPI.getOAID().isEmpty());
        assertEquals(ZeusAPI.getOAID(), ZeusAPI.getOAID());
    }
}
