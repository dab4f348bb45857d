/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.user.api;

public interface OnLogoutListener {
    void onLogout();
}
