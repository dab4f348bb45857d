/*
 * Static helpers around one stored Context: showToast shows a short toast with whatever setContext
 * last stored, so setContext has to run first.
 */
package com.torsatix.funsdkcommon;

import android.content.Context;
import android.widget.Toast;

public class FunUtils {
    private static Context context;

    public static void setContext(Context ctx) { context = ctx; }

    public static void showToast(String text) { Toast.makeText(context, text, Toast.LENGTH_SHORT).show(); }

    public static boolean isStringEmpty(String str) { return str == null || str.isEmpty(); }
}
