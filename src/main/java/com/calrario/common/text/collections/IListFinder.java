/*
 * Callback that decides whether one list item matches a given object, supplied by callers of the
 * collection finder.
 */
package com.calrario.common.text.collections;

public interface IListFinder<L, O> {

	public boolean exists(L listItem, O existingObject);

}
