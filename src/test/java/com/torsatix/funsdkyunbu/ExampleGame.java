package com.torsatix.funsdkyunbu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the example game and makes a few of its calls. README gives the command; the
 * name keeps a plain mvn test from counting it as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    @Test
    public void play() {
        Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity.sdk.login();
        ZeusAPI.loadRewardAd();
        ZeusAPI.showRewardAd("level_end");
        GameActivity.sdk.pay("{\"price\":600,\"goodId\":\"gem_60\",\"productName\":\"60 gems\",\"orderNo\":\"order-1\"}");
    }
}
