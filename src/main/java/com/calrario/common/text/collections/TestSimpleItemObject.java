/*
 * Test helper for ListFinderUtilsTest: an object with a description.
 */
package com.calrario.common.text.collections;

public class TestSimpleItemObject {

	private final String desc;

	public TestSimpleItemObject(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}
}
