/*
 * Transaction and session controls shared by the database services.
 */
package com.calrario.xtmcommon.messages.services;

public interface ICommonDBService {
	void commit();
	void clear();
	void rollback();
}
