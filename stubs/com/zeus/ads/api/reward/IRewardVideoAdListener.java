/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.ads.api.reward;

import com.zeus.ads.api.plugin.AdPlatform;

public interface IRewardVideoAdListener {
    void onAdClick(AdPlatform platform, String posId);

    void onAdClose(AdPlatform platform, String posId);

    void onAdError(int errCode, String errorMessage);

    void onAdLoaded();

    void onAdReward();

    void onAdRewardFailed();

    void onAdShow(AdPlatform platform, String posId);

    void onVideoPlayFinish();

    void onVideoPlayStart();
}
