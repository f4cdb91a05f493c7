/*
 * Holds the JSON data map; ResponseParser.parseVersionUpdate builds this type.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class VersionUpdateResult extends CommonResponse {

    public Map<String, Object> data;
}
