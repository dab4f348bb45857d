/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.cdkey.api;

public interface OnUseCdKeyListener {
    void onFailed(int errorCode, String message);

    void onSuccess(String productId);
}
