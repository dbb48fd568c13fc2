/*
 * Implicit naming that keeps the path of embedded components in column names, so two embedded
 * objects of one type don't map to the same columns.
 */
package com.calrario.common.hibernate.strategy;

import org.hibernate.boot.model.naming.ImplicitNamingStrategyComponentPathImpl;

public class XtmImplictNameStrategy extends ImplicitNamingStrategyComponentPathImpl {

	private static final long serialVersionUID = 1L;
}
