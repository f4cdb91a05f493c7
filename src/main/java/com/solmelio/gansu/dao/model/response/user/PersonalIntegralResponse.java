/*
 * Holds the data map; a sum such as total arrives as Double.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class PersonalIntegralResponse extends CommonResponse {

    public Map<String, Object> data;
}
