/*
 * Turns a role id and name into a new JSONObject on each getJsonObject call.
 */
package com.fast.mixsdk.model.user;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友角色信息
 */
public class Friend {

    private String roleId;
    private String roleName;

    public JSONObject getJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("roleId", roleId);
            object.put("roleName", roleName);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked; a null field is simply left out, because put
            // with null removes the key.
            throw new RuntimeException(e);
        }
        return object;
    }
}
