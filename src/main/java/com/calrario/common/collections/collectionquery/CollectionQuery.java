/*
 * Serves as the entry point of a small fluent query chain over collections: select() gives a
 * Selector, from() binds a collection, where() binds a criterion, and the ResultSaver then
 * collects the matches. Null arguments along the chain raise CollectionQueryException.
 */
package com.calrario.common.collections.collectionquery;

import com.calrario.common.XTMLogger;

import java.util.Arrays;
import java.util.List;

public abstract class CollectionQuery {
	
	private static XTMLogger logger = new XTMLogger(CollectionQuery.class);

	public static Selector select() {
		return new Selector();
	}

	public static void main(String[] args) {
		List<Integer> list = Arrays.asList(new Integer[] { 100, 1, 20, 3, 17, 43, 88, 2 });
		List<Integer> result = null;
		try {
			// Keeps the even numbers above 10, so this list yields [100, 20, 88] in its original
			// order.
			result = CollectionQuery.select().from(list).where(new ICriterion<Integer>() {
				@Override
				public boolean matches(Integer obj) {
					return (obj % 2 == 0 && obj > 10);
				}
			}).arrayList();
			System.out.println(result);
		} catch (CollectionQueryException e) {
			logger.errorFull(e);			
		}
	}

}
