/*
 * Collects the property names a persistent class maps to columns by walking its declared fields
 * and then those of each superclass. Static and @Transient fields are skipped. An @Embedded field
 * is expanded recursively, with its own name and an underscore added to the prefix. Each remaining
 * field keeps the prefixed field name unless a matching getter carries a @Column name.
 */
package com.calrario.common.hibernate.testhelper;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class FieldNameBuilder {

	/**
	 * Appends to the caller's list in order: declared fields first, then superclass fields.
	 * Duplicates are not removed.
	 */
	public void buildFieldNames(final String prefix, final Class<?> clazz, final List<String> result) {
		// The superclass walk ends here when getSuperclass returns null past Object.
		if (clazz == null || clazz.getClass().equals(Object.class))
			return;
		
		//get all fields for class and filtered it
		final Field[] allFields = clazz.getDeclaredFields();
		final List<Method> allMethods = Lists.newArrayList(clazz.getDeclaredMethods());
		for (final Field field : allFields) {
			if (Modifier.isStatic(field.getModifiers()) || AnnotationHelper.isTransient(field))
				continue;
			//if field is embaded => go to this field recursively
			if (AnnotationHelper.isEmbaded(field)) {
				// An embedded field address holding street yields the name "address_street".
				// Nesting adds one segment per level.
				buildFieldNames(prefix + field.getName() + "_", field.getType(), result);
			} else {
				final String dbName = getFieldName(field, clazz, prefix, allMethods);
				result.add(dbName);
			}
		}
		//go to the superclass
		buildFieldNames(prefix, clazz.getSuperclass(), result);
	}

	/**
	 * Picks the first declared method whose name starts with "get" or "is" and contains the
	 * capitalized field name. This is a substring test, so field name can also match getFirstName.
	 * Declared methods come in no guaranteed order.
	 */
	private String getFieldName(final Field field, final Class<?> clazz, final String prefix, final List<Method> methods)  {
		final String capitalizeNameField = StringUtils.capitalize(field.getName());

		final Predicate<Method> getPredicate = refMethod -> refMethod.getName().startsWith("get");
		final Predicate<Method> isPredicate = refMethod -> refMethod.getName().startsWith("is");

		String result = prefix + field.getName();
		List<Method> filterMethod =  methods.stream()
				.filter(getPredicate.or(isPredicate))
				.filter(refMethod -> refMethod.getName().indexOf(capitalizeNameField) >= 0)
				.limit(1)
				.collect(Collectors.toList());
		
		if (!ArrayUtils.isEmpty(filterMethod)) {
			final Method method = filterMethod.get(0);
			// A non-empty @Column name replaces the whole result, prefix included. With prefix
			// "addr_" and getCode annotated @Column(name="CD"), the result is "CD", not
			// "addr_code".
			result = AnnotationHelper.getNameColumnAnnotation(method, result);
		}
 
		return result;
	}

}
