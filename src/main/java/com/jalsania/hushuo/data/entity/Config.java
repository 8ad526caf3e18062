package com.jalsania.hushuo.data.entity;

import com.google.gson.JsonObject;

/**
 * Global settings from a/setting.json. conf is kept as raw JSON; ConfigManager reads its keys.
 */
public class Config {
    public JsonObject conf;
}
