/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.realname.api;

import android.util.Log;

public class ZeusRealNameCertification {
    private static final ZeusRealNameCertification INSTANCE = new ZeusRealNameCertification();

    public static ZeusRealNameCertification getInstance() { return INSTANCE; }

    public int getAge() {
        Log.i("Zeus", "getAge");
        return Integer.getInteger("zeus.age", 0);
    }
}
