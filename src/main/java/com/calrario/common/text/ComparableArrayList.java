/*
 * ArrayList that can search with a caller-supplied comparator instead of equals, using a linear
 * scan.
 */
package com.calrario.common.text;

import java.util.ArrayList;
import java.util.Comparator;

public class ComparableArrayList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 5684171903281351737L;

	public boolean contains(E e, Comparator<E> comparator) {
		boolean resp = false;
		for (E element : this) {
			if (comparator.compare(element, e) == 0) {
				resp = true;
				break;
			}
		}
		return resp;
	}

	/**
	 * Returns the first element the comparator calls equal to e, or null if there is none.
	 */
	public E get(E e, Comparator<E> comparator) {
		E newE = null;
		for (E element : this) {
			if (comparator.compare(element, e) == 0) {
				newE = element;
				break;
			}
		}
		return newE;
	}

}
