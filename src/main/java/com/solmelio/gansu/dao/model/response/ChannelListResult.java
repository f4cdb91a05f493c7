/*
 * Holds channel rows as string-keyed maps, filled by Gson. The list and children fields hold rows,
 * and id has no setter, so only a parse can set it. JSON numbers in the rows arrive as Double.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class ChannelListResult extends CommonResponse {

    private String id;
    private List<Map<String, Object>> list;
    private List<Map<String, Object>> children;

    public String getId() {
        return id;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public List<Map<String, Object>> getChildren() {
        return children;
    }

    public void setChildren(List<Map<String, Object>> children) {
        this.children = children;
    }
}
