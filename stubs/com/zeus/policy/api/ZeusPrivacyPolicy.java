/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.policy.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class ZeusPrivacyPolicy {
    private static final ZeusPrivacyPolicy INSTANCE = new ZeusPrivacyPolicy();

    public static ZeusPrivacyPolicy getInstance() { return INSTANCE; }

    public void showPrivacyPolicyDetail(Activity activity) {
        Log.i("Zeus", "showPrivacyPolicyDetail");
        new AlertDialog.Builder(activity).setTitle("Privacy policy").show();
    }

    public void showUserProtocolDetail(Activity activity) {
        Log.i("Zeus", "showUserProtocolDetail");
        new AlertDialog.Builder(activity).setTitle("User agreement").show();
    }
}
