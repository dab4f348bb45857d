/*
 * Plays the host: onCreate gives this activity to the adapter both as its Activity and as its
 * IFunSDKCallBack. Each lifecycle override except onBackPressed calls super first and then the
 * adapter's matching hook. Whatever the adapter sends comes in through invoke, which prints it and
 * appends it to received for tests to read.
 */
package com.torsatix.funsdkyunbu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torsatix.funsdkcommon.IFunSDKCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * The example game: it does the host's part and no more. It creates the one ZeusSDKHelper,
 * starts it, forwards its lifecycle to it, and prints and keeps every message it receives.
 */
public class GameActivity extends Activity implements IFunSDKCallBack {
    /** A second ZeusSDKHelper throws, so the one made here is kept for the process. */
    static ZeusSDKHelper sdk;
    /**
     * Messages in arrival order; tests read the last one, count them, or clear the list to watch
     * only what follows.
     */
    final List<String> received = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new activity in the same process reuses the existing adapter instead of constructing
        // another.
        if (sdk == null) {
            sdk = new ZeusSDKHelper();
        }
        // onCreate is called before init, and both run for every new activity, so a reused adapter
        // is handed the newest one.
        sdk.onCreate(this);
        sdk.init(this, this);
    }

    @Override
    public void invoke(String message) {
        System.out.println("game received: " + message);
        received.add(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity does not finish by itself; what happens on back is
        // left to the adapter.
        sdk.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        sdk.onConfigurationChanged(newConfig);
    }
}
