/* Stand-in for the Zeus SDK, for running this adapter here: no registry serves the real one. */
package com.zeus.user.api.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExtraPlayerInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setType(int type) { fields.put("type", type); }

    public void setCoinNum(int coinNum) { fields.put("coinNum", coinNum); }

    public void setRoleCreateTime(long roleCreateTime) { fields.put("roleCreateTime", roleCreateTime); }

    public void setRoleId(String roleId) { fields.put("roleId", roleId); }

    public void setRoleName(String roleName) { fields.put("roleName", roleName); }

    public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }

    public void setServerId(String serverId) { fields.put("serverId", serverId); }

    public void setServerName(String serverName) { fields.put("serverName", serverName); }

    public void setVip(String vip) { fields.put("vip", vip); }

    @Override
    public String toString() { return fields.toString(); }
}
