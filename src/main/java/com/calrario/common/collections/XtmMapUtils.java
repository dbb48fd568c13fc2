/*
 * Holds static helpers for maps and Multimaps: null-tolerant emptiness checks, a test for a single
 * distinct key, copying map values into a list, and finding the first numbered name not yet used
 * as a map key.
 */
package com.calrario.common.collections;

import com.google.common.collect.Lists;
import com.google.common.collect.Multimap;
import com.calrario.common.uuid.UUIDGenerator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XtmMapUtils {

	/**
	 * Indica si el Multimap tiene exactamente una clave, recorriendo las claves
	 * con un iterador.
	 */
	public static boolean isSize1(Multimap<?, ?> map) {
		boolean sizeIs1 = false;
		// A null or empty map returns false, and only the distinct keys are counted, so a key with
		// several values still counts as one.
		if (map != null && !map.keySet().isEmpty()) {
			Iterator<?> iterator = map.keySet().iterator();
			if (iterator.hasNext()) {
				iterator.next();
				sizeIs1 = !iterator.hasNext();
			}
		}
		return sizeIs1;
	}

	/**
	 * Tries baseName + separator + i, counting up from startNumber, and returns the first name for
	 * which map.get gives null. If the map holds "file_1", a call with base "file", separator "_"
	 * and start 1 returns "file_2". If no free name is found within the bound, the generated UUID
	 * string is returned instead.
	 */
	public static String findNextNotUsedName(Map<?, ?> map, String baseName, String separator, int startNumber) {
		String notExistingName = UUIDGenerator.generate();
		for (int i = startNumber; i < Integer.MAX_VALUE - startNumber; i++) {
			String newName = baseName + separator + i;
			// A key that is present but mapped to null also counts as free.
			if (map.get(newName) == null) {
				notExistingName = newName;
				break;
			}
		}
		return notExistingName;
	}

	public static final boolean isNotEmpty(Multimap<?, ?> multimap) {
		return !isEmpty(multimap);
	}

	public static final boolean isEmpty(Multimap<?, ?> map) {
		return map == null || map.isEmpty();
	}

	public static <T> List<T> valueList(Map<?, T> map) {
		// The values go into a new ArrayList, in the map's iteration order, so later changes to
		// the list do not touch the map.
		List<T> list = Lists.newArrayList(map.values());
		return list;
	}

}
