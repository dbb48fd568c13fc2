/*
 * Hamcrest assertion shortcuts for tests; each helper checks its values in order and stops at the
 * first failing assertion.
 */
package com.calrario.common.testutils;

import java.util.Collection;

import org.hamcrest.CoreMatchers;
import org.hamcrest.MatcherAssert;

public class AssertThatUtils {

	public static void assertThatNotNulls(Object... objects) {
		for (Object object : objects) {
			MatcherAssert.assertThat(object, CoreMatchers.notNullValue());
		}
	}
	
	public static void assertThatNulls(Object... objects) {
		for (Object object : objects) {
			MatcherAssert.assertThat(object, CoreMatchers.nullValue());
		}
	}
	
	/**
	 * Checks null first so a missing collection fails as an assertion rather than a
	 * NullPointerException.
	 */
	public static void assertThatCollectionSize(Collection<?> collection, int expectedSize) {
		MatcherAssert.assertThat(collection, CoreMatchers.notNullValue());
		MatcherAssert.assertThat(collection.size(), CoreMatchers.equalTo(expectedSize));
		for (Object object : collection) {
			MatcherAssert.assertThat(object, CoreMatchers.notNullValue());
		}		
	}
}
