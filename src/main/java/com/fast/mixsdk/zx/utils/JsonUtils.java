/*
 * Turns JSON text into the game-data and ad-report models, with a new Gson on each call; malformed
 * JSON throws because nothing here catches it.
 */
package com.fast.mixsdk.zx.utils;

import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.zx.request.AdJustData;
import com.google.gson.Gson;

public class JsonUtils {

    public static FastGameData parseLoadSetting(String json) {
        return new Gson().fromJson(json, FastGameData.class);
    }

    public static AdJustData parseAdJustData(String json) {
        return new Gson().fromJson(json, AdJustData.class);
    }
}
