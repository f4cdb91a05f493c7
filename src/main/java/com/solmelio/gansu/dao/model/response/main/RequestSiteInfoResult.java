/*
 * Gson fills a top-level id, which has no setter, and a data map.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class RequestSiteInfoResult extends CommonResponse {

    private String id;
    public Map<String, Object> data;

    public String getId() {
        return id;
    }
}
