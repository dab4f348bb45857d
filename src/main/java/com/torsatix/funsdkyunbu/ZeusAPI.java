/*
 * Forwards game calls to the Zeus reward-video, privacy-policy, ads-tracking and analytics
 * singletons, and turns reward-video events into JSON strings sent through the shared
 * IFunSDKCallBack. init must run first, because it stores the activity and callback that every
 * later load, show and dialog call reads, and it installs the single ad listener. Each forwarded
 * ad event becomes a JSON object with msgType 1011 and a name equal to the listener method's name.
 * Where the event supplies them, it also carries the platform ordinal or the error code and
 * message. Analytics helpers pass identifiers straight through, except trackCustomEventParams,
 * which first flattens a JSON object string into a map.
 */
package com.torsatix.funsdkyunbu;

import android.app.Activity;
import android.util.Log;

import com.torsatix.funsdkcommon.IFunSDKCallBack;
import com.torsatix.funsdkcommon.LogUtil;
import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.reward.IRewardVideoAdListener;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.policy.api.ZeusPrivacyPolicy;
import com.zeus.realname.api.ZeusRealNameCertification;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZeusAPI {
    private static String TAG = "ZeusSDKHelper >>";
    /**
     * Every forwarded ad event calls this without a null check, so init must have stored it before
     * the first event fires.
     */
    private static IFunSDKCallBack callBack;
    /**
     * Passed to load, loadAndShow and both privacy dialogs; it holds whatever activity the most
     * recent init supplied.
     */
    private static Activity currentActivity;

    public static String getOAID() {return ZeusPlatform.getInstance().getOaid();}

    public static int getUserAge() {return ZeusRealNameCertification.getInstance().getAge();}

    /**
     * Both fields are assigned before the listener is installed, so any event the listener
     * delivers finds callBack already set.
     */
    public static void init(Activity activity, IFunSDKCallBack callback) {
        currentActivity = activity;
        callBack = callback;

        initAdListner();
    }


    /**
     * Installs one anonymous listener on the reward-video singleton. The receiver tells events
     * apart only by the name field, since all of them share msgType 1011.
     */
    public static void initAdListner() {
        ZeusRewardVideoAd.getInstance().setAdListener(new IRewardVideoAdListener() {
            @Override
            public void onAdClick(AdPlatform platform, String posId) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdClick");
                    // The platform is sent as its enum ordinal: the first AdPlatform constant
                    // arrives as 0, the second as 1. The receiver's mapping therefore depends on
                    // the enum's declaration order. posId is not forwarded.
                    data.put("platform", platform.ordinal());

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdClose(AdPlatform platform, String posId) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdClose");
                    data.put("platform", platform.ordinal());

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdError(int errCode, String errorMessage) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdError");
                    // Error events carry code and message instead of a platform field.
                    data.put("code", errCode);
                    data.put("message", errorMessage);

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdLoaded() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdLoaded");

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdReward() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdReward");

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdRewardFailed() {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdRewardFailed");

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onAdShow(AdPlatform platform, String posId) {
                try {
                    JSONObject data = new JSONObject();
                    data.put("msgType", 1011);
                    data.put("name", "onAdShow");
                    data.put("platform", platform.ordinal());

                    callBack.invoke(data.toString());
                } catch (JSONException e) {
                    LogUtil.e("JSONObject",e);
                }
            }

            @Override
            public void onVideoPlayFinish() {
                Log.i("ZeusAPI", "Ad play finish!");
            }

            @Override
            public void onVideoPlayStart() {
                Log.i("ZeusAPI", "Ad play start!");
            }
        });
    }

    /* RewardAd */
    public static boolean isRewardAdLoaded() { return ZeusRewardVideoAd.getInstance().isReady(); }

    /**
     * Copies the top-level entries of a JSON object string into map; nested objects and arrays are
     * stored as org.json values, not converted. Example: {"a":1,"b":"x"} yields a→1 (an Integer)
     * and b→"x". Malformed input fails while parsing, before any put, so it is logged and map is
     * left as passed in.
     */
    private static void jsonToMap(String json, Map<String, Object> map) throws IOException {
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator<String> keys = jsonObject.keys();

            while(keys.hasNext()){
                String key = keys.next();
                Object object = jsonObject.get(key);
                map.put(key, object);
            }
        } catch (JSONException e) {
            Log.e("ZeusAPI", "new JSONObject Error: " + e.toString());
        }
    }

    /**
     * Only prefetches with the stored activity; showRewardAd below uses loadAndShow instead.
     */
    public static void loadRewardAd() { ZeusRewardVideoAd.getInstance().load(currentActivity); }

    public static void showPrivacyPolicyDetail() { ZeusPrivacyPolicy.getInstance().showPrivacyPolicyDetail(currentActivity); }

    /**
     * Returns true as soon as loadAndShow is requested. Whether the ad actually shows, fails or
     * rewards arrives later through the listener events.
     */
    public static boolean showRewardAd(String posId) {
        Log.i("ZeusAPI", "ShowAd: "+posId);
        ZeusRewardVideoAd.getInstance().loadAndShow(currentActivity, posId);
        return true;
    }

    public static void showUserProtocolDetail() { ZeusPrivacyPolicy.getInstance().showUserProtocolDetail(currentActivity); }

    public static void trackAdUIClick(String uiId) { ZeusAds.getInstance().gameUiClick(uiId); }

    public static void trackAdUIShow(String uiId) { ZeusAds.getInstance().gameUiShow(uiId); }

    /* ZeusAnalytics */
    public static void trackCustomEvent(String customId) {
        Log.i("ZeusAPI", "HandleCustomEvent, id: "+customId);
        ZeusAnalytics.getInstance().customEvent(customId);
    }

    /**
     * paramsJson is a JSON object string. If it fails to parse, jsonToMap logs
     * the error and customEventObject is still called, with an empty map.
     */
    public static void trackCustomEventParams(String customId, String paramsJson) {
        Log.i("ZeusAPI", "HandleCustomEventObjects, id: "+customId+"  param: "+paramsJson);

        Map<String, Object> param = new HashMap<String, Object>();
        try {
            jsonToMap(paramsJson, param);
            ZeusAnalytics.getInstance().customEventObject(customId, param);
        } catch (IOException e) {
            Log.e("ZeusAPI", "getCustomObjsMapByJson Error: " + e.toString());
        }
    }

    public static void trackLevelFailed(String levelId) { ZeusAnalytics.getInstance().onLevelFailed(levelId); }

    public static void trackLevelFinished(String levelId) { ZeusAnalytics.getInstance().onLevelFinish(levelId); }

    public static void trackLevelGiveUp(String levelId) { ZeusAnalytics.getInstance().onLevelGiveUp(levelId); }

    /**
     * onLevelStart always receives an empty string as its second argument.
     */
    public static void trackLevelStart(String levelId) { ZeusAnalytics.getInstance().onLevelStart(levelId, ""); }

    public static void trackLevelUnlock(String levelId) { ZeusAnalytics.getInstance().onUnlockLevel(levelId); }

    public static void trackUnlockStage(String stage) { ZeusAnalytics.getInstance().onUnlockStage(stage); }
}
