/*
 * A single test in a FilterChain: return false to stop the element.
 */
package com.calrario.common.filterchain;

import java.io.Serializable;

/**
 * One link of a filter chain.
 */
public interface IFilterLink<X extends IFilterable> extends Serializable{
	public boolean allowThrough(X elementToFilter);
}
