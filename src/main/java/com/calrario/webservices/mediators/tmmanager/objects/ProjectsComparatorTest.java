/*
 * Checks ProjectsComparator under a Polish collator, with one compare call per case, covering null
 * projects, null values and ordinary values in both argument orders. The helper test asserts the
 * exact result of -1, 0 or 1, not just its sign.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import java.util.function.Function;

import org.junit.Assert;
import org.junit.Test;

public class ProjectsComparatorTest {
	
	private static ProjectsComparator comparator = new ProjectsComparator("pl");
	
	private static final String VALUE1 = "value1";

	private static final String VALUE2 = "value2";

	@Test
	public void testNull() {
		Project project1 = null;
		Project project2 = null;
		test(0, project1, project2);
	}
	
	@Test
	public void testNull1() {
		Project project1 = null;
		Project project2 = null;
		test(0, project2, project1);
	}

	@Test
	public void testFirstNull() {
		Project project1 = null;
		Project project2 = createProject.apply(VALUE1);
		test(-1, project1, project2);
	}

	@Test
	public void testSecondNull() {
		Project project1 = null;
		Project project2 = createProject.apply(VALUE1);
		test(1, project2, project1);
	}
	
	/**
	 * Both null values are compared as empty strings, so the result is 0 in either order.
	 */
	@Test
	public void testValuesEmpty() {
		Project project1 = createProject.apply(null);
		Project project2 = createProject.apply(null);
		test(0, project1, project2);
	}
	
	@Test
	public void testValuesEmpty1() {
		Project project1 = createProject.apply(null);
		Project project2 = createProject.apply(null);
		test(0, project2, project1);
	}
	
	/**
	 * A null value becomes the empty string, which sorts before value1.
	 */
	@Test
	public void testFirstValueNull() {
		Project project1 = createProject.apply(null);
		Project project2 = createProject.apply(VALUE1);
		test(-1, project1, project2);
	}

	@Test
	public void testSecondValueNull() {
		Project project1 = createProject.apply(null);
		Project project2 = createProject.apply(VALUE1);
		test(1, project2, project1);
	}
	
	/**
	 * value1 and value2 differ only in their last digit, so collation puts value1 first.
	 */
	@Test
	public void test1() {
		Project project1 = createProject.apply(VALUE1);
		Project project2 = createProject.apply(VALUE2);
		test(-1, project1, project2);
	}
	
	@Test
	public void test2() {
		Project project1 = createProject.apply(VALUE1);
		Project project2 = createProject.apply(VALUE2);
		test(1, project2, project1);
	}
	
	@Test
	public void test4() {
		Project project1 = createProject.apply(VALUE1);
		Project project2 = createProject.apply(VALUE1);
		test(0, project2, project1);
	}
	
	private void test(int expectedCompareResult, Project arg1, Project arg2) {
		int result = comparator.compare(arg1, arg2);
		Assert.assertEquals(expectedCompareResult, result);
	}

	/**
	 * Every project is named default and only the value varies, and the value is the only field
	 * the comparator reads.
	 */
	private Function<String, Project> createProject = value -> {
		Project project = new Project("default", value);
		return project;
	};
}
