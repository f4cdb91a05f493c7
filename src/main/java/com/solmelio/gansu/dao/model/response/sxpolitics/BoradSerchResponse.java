/*
 * Gson fills the list field with one map per matching entry, in array order.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class BoradSerchResponse extends CommonResponse {

    public List<Map<String, Object>> list;
}
