/*
 * Generic interval with settable bounds, a parent range, and queries for overlap, membership and
 * ordering; AIntegerRange implements most of them for integers.
 */
package com.calrario.common.ranges;

public interface IRange<T> {
	T getStart();
	T getEnd();
	IRange<T> getParent();
	void setStart(T value);
	void setEnd(T value);
	boolean in(IRange<T> range);
	boolean in(T start, T end);
	boolean has(T number);
	boolean belongsOrAfter(T number);
	boolean belongsOrBefore(T number);
	T getSize();
	boolean isGreater(T number);
	boolean isLess(T number);	
	boolean coversParent();
}
