/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.ads.api.reward;

import android.app.Activity;
import android.util.Log;

import com.zeus.ads.api.plugin.AdPlatform;

/** Loads at once and plays a whole video at once: every show ends rewarded and closed. */
public class ZeusRewardVideoAd {
    private static final ZeusRewardVideoAd INSTANCE = new ZeusRewardVideoAd();
    private IRewardVideoAdListener listener;
    private boolean ready;

    public static ZeusRewardVideoAd getInstance() { return INSTANCE; }

    public void setAdListener(IRewardVideoAdListener listener) {
        Log.i("Zeus", "setAdListener");
        this.listener = listener;
    }

    public void load(Activity activity) {
        Log.i("Zeus", "load");
        ready = true;
        listener.onAdLoaded();
    }

    public boolean isReady() {
        Log.i("Zeus", "isReady");
        return ready;
    }

    public void loadAndShow(Activity activity, String posId) {
        Log.i("Zeus", "loadAndShow " + posId);
        ready = false;
        if (posId == null || posId.isEmpty()) {
            listener.onAdError(-1, "no ad position");
            return;
        }
        AdPlatform platform = AdPlatform.values()[0];
        listener.onAdLoaded();
        listener.onAdShow(platform, posId);
        listener.onVideoPlayStart();
        listener.onVideoPlayFinish();
        listener.onAdReward();
        listener.onAdClose(platform, posId);
    }

    public void destroy() {
        Log.i("Zeus", "destroy");
        listener = null;
        ready = false;
    }
}
