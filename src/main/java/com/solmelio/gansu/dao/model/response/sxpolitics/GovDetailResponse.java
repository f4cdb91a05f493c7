/*
 * Holds the data map; the tests read a message's content from it.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class GovDetailResponse extends CommonResponse {

    public Map<String, Object> data;
}
