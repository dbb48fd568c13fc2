/*
 * Guard that turns every mapped property of a class into a column name through the given strategy.
 * It adds an error for each name that is too long for that strategy's length limit, already
 * present in this guard's name list, or listed as forbidden for that strategy class.
 * FieldNameBuilder supplies the property names and HibernateClassGuard supplies the limit.
 */
package com.calrario.common.hibernate.testhelper;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public class FieldNameGuard implements IHibernateGuards {
	private List<String> fieldName = Lists.newArrayList();
	
	/**
	 * Keyed by the exact strategy class; the entries are compared against lower-cased column
	 * names.
	 */
	private static Map<Class<? extends DefaultComponentSafeNamingStrategy>, List<String>> forbiddenNames = Maps.newHashMap();
	
	/* (non-Javadoc)
	 * @see com.calrario.common.hibernate.testhelper.IHibernateGuards#check(java.lang.Class, java.util.List, org.hibernate.cfg.DefaultComponentSafeNamingStrategy)
	 */
	@Override
	public void check(final Class<?> clazz, final List<String> errors, final DefaultComponentSafeNamingStrategy strategy) {
		//get all field names
		final FieldNameBuilder builder = new FieldNameBuilder();
		final List<String> result = Lists.newArrayList();
		builder.buildFieldNames("", clazz, result);
		fieldName.clear();
		
		// This is Integer.MAX_VALUE when the strategy class has no registered limit, so the length
		// check can then never fail.
		final Integer limitColumnLength = HibernateClassGuard.getLimitLength(strategy.getClass());
		
		// Null when the strategy class has no entry, which the check below guards against.
		final List<String> forbiddenDbNames = forbiddenNames.get(strategy.getClass());
		for (final String name : result) {
			final String columName = strategy.propertyToColumnName(name);
			if (columName.length() > limitColumnLength) 
				errors.add(clazz.getName() + " | " +columName + " column name too long for db "+ strategy.getClass().getSimpleName());
			if (fieldName.contains(columName))
				errors.add(clazz.getName() + " |  after abervation of column is the same with another column" + columName + " for db "+ strategy.getClass().getSimpleName());
			else
				fieldName.add(columName);
			
			// The column name is lower-cased before the lookup, so "KEY" matches an entry "key",
			// but an upper-case entry never matches.
			if (forbiddenDbNames != null && forbiddenDbNames.contains(columName.toLowerCase()))
				errors.add(clazz.getName() + " |  forbidden column name ("+columName+") for db "+ strategy.getClass().getSimpleName());
		}
	}
	
}
