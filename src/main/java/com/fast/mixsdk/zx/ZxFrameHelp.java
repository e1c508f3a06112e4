/*
 * Routes JSON requests to FastMixSDK by their methodName and builds the reply for a system
 * language query. dispatch reads methodName, eventId and param from one JSON object. param is
 * itself a JSON string that some branches parse again. sendSystemLangCode reports the default
 * Locale back through FastMixSDK.onResult, tagged with the eventId.
 */
package com.fast.mixsdk.zx;

import com.fast.mixsdk.FastCode;
import com.fast.mixsdk.FastMixSDK;
import com.fast.mixsdk.model.user.FastGameData;
import com.fast.mixsdk.utils.Logger;
import com.fast.mixsdk.zx.request.AdJustData;
import com.fast.mixsdk.zx.utils.JsonUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ZxFrameHelp {
    private static final String getSystemLangCode = "getSystemLangCode";
    private static final String showAccountSettingView = "showAccountSettingView";
    private static final String report = "report";

    /**
     * 根据 methodName 分发调用相关接口
     */
    public static void dispatch(String json) {
        try {
            JSONObject jsonData = new JSONObject(json);
            // The opt getters do not throw on missing keys: a missing methodName gives an empty
            // string, which matches no branch, and a missing eventId gives 0.
            String methodName = jsonData.optString("methodName");
            int eventId = jsonData.optInt("eventId");
            String param = jsonData.optString("param");
            if (methodName.equals(getSystemLangCode)) {
                FastMixSDK.getInstance().systemLangCode(eventId);
            } else if (methodName.equals(showAccountSettingView)) {
                FastGameData gameData = JsonUtils.parseLoadSetting(param);
                FastMixSDK.getInstance().showAccountSettingView(gameData);
            } else if (methodName.equals(report)) {
                // The report param holds a target number and a nested data string; only target 1
                // is handled, and other targets are ignored.
                JSONObject reportJson = new JSONObject(param);
                int target = reportJson.optInt("target");
                if (target == 1) {
                    /*AdJust 打点接口*/
                    AdJustData adJustData = JsonUtils.parseAdJustData(reportJson.optString("data"));
                    FastMixSDK.getInstance().eventName(adJustData);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON in the request or in a report param escapes as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取系统语言
     */
    public static void sendSystemLangCode(int eventId) throws JSONException {
        // Replies CALL_ASYNC_SUCCESS with a message that is doubly string-encoded, e.g.
        // {"param":"{\"langCode\":\"en_US\"}"}. On failure it replies CALL_ASYNC_ERROR with an
        // empty message.
        JSONObject result = new JSONObject();
        try {
            /*调用获取语言接口*/
            String language_country = Locale.getDefault().toString();
            JSONObject jsonData = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("langCode", language_country);
            jsonData.put("param", data.toString());
            result.put("eventId", eventId);
            result.put("message", jsonData.toString());
            Logger.d("123", result.toString());
            FastMixSDK.getInstance().onResult(FastCode.CALL_ASYNC_SUCCESS, result.toString());
        } catch (Exception e) {
            result.put("eventId", eventId);
            result.put("message", "");
            FastMixSDK.getInstance().onResult(FastCode.CALL_ASYNC_ERROR, result.toString());
        }
    }
}
