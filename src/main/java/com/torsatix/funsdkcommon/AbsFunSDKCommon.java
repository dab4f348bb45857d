/*
 * Declares every call a game makes on a channel adapter: account actions, payment and code
 * exchange, analytics, platform queries, and one hook for each Activity lifecycle event the host
 * forwards. The game passes its IFunSDKCallBack to init, and later results come back through it.
 * Every method is abstract, so all behaviour comes from the subclass.
 */
package com.torsatix.funsdkcommon;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The hooks that the game calls on its one channel adapter. This holds that adapter once it is
 * constructed.
 */
public abstract class AbsFunSDKCommon {
    /**
     * Static, so the one adapter is reachable process-wide; nothing in this class assigns it, so
     * it stays null until a subclass does.
     */
    protected static AbsFunSDKCommon This;

    public abstract void bindAccount(int type, String index);

    public abstract void enterGame(String userID);

    public abstract void exchangeCode(String codeJson);

    public abstract void exit();

    public abstract String getPlatformInfoBy(String key);

    public abstract void init(Activity act, IFunSDKCallBack callBack);

    public abstract void login();

    public abstract void logout();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onBackPressed();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy();

    public abstract void onNewIntent(Intent intent);

    public abstract void onPause();

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void openUrl(String url);

    public abstract void pay(String payInfo);

    public abstract void payCash(String orderJson);

    public abstract boolean showAgreement(IFunSDKCallBack callback);

    public abstract void submitPlayerInfo(String json);

    public abstract void switchAccount();

    public abstract void trackEvent(int event, String data);

    public abstract void userCenter();
}
