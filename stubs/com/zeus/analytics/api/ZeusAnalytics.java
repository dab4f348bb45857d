/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.analytics.api;

import android.util.Log;

import java.util.Map;

/** Records each event by logging it with its arguments. */
public class ZeusAnalytics {
    private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

    public static ZeusAnalytics getInstance() { return INSTANCE; }

    public void customEvent(String id) { Log.i("Zeus", "customEvent " + id); }

    public void customEventObject(String id, Map<String, Object> params) { Log.i("Zeus", "customEventObject " + id + " " + params); }

    public void onLevelStart(String levelId, String extra) { Log.i("Zeus", "onLevelStart " + levelId + " " + extra); }

    public void onLevelFinish(String levelId) { Log.i("Zeus", "onLevelFinish " + levelId); }

    public void onLevelFailed(String levelId) { Log.i("Zeus", "onLevelFailed " + levelId); }

    public void onLevelGiveUp(String levelId) { Log.i("Zeus", "onLevelGiveUp " + levelId); }

    public void onUnlockLevel(String levelId) { Log.i("Zeus", "onUnlockLevel " + levelId); }

    public void onUnlockStage(String stage) { Log.i("Zeus", "onUnlockStage " + stage); }
}
