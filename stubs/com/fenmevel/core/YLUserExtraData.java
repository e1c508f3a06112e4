/*
 * Stores role data through setters only, with no getters; its sole output is toString, which
 * YLAPI.submitExtendData logs.
 */
package com.fenmevel.core;

/**
 * Stand-in for the channel SDK's role data record (the channel's data service is not rebuilt).
 */
public class YLUserExtraData {

    private int dataType;
    private String serverID;
    private String serverName;
    private String roleName;
    private int roleLevel;
    private String roleID;
    private String moneyNum;
    private long roleCreateTime;
    private int professionid;
    private String profession;
    private String gender;
    private int vip;
    private int guildroleid;
    private String guildrolename;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setProfessionid(int professionid) {
        this.professionid = professionid;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setGuildroleid(int guildroleid) {
        this.guildroleid = guildroleid;
    }

    public void setGuildrolename(String guildrolename) {
        this.guildrolename = guildrolename;
    }

    @Override
    public String toString() {
        return "YLUserExtraData{dataType=" + dataType + ", serverID='" + serverID + "', serverName='" + serverName
                + "', roleName='" + roleName + "', roleLevel=" + roleLevel + ", roleID='" + roleID
                + "', moneyNum='" + moneyNum + "', roleCreateTime=" + roleCreateTime + ", professionid="
                + professionid + ", profession='" + profession + "', gender='" + gender + "', vip=" + vip
                + ", guildroleid=" + guildroleid + ", guildrolename='" + guildrolename + "'}";
    }
}
