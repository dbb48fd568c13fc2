/*
 * Reports whether any item of a collection matches an object, as judged by a caller-supplied
 * matcher. It stops at the first hit, and a null collection gives false without calling the
 * matcher.
 */
package com.calrario.common.text.collections;

import java.util.Collection;

public class ListFinderUtils<L,O> {

	public boolean find(Collection<L> list, O object, IListFinder<L,O> finder) {
		boolean exists = false;
		if (list != null) {
			for (L l : list) {
				if (finder.exists(l, object)) {
					exists = true;
					break;
				}
			}
		}
		return exists;
	}

}
