/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.core.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class ZeusPlatform {
    private static final ZeusPlatform INSTANCE = new ZeusPlatform();
    private static final String OAID = UUID.randomUUID().toString();
    private final Set<String> permissions = new LinkedHashSet<>();
    private Activity activity;

    public static ZeusPlatform getInstance() { return INSTANCE; }

    public void addPermission(String permission) {
        Log.i("Zeus", "addPermission " + permission);
        permissions.add(permission);
    }

    /** Keeps the activity and requests the permissions added before. */
    public void init(Activity activity) {
        Log.i("Zeus", "init " + permissions);
        this.activity = activity;
        if (!permissions.isEmpty()) {
            activity.requestPermissions(permissions.toArray(new String[0]), 1);
        }
    }

    public String getOaid() {
        Log.i("Zeus", "getOaid");
        return OAID;
    }

    public String getChannelName() {
        Log.i("Zeus", "getChannelName");
        return System.getProperty("zeus.channel", "");
    }

    public boolean getSwitchState(String key) {
        Log.i("Zeus", "getSwitchState " + key);
        return Boolean.getBoolean("zeus.switch." + key);
    }

    public void exitGame() {
        Log.i("Zeus", "exitGame");
        activity.finish();
    }

    public void showUserCenter(Activity activity) {
        Log.i("Zeus", "showUserCenter");
        new AlertDialog.Builder(activity).setTitle("User center").show();
    }

    public static class Lifecycle {
        public static void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.i("Zeus", "onActivityResult " + requestCode + " " + resultCode + " " + data);
        }

        public static void onConfigurationChanged(Configuration newConfig) { Log.i("Zeus", "onConfigurationChanged " + newConfig); }

        public static void onDestroy() { Log.i("Zeus", "onDestroy"); }

        public static void onNewIntent(Intent intent) { Log.i("Zeus", "onNewIntent " + intent); }

        public static void onPause() { Log.i("Zeus", "onPause"); }

        public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Log.i("Zeus", "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
        }

        public static void onRestart() { Log.i("Zeus", "onRestart"); }

        public static void onResume() { Log.i("Zeus", "onResume"); }

        public static void onStart() { Log.i("Zeus", "onStart"); }

        public static void onStop() { Log.i("Zeus", "onStop"); }
    }
}
