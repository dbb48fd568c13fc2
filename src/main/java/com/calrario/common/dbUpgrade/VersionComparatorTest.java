/*
 * JUnit test of VersionComparator on dotted version strings: a higher major or patch part wins,
 * equal strings give zero, and an extra trailing part ranks above its prefix.
 */
package com.calrario.common.dbUpgrade;

import com.calrario.common.dbUpgrade.version.VersionComparator;

import org.junit.Assert;
import org.junit.Test;

public class VersionComparatorTest {


	private VersionComparator comparator;

	public VersionComparatorTest () {
		comparator = new VersionComparator();
	}

	@Test
	public void test1() {
		String currentVersion = "10.0.0";
		String cmp = "9.0.0";
		Assert.assertEquals( (comparator.compare(currentVersion, cmp) == 1),true);
		cmp = "10.0.1";
		currentVersion = "10.0.0";
		Assert.assertEquals( (comparator.compare(currentVersion, cmp) <0),true);
		cmp = "10.0.0";
		currentVersion = "10.0.0";
		Assert.assertEquals((comparator.compare(currentVersion, cmp) == 0),true);
		currentVersion = "10.0.0";
		cmp = "10.0.0.1";
		Assert.assertEquals((comparator.compare(cmp, currentVersion) == 1),true);
	}

}
