/*
 * Carries the login result back to the game. It has setters only, so nothing in this class reads
 * the values back.
 */
package com.zx.sdk.miaoyue.bean;

/**
 * 登录成功返回给游戏的数据
 */
public class LoginBean {

    private String uid;
    private int code;
    private String username;
    private String sign;
    private String msg;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
