/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.user.api.entity;

public class UserInfo {
    private final String userName;
    private final String userId;
    private final String token;

    public UserInfo(String userName, String userId, String token) {
        this.userName = userName;
        this.userId = userId;
        this.token = token;
    }

    public String getUserName() { return userName; }

    public String getUserId() { return userId; }

    public String getToken() { return token; }
}
