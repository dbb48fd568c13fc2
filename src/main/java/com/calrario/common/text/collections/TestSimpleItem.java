/*
 * Test helper for ListFinderUtilsTest: a named item holding an object.
 */
package com.calrario.common.text.collections;

public class TestSimpleItem {

	private final String name;
	private final TestSimpleItemObject object;

	public TestSimpleItem(String name, TestSimpleItemObject object) {
		this.name = name;
		this.object = object;
	}

	public TestSimpleItemObject getObject() {
		return object;
	}

	@Override
	public String toString() {
		return name;
	}
}
