/*
 * Converts a JSON array whose elements are decimal strings into a list of longs, keeping element
 * order.
 */
package com.calrario.common.text.json;

import com.google.common.collect.Lists;

import java.util.List;

import org.json.JSONArray;

public class JsonParseUtils {

    public static List<Long> parseStringArray(JSONArray jsonArray) {
        List<Long> ids = Lists.newArrayList();

        for(int i = 0; i < jsonArray.length(); i++) {
            // The cast fails with ClassCastException on non-string elements, such as JSON numbers,
            // and parseLong fails with NumberFormatException on non-numeric text.
            String valueIdStr = (String) jsonArray.get(i);
            long valueId = Long.parseLong(valueIdStr);

            ids.add(valueId);
        }

        return ids;
    }
}
