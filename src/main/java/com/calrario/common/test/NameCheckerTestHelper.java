/*
 * Test helper that finds every ClassesConfigurator subtype in a package, runs each one through a
 * single HibernateClassGuard, and fails the current JUnit test when the guard has collected any
 * errors.
 */
package com.calrario.common.test;

import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.common.hibernate.testhelper.HibernateClassGuard;

import java.util.Set;

import org.junit.Assert;
import org.reflections.Reflections;

/**
 * Name checker helper class - not defined as an unit test intentionally.
 */
public class NameCheckerTestHelper {

	/**
	 * Check table and sequences name length
	 *
	 * @param packageName
	 * @throws InstantiationException
	 * @throws IllegalAccessException
	 * @throws DbException
	 */
	public static void checkTableEntitiesNameLengthInPackage(String packageName) throws InstantiationException, IllegalAccessException, DbException {
		Reflections reflections = new Reflections(packageName);
		Set<Class<? extends ClassesConfigurator>> classes = reflections.getSubTypesOf(ClassesConfigurator.class);
		ClassesConfigurator instance = null;
		HibernateClassGuard guard = new HibernateClassGuard();
		for (Class<? extends ClassesConfigurator> clazz : classes) {
			// newInstance needs an accessible no-argument constructor. If one fails, the whole
			// check stops with the declared exception.
			instance = clazz.newInstance();
			guard.process(instance);
		}
		// Errors from all configurators accumulate in the one guard, so they are displayed
		// together before a single failure.
		if (guard.hasErrors()) {
			guard.displayErrors();
			Assert.fail("Entities have errors.");
		}

	}

}
