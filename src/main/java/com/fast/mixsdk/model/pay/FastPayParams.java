/*
 * Mutable bean for one pay order: price, order id, server, role, product, vip and test flags, plus
 * a JSON extension. Every setter returns this, so a caller can chain all the fields in one
 * expression, and toString prints them all for logging.
 */
package com.fast.mixsdk.model.pay;

import org.json.JSONObject;

/**
 * 支付订单参数，extension 中带有支付回调地址 payback_url
 */
public class FastPayParams {

    /**
     * Whole-number price; this class does no unit conversion or rounding.
     */
    private int price;
    private String orderID;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String productId;
    private String productName;
    private int vip;
    /**
     * Stored as an int, not a boolean; nothing here limits it to 0 or 1.
     */
    private int istest;
    /**
     * Held by reference, and the getter returns the same object, so changes made through it show
     * up in this order and in toString.
     */
    private JSONObject extension;

    public int getPrice() {
        return price;
    }

    /**
     * Setters assign without checks: a negative price or a null string is accepted and kept as
     * given.
     */
    public FastPayParams setPrice(int price) {
        this.price = price;
        return this;
    }

    public String getOrderID() {
        return orderID;
    }

    public FastPayParams setOrderID(String orderID) {
        this.orderID = orderID;
        return this;
    }

    public String getServerId() {
        return serverId;
    }

    public FastPayParams setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public String getServerName() {
        return serverName;
    }

    public FastPayParams setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public String getRoleId() {
        return roleId;
    }

    public FastPayParams setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public String getRoleName() {
        return roleName;
    }

    public FastPayParams setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public FastPayParams setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public FastPayParams setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public FastPayParams setProductName(String productName) {
        this.productName = productName;
        return this;
    }

    public int getVip() {
        return vip;
    }

    public FastPayParams setVip(int vip) {
        this.vip = vip;
        return this;
    }

    public int getIstest() {
        return istest;
    }

    public FastPayParams setIstest(int istest) {
        this.istest = istest;
        return this;
    }

    public JSONObject getExtension() {
        return extension;
    }

    public FastPayParams setExtension(JSONObject extension) {
        this.extension = extension;
        return this;
    }

    /**
     * Includes every field, with extension as its JSON text, so the output can be long; a null
     * string field prints as null inside quotes.
     */
    @Override
    public String toString() {
        return "FastPayParams{" +
                "price=" + price +
                ", orderID='" + orderID + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel=" + roleLevel +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", vip=" + vip +
                ", istest=" + istest +
                ", extension=" + extension +
                '}';
    }
}
