package com.torsatix.funsdkcommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's SharedPreferences once and keeps them.
 */
public class SPUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
