package com.prisavia.baselib.baselib.parse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns a JSON reply into plain Java values: objects become Map<String,Object>, arrays become
 * List, JSON null becomes null, strings, numbers and booleans stay as they are.
 */
public class CommonJSONParser {

    /**
     * @return the reply's top object as a map, or null when the text is not a JSON object
     */
    public Map<String, Object> parse(String jsonStr) {
        if (jsonStr == null) {
            return null;
        }
        try {
            return parseObject(new JSONObject(jsonStr));
        } catch (JSONException e) {
            return null;
        }
    }

    private Map<String, Object> parseObject(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, parseValue(object.get(key)));
        }
        return map;
    }

    private List<Object> parseArray(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(parseValue(array.get(i)));
        }
        return list;
    }

    private Object parseValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return parseObject((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return parseArray((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
