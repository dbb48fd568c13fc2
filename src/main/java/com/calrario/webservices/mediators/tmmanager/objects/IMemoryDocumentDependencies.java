/*
 * getType reports which kind of builder an implementation is, and add records one memory document
 * into its maps.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

/**
 * 
 * Hierarchic dependencies between source language, project and target locales
 */
public interface IMemoryDocumentDependencies {
	
	enum MemoryDocumentDependenciesType {
	    FULL, LIMITED
	}
	
	public MemoryDocumentDependenciesType getType();
	public void add(MemoryDocument mdoc);

}
