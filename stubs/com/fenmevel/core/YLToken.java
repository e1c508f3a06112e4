/*
 * Immutable holder of the sign-in result; toString leaves out sign.
 */
package com.fenmevel.core;

/**
 * Stand-in for the channel SDK's sign-in token (the channel's sign-in service is not rebuilt).
 */
public class YLToken {

    private final int code;
    private final String userID;
    private final String username;
    private final String sign;
    private final String msg;

    public YLToken(int code, String userID, String username, String sign, String msg) {
        this.code = code;
        this.userID = userID;
        this.username = username;
        this.sign = sign;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "YLToken{code=" + code + ", userID='" + userID + "', username='" + username + "', msg='" + msg + "'}";
    }
}
