/*
 * A single JUnit test that hands off to NameCheckerTestHelper, which scans the table entity
 * classes found in the com.calrario.xtmcommon package.
 */
package com.calrario.entities;

import com.calrario.common.db.DbException;
import com.calrario.common.test.NameCheckerTestHelper;

import org.junit.Test;

/**
 * This title is self explaining. This test checks name length of entity class and its columns
 */
public class TableEntityNameTest {
	@Test
	public void GeneralResourcesClassesConfiguratorTest() throws DbException, InstantiationException, IllegalAccessException {
		NameCheckerTestHelper.checkTableEntitiesNameLengthInPackage("com.calrario.xtmcommon");
	}
}
