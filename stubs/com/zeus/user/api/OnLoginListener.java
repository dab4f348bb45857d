/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.user.api;

import com.zeus.user.api.entity.UserInfo;

public interface OnLoginListener {
    void onLoginSuccess(UserInfo userInfo);

    void onLoginFailed(int errorCode, String message);
}
