/*
 * Keeps an ordered list of links and asks each one in insertion order whether an element may pass.
 * The first refusal decides the result.
 */
package com.calrario.common.filterchain;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * Simple filter chain; an element passes only if every link allows it through.
 */
public class FilterChain<X extends IFilterable> implements Serializable{

	private static final long serialVersionUID = 55115523753937202L;
	private List<IFilterLink<X>> filterChain;

	public FilterChain(){
		filterChain = Lists.newArrayList();
	}

	public void addLink(IFilterLink<X> link){
		filterChain.add(link);
	}

	/**
	 * List.remove takes out only the first link equal to the argument. Nothing happens if no link
	 * matches.
	 */
	public void removeLink(IFilterLink<X> link){
		filterChain.remove(link);
	}

	/**
	 * An empty chain returns true. Evaluation stops at the first refusal: with links A (true), B
	 * (false) and C, the result is false and C is never called.
	 */
	public boolean allowThrough(X elementToFilter){
		boolean allowThrough = true;

		for (IFilterLink<X> link : filterChain){
			allowThrough = link.allowThrough(elementToFilter);
			if (!allowThrough) break;
		}

		return allowThrough;
	}
}
