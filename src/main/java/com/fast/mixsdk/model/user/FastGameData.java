/*
 * Holds one role's data sent with a game event, whose kind is one of the dataType codes 1 to 5
 * below. Most setters return this so calls can chain. Several accessors replace empty text with
 * placeholder values. Friends can be given either as ready JSON text or as a list that is
 * serialized when read. toString prints the raw fields, so it shows nulls where the getters would
 * show placeholders.
 */
package com.fast.mixsdk.model.user;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 角色的数据信息
 */
public class FastGameData {
  /**
   * 选择服务器
   */
  public static final int SELECT_SERVER = 1;
  /**
   * 创建角色
   */
  public static final int CREATE_ROLE = 2;
  /**
   * 登陆游戏
   */
  public static final int ENTER_GAME = 3;
  /**
   * 角色升级
   */
  public static final int LEVEL_UP = 4;
  /**
   * 退出游戏
   */
  public static final int EXIT_GAME = 5;

  /**
   * Event kind, one of SELECT_SERVER through EXIT_GAME; it stays 0 until setDataType is called.
   */
  private int dataType;
  private String roleId;
  private String roleLevel;
  private String roleName;
  private String serverId;
  private String gameServerId;
  private String serverName;
  private String vipLevel;
  private String createRoleTime;
  /**
   * moneyNum and power are primitives, so unset values read as 0 rather than null.
   */
  private long moneyNum;
  private long power;
  private String profession;
  private String professionId;
  /**
   * Raw friend JSON supplied by the caller; when non-empty it takes precedence over the friend
   * list in getJsonFriend.
   */
  private String JsonFriend;
  private ArrayList<Friend> friend;
  private String gender;
  private String partyId;
  private String partyName;
  private String partyRoleId;
  private String partyRoleName;

  //提交数据拓展字段
  private String extraInfo;

  public FastGameData() {
  }

  public String getCreateRoleTime() {
    return createRoleTime;
  }

  public int getDataType() {
    return dataType;
  }


  /**
   * Free-form extension text; like setCreateRoleTime, its setter returns void, so it cannot be
   * chained.
   */
  public String getExtraInfo() {
        return extraInfo;
    }

  public ArrayList<Friend> getFriend() {
    return friend;
  }

  public String getGameServerId() {
    return gameServerId;
  }

  public String getGender() {
    // A null or empty gender reads as "无"; partyName, partyRoleName and profession use the same
    // placeholder.
    return TextUtils.isEmpty(gender) ? "无" : gender;
  }

  public String getJsonFriend() {
    // Resolution order: a non-empty JsonFriend is returned unchanged. Otherwise a non-null list
    // becomes a JSON array of each friend's getJsonObject result. Otherwise the text "{}" is
    // returned.
    if (TextUtils.isEmpty(JsonFriend)) {
          if (friend != null) {
        JSONArray jsonArray = new JSONArray();
              for (Friend f : friend) {
                jsonArray.put(f.getJsonObject());
              }
        // An empty list yields "[]" but a null list yields "{}", so callers get different JSON
        // types for the two cases.
        return jsonArray.toString();
      } else {
          return "{}";
      }
    }
    return JsonFriend;
  }

  public long getMoneyNum() {
    return moneyNum;
  }

  public String getPartyId() {
    // Id-like fields fall back to "0" instead of "无"; partyRoleId and professionId do the same.
    return TextUtils.isEmpty(partyId) ? "0" : partyId;
  }

  public String getPartyName() {
        return TextUtils.isEmpty(partyName) ? "无" : partyName;
    }

  public String getPartyRoleId() {
    return TextUtils.isEmpty(partyRoleId) ? "0" : partyRoleId;
  }

  public String getPartyRoleName() {
    return TextUtils.isEmpty(partyRoleName) ? "无" : partyRoleName;
  }

  public long getPower() {
    return power;
  }

  public String getProfession() {
    return TextUtils.isEmpty(profession) ? "无" : profession;
  }

  public String getProfessionId() {
    return TextUtils.isEmpty(professionId) ? "0" : professionId;
  }

  /**
   * The role, server and level getters return the stored value as-is, possibly null.
   */
  public String getRoleId() {
        return roleId;
    }

  public String getRoleLevel() {
    return roleLevel;
  }

  public String getRoleName() {
        return roleName;
    }

  public String getServerId() {
        return serverId;
    }

  public String getServerName() {
        return serverName;
    }

  public String getVipLevel() {
    return vipLevel;
  }

  public void setCreateRoleTime(String createRoleTime) {
    this.createRoleTime = createRoleTime;
  }

  /**
   * Returns this so setters chain, for example new
   * FastGameData().setDataType(ENTER_GAME).setRoleId("r1").
   */
  public FastGameData setDataType(int dataType) {
    this.dataType = dataType;
    return this;
  }

  public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

  /**
   * Keeps a reference to the caller's list, so later changes to that list show up in
   * getJsonFriend.
   */
  public FastGameData setFriend(ArrayList<Friend> friend) {
    this.friend = friend;
    return this;
  }

  public FastGameData setGameServerId(String gameServerId) {
    this.gameServerId = gameServerId;
    return this;
  }

  public FastGameData setGender(String gender) {
    this.gender = gender;
    return this;
  }

  /**
   * A non-empty string here makes getJsonFriend ignore the friend list entirely.
   */
  public FastGameData setJsonFriend(String jsonFriend) {
    JsonFriend = jsonFriend;
    return this;
  }

  public FastGameData setMoneyNum(long moneyNum) {
    this.moneyNum = moneyNum;
    return this;
  }

  public FastGameData setPartyId(String partyId) {
    this.partyId = partyId;
    return this;
  }

  public FastGameData setPartyName(String partyName) {
    this.partyName = partyName;
    return this;
  }

  public FastGameData setPartyRoleId(String partyRoleId) {
    this.partyRoleId = partyRoleId;
    return this;
  }

  public FastGameData setPartyRoleName(String partyRoleName) {
    this.partyRoleName = partyRoleName;
    return this;
  }

  public FastGameData setPower(long power) {
    this.power = power;
    return this;
  }

  public FastGameData setProfession(String profession) {
    this.profession = profession;
    return this;
  }

  public FastGameData setProfessionId(String professionId) {
    this.professionId = professionId;
    return this;
  }

  public FastGameData setRoleId(String roleId) {
    this.roleId = roleId;
    return this;
  }

  public FastGameData setRoleLevel(String roleLevel) {
    this.roleLevel = roleLevel;
    return this;
  }

  public FastGameData setRoleName(String roleName) {
    this.roleName = roleName;
    return this;
  }

  public FastGameData setServerId(String serverId) {
    this.serverId = serverId;
    return this;
  }

  public FastGameData setServerName(String serverName) {
    this.serverName = serverName;
    return this;
  }

  public FastGameData setVipLevel(String vipLevel) {
    this.vipLevel = vipLevel;
    return this;
  }

  @Override
  public String toString() {
        // Prints fields directly, so an unset gender shows as null here while getGender returns
        // "无".
        return "FastGameData{" +
                "dataType=" + dataType +
                ", roleId='" + roleId + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverId='" + serverId + '\'' +
                ", gameServerId='" + gameServerId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", vipLevel='" + vipLevel + '\'' +
                ", createRoleTime='" + createRoleTime + '\'' +
                ", moneyNum=" + moneyNum +
                ", power=" + power +
                ", profession='" + profession + '\'' +
                ", professionId='" + professionId + '\'' +
                ", JsonFriend='" + JsonFriend + '\'' +
                ", friend=" + friend +
                ", gender='" + gender + '\'' +
                ", partyId='" + partyId + '\'' +
                ", partyName='" + partyName + '\'' +
                ", partyRoleId='" + partyRoleId + '\'' +
                ", partyRoleName='" + partyRoleName + '\'' +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }
}
