/*
 * Contract for one check on a persistent class that appends its messages to a shared error list.
 * clearData resets any kept state and does nothing by default.
 */
package com.calrario.common.hibernate.testhelper;

import java.util.List;

import org.hibernate.cfg.DefaultComponentSafeNamingStrategy;

public interface IHibernateGuards {

	void check(final Class<?> clazz, final List<String> errors, final DefaultComponentSafeNamingStrategy strategy);
	default void clearData() {}
}
