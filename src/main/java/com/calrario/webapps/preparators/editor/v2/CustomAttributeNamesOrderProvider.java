/*
 * Orders custom attribute names for display, first by the column order number from their attribute
 * info and then alphabetically, ignoring case. The constructor captures the order numbers once,
 * and compare looks names up in that snapshot.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.tmapi.CustomAttirbuteInfoTO;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class CustomAttributeNamesOrderProvider {

	/**
	 * Holds only the attributes whose column order number was not null. A null input map gives an
	 * empty map, so every name then sorts alphabetically.
	 */
	private final Map<String, Integer> filterOrderNums;

	public CustomAttributeNamesOrderProvider(Map<String, CustomAttirbuteInfoTO> customAttributesMap) {
		if(customAttributesMap != null) {
			// Entries with a null order number must be dropped because Collectors.toMap throws on
			// null values. Keys cannot repeat, since they come from a map.
			filterOrderNums = customAttributesMap.entrySet().stream()
					.filter(e -> e.getValue().getColumnOrderNum() != null)
					.collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue().getColumnOrderNum()));
		} else {
			filterOrderNums = new HashMap<>();
		}
	}
	
	/**
	 * For example, "b" with order 1 against "A" with no order gives 1 against 9999, so the result
	 * is -1. Two unordered names both get 9999 and fall back to compareToIgnoreCase. A real order
	 * number of 9999 ties with unordered names in the same way.
	 */
	public int compare(String attrName1, String attrName2){
        // attributes without an order number sort last
        int f1OrderNum = filterOrderNums.getOrDefault(attrName1, 9999); 
        int f2OrderNum = filterOrderNums.getOrDefault(attrName2, 9999);
        int result = 0;
        
        if(f1OrderNum == f2OrderNum){
              result = attrName1.compareToIgnoreCase(attrName2);
        }
        else {
              result = (f1OrderNum > f2OrderNum ? 1 : -1);
        }
        
        return result;
	}
}
