/*
 * Collects request fields by name. Putting a name twice keeps the last value, and getMap returns
 * the live map.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {

    private final Map<String, String> map = new HashMap<>();

    public void put(String name, String value) {
        map.put(name, value);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
