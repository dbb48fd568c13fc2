/*
 * Pairs a granted resource with the identifier under which its provider recorded the grant, so it
 * can be returned.
 */
package com.calrario.common.resources;

public class BorrowedResource<T> {
	private String identifier;
	private T resource;

	public BorrowedResource(String identifier, T resource) {
		super();
		this.identifier = identifier;
		this.resource = resource;
	}

	public String getIdentifier() {
		return identifier;
	}

	public T getResource() {
		return resource;
	}

}
