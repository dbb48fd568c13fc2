/*
 * Indexes classes by simple name and swaps any class for the registered class with the same simple
 * name.
 */
package com.calrario.common.hibernate.classes;

import java.util.HashMap;
import java.util.Map;

public class ClassNameClassesProvider implements IClassesProvider {
	Map<String,Class> replacement;

	@Override
	public void init(Class... clasess) {
		// The map exists only after init, and each call replaces it entirely. Duplicate simple
		// names keep the last class given.
		replacement=new HashMap<String,Class>();
		for (Class clazz:clasess){
			replacement.put(clazz.getSimpleName(),clazz);
		}

	}

	@Override
	public Class replaceClass(Class clazz) {
		// Returns null when no registered class shares the simple name.
		return replacement.get(clazz.getSimpleName());
	}
}
