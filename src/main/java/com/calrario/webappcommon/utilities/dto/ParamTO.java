/*
 * Holds a list of alternative parameter strings built through varargs factories.
 */
package com.calrario.webappcommon.utilities.dto;

import com.google.common.collect.Lists;

import java.util.List;

public class ParamTO {

	private List<String> alternativeParam;
	
	private ParamTO(List<String> params) {
		this.alternativeParam = params;
	}

	/**
	 * The fixed-arity overloads and the varargs one all go through create, so the result is the
	 * same whichever one is called.
	 */
	public static ParamTO of(String p1) {
		return create(p1);
	}

	public static ParamTO of(String p1, String p2) {
		return create(p1, p2);
	}

	public static ParamTO of(String p1, String p2, String p3) {
		return create(p1, p2, p3);
	}

	public static ParamTO of(String p1, String p2, String p3, String p4) {
		return create(p1, p2, p3, p4);
	}

	public static ParamTO of(String... params) {
		return create(params);
	}

	private static ParamTO create(String... params) {
		return new ParamTO(Lists.newArrayList(params));
	}

	public List<String> getAlternativeParam() {
		return alternativeParam;
	}

	@Override
	public String toString() {
		// Joins with a comma and space, so of("a", "b") prints "a, b".
		return String.join(", ", this.alternativeParam);
	}
}
