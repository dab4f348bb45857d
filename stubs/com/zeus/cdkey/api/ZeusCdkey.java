/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.cdkey.api;

import android.util.Log;

/** A code's product id is the system property zeus.cdkey.<code>; any other code is refused. */
public class ZeusCdkey {
    private static final ZeusCdkey INSTANCE = new ZeusCdkey();

    public static ZeusCdkey getInstance() { return INSTANCE; }

    public void useCdKey(String code, String roleId, OnUseCdKeyListener listener) {
        Log.i("Zeus", "useCdKey " + code + " " + roleId);
        String productId = System.getProperty("zeus.cdkey." + code);
        if (productId == null) {
            listener.onFailed(-1, "unknown code");
        } else {
            listener.onSuccess(productId);
        }
    }
}
