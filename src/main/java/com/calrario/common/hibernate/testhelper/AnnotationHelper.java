/*
 * Static helpers that read JPA annotations by reflection for the schema checks. They test whether
 * a class or member is annotated and resolve the name in use. Column names come from annotated
 * methods, not fields; table names come from @Table, and an empty name there counts as absent.
 */
package com.calrario.common.hibernate.testhelper;

import com.calrario.common.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

public class AnnotationHelper {

	public static boolean isEmbaded(final Field field) {
		return field.isAnnotationPresent(Embedded.class);
	}
	
	public static boolean isEntity(final Class<?> clazz) {
		return clazz.isAnnotationPresent(Entity.class);
	}
	
	public static boolean isTable(final Class<?> clazz) {
		return clazz.isAnnotationPresent(Table.class);
	}
	
	public static boolean isTransient(final Field field) {
		return field.isAnnotationPresent(Transient.class);
	}
	
	public static boolean isColumn(final Method method) {
		return method.isAnnotationPresent(Column.class);
	}
	
	public static String getNameColumnAnnotation(final Method method, final String fallback) {
		String result =  fallback;
		if (method != null && isColumn(method) && TextUtils.isNotEmpty(method.getAnnotation(Column.class).name()))
			result = method.getAnnotation(Column.class).name();
		return result;
	}
	
	public static String obtainTableName(final Class<?> clazz) {
		String result = clazz.getSimpleName();
		if (isTable(clazz) && TextUtils.isNotEmpty(clazz.getAnnotation(Table.class).name())) {
			result = clazz.getAnnotation(Table.class).name();
		}
		return result;
	}
}
