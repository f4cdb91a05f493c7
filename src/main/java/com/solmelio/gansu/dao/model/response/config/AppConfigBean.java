/*
 * Keeps the JSON data object as a map after Gson parses it.
 */
package com.solmelio.gansu.dao.model.response.config;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class AppConfigBean extends CommonResponse {

    public Map<String, Object> data;
}
