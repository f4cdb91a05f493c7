/*
 * Gson fills the list field with one map per JSON object, in array order.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class IntegralDetailBaseResponse extends CommonResponse {

    public List<Map<String, Object>> list;
}
