/*
 * Builds an inline @-mention token: '@', a JSON object with name then id, and a trailing space
 * that the mention pattern in MultiMediaTextParser requires.
 */
package com.jalsania.hushuo.text;

import android.support.annotation.NonNull;

import com.jalsania.hushuo.data.entity.SimpleUserInfo;
import com.google.gson.JsonObject;

public class At {
    public static String newAtJson(@NonNull SimpleUserInfo userInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", userInfo.name);
        jsonObject.addProperty("id", userInfo.userId);
        return "@" + jsonObject.toString() + " ";
    }
}
