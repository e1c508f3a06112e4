/*
 * Holds one ad-attribution report parsed from JSON: event type, amount, extra parameters as text
 * and a play flag.
 */
package com.fast.mixsdk.zx.request;

/**
 * AdJust 打点数据
 */
public class AdJustData {

    /**
     * There are no setters, so Gson fills these fields by reflection.
     */
    private String type;
    private double money;
    private String extraParams;
    private boolean play;

    public String getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public boolean isPlay() {
        return play;
    }
}
