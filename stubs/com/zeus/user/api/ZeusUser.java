/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.user.api;

import android.app.Activity;
import android.util.Log;

import com.zeus.user.api.entity.ExtraPlayerInfo;
import com.zeus.user.api.entity.UserInfo;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** Signs in the account named by the system property zeus.user, guest when unset. */
public class ZeusUser {
    private static final ZeusUser INSTANCE = new ZeusUser();
    private UserInfo user;

    public static ZeusUser getInstance() { return INSTANCE; }

    public void login(Activity activity, OnLoginListener listener) {
        String name = System.getProperty("zeus.user", "guest");
        Log.i("Zeus", "login " + name);
        String id = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString();
        user = new UserInfo(name, id, UUID.randomUUID().toString());
        listener.onLoginSuccess(user);
    }

    public void logout(OnLogoutListener listener) {
        Log.i("Zeus", "logout");
        user = null;
        listener.onLogout();
    }

    public boolean isSupportBindAccount() {
        Log.i("Zeus", "isSupportBindAccount");
        return true;
    }

    public void bindAccount(Activity activity, OnLoginListener listener) {
        Log.i("Zeus", "bindAccount");
        if (user == null) {
            listener.onLoginFailed(-1, "not signed in");
        } else {
            listener.onLoginSuccess(user);
        }
    }

    public void submitPlayerInfo(ExtraPlayerInfo info) { Log.i("Zeus", "submitPlayerInfo " + info); }

    public void gameForum() { Log.i("Zeus", "gameForum"); }

    public void leisureGameSubject() { Log.i("Zeus", "leisureGameSubject"); }
}
