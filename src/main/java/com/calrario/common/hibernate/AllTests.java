package com.calrario.common.hibernate;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Test Suite.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(
{SessionFactoryKeyTest.class, XTMHibernateQueryInUpdaterTest.class, XTMHibernateQueryTest.class,
    XTMQuerySQLInjectionGuardTest.class})
public class AllTests
{
}
