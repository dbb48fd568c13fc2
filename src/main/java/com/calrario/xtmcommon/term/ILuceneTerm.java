/*
 * Contract for objects that supply a term text and a customer code to store together in the Lucene
 * database.
 */
package com.calrario.xtmcommon.term;

public interface ILuceneTerm {
	
	/**
	 * Get Term for storing in the Lucene Database
	 */
	String getTerm();
	
	
	/**
	 * Customer code for storing in the Lucene Database
	 */
	String getCustomer();
	
}
