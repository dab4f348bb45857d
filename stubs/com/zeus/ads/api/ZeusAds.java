/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.ads.api;

import android.app.Activity;
import android.util.Log;

public class ZeusAds {
    private static final ZeusAds INSTANCE = new ZeusAds();

    public static ZeusAds getInstance() { return INSTANCE; }

    public void init(Activity activity) { Log.i("Zeus", "ZeusAds.init"); }

    public void gameUiClick(String uiId) { Log.i("Zeus", "gameUiClick " + uiId); }

    public void gameUiShow(String uiId) { Log.i("Zeus", "gameUiShow " + uiId); }
}
