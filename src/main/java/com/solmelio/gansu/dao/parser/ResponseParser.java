/*
 * Turns response text into a bean with Gson and never returns null. Bad or missing JSON gives an
 * empty instance of the type.
 */
package com.solmelio.gansu.dao.parser;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

public class ResponseParser {

    private static final Gson GSON = new Gson();

    public static VersionUpdateResult parseVersionUpdate(String text) {
        return parse(text, VersionUpdateResult.class);
    }

    public static SplashADResult parseSplashAD(String text) {
        return parse(text, SplashADResult.class);
    }

    public static <T extends CommonResponse> T parse(String text, Class<T> type) {
        T result = null;
        try {
            result = GSON.fromJson(text, type);
        } catch (JsonParseException e) {
            LogUtils.log("ResponseParser " + e.getMessage());
        }
        // Gson gives null for null or empty text, so a failed fetch lands here. The empty instance
        // keeps _success false.
        if (result == null) {
            return GSON.fromJson("{}", type);
        }
        // This is set for any text that parses, whatever its fields hold. For example, "{}" gives
        // success true, while the fallback above gives false.
        result.set_success(true);
        return result;
    }
}
