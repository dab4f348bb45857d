/*
 * Starts the example game before each test and drives the one ZeusSDKHelper it holds. Each test
 * checks the JSON messages the game receives, what is logged under the Zeus and FunSDK tags, and
 * Robolectric's record of dialogs, toasts, permission requests and started activities. Platform
 * answers are steered through zeus.* system properties and, for paid orders, by installing
 * PaidZeusPay. Both are reset around each test so that one test's setup does not reach the next.
 */
package com.torsatix.funsdkyunbu;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;

import com.torsatix.funsdkcommon.LogUtil;
import com.zeus.pay.api.PaidZeusPay;
import com.zeus.pay.api.entity.PayOrderInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The hooks of ZeusSDKHelper, called as the example game calls them. */
@RunWith(RobolectricTestRunner.class)
public class ZeusSDKHelperTest {
    /**
     * Has no productCategory or payload, so the logged PayParams show the adapter's defaults,
     * shop_pack and an empty developerPayload; %s takes the orderNo.
     */
    private static final String PAY = "{\"price\":600,\"goodId\":\"gem_60\",\"productName\":\"60 gems\",\"orderNo\":\"%s\"}";

    private ActivityController<GameActivity> controller;
    private GameActivity game;
    private ZeusSDKHelper sdk;

    @Before
    public void startGame() {
        // System properties live for the whole JVM, so a channel, switch or code set by an earlier
        // test would otherwise still be read here.
        System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("zeus.")).forEach(System::clearProperty);
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // The same instance in every test, since GameActivity keeps it in a static field.
        sdk = GameActivity.sdk;
    }

    @After
    public void unpaid() {
        // Puts back the unpaid ZeusPay so an order installed by one test is not paid again in the
        // next.
        PaidZeusPay.uninstall();
    }

    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private JSONObject lastReceived() throws JSONException {
        return new JSONObject(game.received.get(game.received.size() - 1));
    }

    @Test
    public void startAsksStoragePermissionSetsUpPlatformThenAdsAndAllowsOneInstance() {
        // The permission is added before the platform init, so init requests it; ads start only
        // after that, and subList ignores any later lines.
        assertEquals(Arrays.asList("addPermission " + WRITE_EXTERNAL_STORAGE, "init [" + WRITE_EXTERNAL_STORAGE + "]",
                "ZeusAds.init", "setAdListener"), log("Zeus").subList(0, 4));
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, shadowOf(game).getLastRequestedPermission().requestedPermissions);
        // 3 is android.util.Log.DEBUG, below the default INFO.
        assertEquals(3, LogUtil.getLogLevel());
        // The helper from startGame already exists, so constructing a second one must throw.
        assertThrows(RuntimeException.class, ZeusSDKHelper::new);
    }

    @Test
    public void loginAndSwitchAccountSendTheSignedInUser() throws JSONException {
        System.setProperty("zeus.user", "alice");
        System.setProperty("zeus.age", "18");
        sdk.login();
        JSONObject first = lastReceived();
        sdk.switchAccount();
        JSONObject second = lastReceived();

        // One message each from login and switchAccount; both carry the same userId but a new
        // token.
        assertEquals(2, game.received.size());
        assertEquals(1001, second.getInt("msgType"));
        assertEquals("alice", second.getString("userName"));
        assertEquals(6, second.getInt("loginType"));
        assertEquals(18, second.getInt("age"));
        assertEquals(first.getString("userId"), second.getString("userId"));
        assertNotEquals(first.getString("token"), second.getString("token"));
    }

    @Test
    public void bindAccountFailsOnlyAfterLogout() {
        sdk.login();
        // While logged in, bindAccount is expected to log no onBindAccountLoginFailed; after
        // logout it must.
        sdk.bindAccount(0, "");
        assertFalse(log("FunSDK").stream().anyMatch(m -> m.contains("onBindAccountLoginFailed")));
        sdk.logout();
        sdk.bindAccount(0, "");
        assertTrue(log("FunSDK").stream().anyMatch(m -> m.contains("onBindAccountLoginFailed")));
    }

    @Test
    public void unpaidPayReachesZeusPayAndReportsFailure() throws JSONException {
        sdk.pay(String.format(PAY, "order-1"));
        // The order's fields map onto PayParams: goodId to productId, orderNo to orderId, and
        // productName to both name and desc, with price 600 in RMB_FEN.
        assertTrue(log("Zeus").contains("pay {price=600, unit=RMB_FEN, productId=gem_60, productName=60 gems, productDesc=60 gems,"
                + " productCategory=shop_pack, developerPayload=, orderId=order-1}"));
        JSONObject msg = lastReceived();
        assertEquals(1004, msg.getInt("msgType"));
        // The default ZeusPay fails with "unpaid", which comes back as status 1 with the game's
        // order id and that text.
        assertEquals(1, msg.getInt("status"));
        assertEquals("order-1", msg.getString("orderId"));
        assertEquals("unpaid", msg.getString("errorMessage"));
    }

    @Test
    public void payWithoutInputOrARequiredKeyNeverReachesZeusPay() {
        sdk.pay("");
        // No orderNo here; this input and the empty string must both stop before ZeusPay and send
        // the game nothing.
        sdk.pay("{\"price\":600,\"goodId\":\"gem_60\",\"productName\":\"60 gems\"}");
        assertFalse(log("Zeus").stream().anyMatch(m -> m.startsWith("pay ")));
        assertTrue(game.received.isEmpty());
    }

    @Test
    public void paidOrderIsReportedCompleteOnceByPayCash() throws JSONException {
        PaidZeusPay.install(new PayOrderInfo("order-2", "gem_60", "Z-2"));
        sdk.pay("{\"price\":600,\"goodId\":\"gem_60\",\"productName\":\"60 gems\",\"productCategory\":\"gift\",\"payload\":\"p\",\"orderNo\":\"order-2\"}");
        assertTrue(log("Zeus").stream().anyMatch(m -> m.endsWith("productCategory=gift, developerPayload=p, orderId=order-2}")));
        JSONObject msg = lastReceived();
        assertEquals(0, msg.getInt("status"));
        assertEquals("order-2", msg.getString("orderId"));
        // thirdOrderId is the zeusOrderId of the PayOrderInfo the platform returned.
        assertEquals("Z-2", msg.getString("thirdOrderId"));
        assertFalse(msg.has("isReorder"));

        sdk.payCash("{\"orderId\":\"order-2\"}");
        sdk.payCash("{\"orderId\":\"order-2\"}");
        // The first payCash reports the order complete once; the second is expected to log the
        // HandlePaySuccess failure instead of reporting again.
        assertEquals(1, Collections.frequency(log("Zeus"), "reportOrderComplete order-2 false"));
        assertTrue(log("FunSDK").contains("ZeusSDKHelper >>HandlePaySuccess failed with orderId: order-2"));
    }

    @Test
    public void orderRecoveredByEnterGameIsCompletedWithTheIdTheGameWasTold() throws JSONException {
        PaidZeusPay.install(new PayOrderInfo("order-3", "gem_60", "Z-3"));
        sdk.pay(String.format(PAY, "order-3"));
        // Paid but never completed, so PaidZeusPay still holds order-3 when the game enters.
        game.received.clear();

        sdk.enterGame("u1");
        JSONObject msg = lastReceived();
        assertEquals(0, msg.getInt("status"));
        // enterGame re-sends a held order as a success marked isReorder.
        assertTrue(msg.getBoolean("isReorder"));
        sdk.payCash(new JSONObject().put("orderId", msg.getString("orderId")).toString());
        assertTrue(log("Zeus").contains("reportOrderComplete order-3 false"));
        sdk.enterGame("u1");
        // After payCash completed the order, a second enterGame is expected to send no further
        // message.
        assertEquals(1, game.received.size());
    }

    @Test
    public void exchangeCodeDeliversAKnownCodeAndToastsAnUnknownOne() throws JSONException {
        System.setProperty("zeus.cdkey.GIFT", "gem_10");
        sdk.exchangeCode("{\"code\":\"GIFT\",\"roleId\":\"r1\"}");
        JSONObject msg = lastReceived();
        assertEquals(1004, msg.getInt("msgType"));
        assertEquals(0, msg.getInt("status"));
        assertEquals("gem_10", msg.getString("productId"));
        // A known code sends a success message with the code's product id and shows no toast; an
        // unknown code shows the toast asserted below.
        assertNull(ShadowToast.getLatestToast());
        sdk.exchangeCode("{\"code\":\"NOPE\",\"roleId\":\"r1\"}");
        assertEquals("错误的兑换码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitPlayerInfoFillsAbsentKeysWithZero() {
        sdk.submitPlayerInfo("{\"type\":1,\"playerId\":12345,\"playerName\":\"Ann\",\"serverName\":\"S1\"}");
        // Absent keys such as coinNum and roleLevel become 0; playerId and playerName are logged
        // as roleId and roleName.
        assertTrue(log("Zeus").contains("submitPlayerInfo {type=1, coinNum=0, roleCreateTime=0, roleId=12345, roleName=Ann,"
                + " roleLevel=0, serverId=0, serverName=S1, vip=0}"));
    }

    @Test
    public void platformInfoResolvesChannelsSwitchesAndUnknownKeys() {
        // With no properties set, these are the built-in values: a switch reads false and an
        // unknown key gives an empty string. Setting zeus.channel and zeus.switch.ad_open then
        // changes the sub channel and yunbu_ad_open.
        assertEquals("AD_YUNBU", sdk.getPlatformInfoBy("FUN_GAME_CHANNEL"));
        assertEquals("AD_YUBUN", sdk.getPlatformInfoBy("FUN_GAME_SUB_CHANNEL"));
        assertEquals("1", sdk.getPlatformInfoBy("FUN_GAME_3RD_TYPE"));
        assertEquals("false", sdk.getPlatformInfoBy("yunbu_ad_open"));
        assertEquals("", sdk.getPlatformInfoBy("no_such_string"));
        System.setProperty("zeus.channel", "store");
        System.setProperty("zeus.switch.ad_open", "true");
        assertEquals("store", sdk.getPlatformInfoBy("FUN_GAME_SUB_CHANNEL"));
        assertEquals("true", sdk.getPlatformInfoBy("yunbu_ad_open"));
    }

    @Test
    public void backPressIsLeftToTheGame() throws JSONException {
        game.onBackPressed();
        // Back press is expected to reach the game as one message with msgType 1020 while the
        // activity keeps running.
        assertEquals(1020, lastReceived().getInt("msgType"));
        assertFalse(game.isFinishing());
    }

    @Test
    public void lifecycleReachesThePlatformAndDestroyDropsTheRewardVideo() {
        ZeusAPI.loadRewardAd();
        game.onActivityResult(1, 0, null);
        game.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE}, new int[] {0});
        game.onConfigurationChanged(new Configuration());
        // Drives newIntent, pause, stop, restart, start, stop and destroy, so each forwarded hook
        // is logged at least once; the first word of each Zeus line names the hook.
        controller.newIntent(new Intent()).pause().stop().restart().start().stop().destroy();

        List<String> hooks = log("Zeus").stream().map(m -> m.split(" ")[0]).collect(Collectors.toList());
        assertTrue(hooks.containsAll(Arrays.asList("onStart", "onResume", "onActivityResult", "onRequestPermissionsResult",
                "onConfigurationChanged", "onNewIntent", "onPause", "onStop", "onRestart", "onDestroy", "destroy")));
        // destroy is expected to destroy the reward video too, so the ad loaded at the start no
        // longer reports loaded.
        assertFalse(ZeusAPI.isRewardAdLoaded());
    }

    @Test
    public void userCenterForumsAndExitReachThePlatform() {
        sdk.userCenter();
        assertEquals("User center", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ZeusSDKHelper.GameForum();
        ZeusSDKHelper.LeisureGameSubject();
        assertTrue(log("Zeus").containsAll(Arrays.asList("gameForum", "leisureGameSubject")));
        sdk.exit();
        assertTrue(game.isFinishing());
    }

    @Test
    public void openUrlViewsTheLinkAndTrackEventReachesAnalytics() {
        sdk.openUrl("https://example.com/news");
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/news", started.getDataString());
        sdk.trackEvent(7, "{\"a\":1}");
        // The int event becomes the id and the JSON data a map, logged as {a=1}.
        assertTrue(log("Zeus").contains("customEventObject 7 {a=1}"));
        assertFalse(sdk.showAgreement(game));
    }
}
