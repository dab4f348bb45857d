package com.torsatix.funsdkcommon;

/**
 * The game's side of the channel: every result of an adapter reaches the game as one JSON string.
 */
public interface IFunSDKCallBack {
    void invoke(String message);
}
