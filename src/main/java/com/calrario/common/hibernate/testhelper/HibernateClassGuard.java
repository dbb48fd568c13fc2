/*
 * Holds the error messages collected for persistent classes and a static table of name-length
 * limits per naming-strategy class. The guards read that table through getLimitLength.
 */
package com.calrario.common.hibernate.testhelper;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.text.ArrayUtils;

import java.util.List;
import java.util.Map;

import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public class HibernateClassGuard {

	private List<String> errors = Lists.newArrayList();

	/**
	 * Keyed by the exact strategy class; a subclass of a registered strategy does not inherit its
	 * limit.
	 */
	private static final Map<Class<? extends DefaultComponentSafeNamingStrategy>, Integer> LIMIT_LENGTH = Maps
			.newHashMap();

	/**
	 * Returns the registered limit, or Integer.MAX_VALUE when none is registered, so an
	 * unregistered strategy never fails a length check.
	 */
	public static Integer getLimitLength(final Class<? extends DefaultComponentSafeNamingStrategy> clazz) {
		Integer result = Integer.MAX_VALUE;
		if (LIMIT_LENGTH.containsKey(clazz))
			result = LIMIT_LENGTH.get(clazz);
		return result;
	}
	
	public void process(final ClassesConfigurator classConfigurator) throws DbException {
	}

	/**
	 * Retourne vrai si liste de erreurs n'est pas vide
	 * 
	 * @return
	 */
	public boolean hasErrors() {
		// True as soon as one message has been collected.
		return ArrayUtils.isNotEmpty(errors);
	}

	/**
	 * Affichage des erreurs.
	 * 
	 * 
	 */
	public void displayErrors() {
		// Prints each message on its own line to standard output, in the order collected.
		errors.stream().forEach(err -> System.out.println(err));
	}
}
