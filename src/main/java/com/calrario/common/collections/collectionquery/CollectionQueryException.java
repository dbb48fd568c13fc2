/*
 * Checked exception raised when the query chain is given a null collection or criterion. Its
 * constructors are package-private, so only this package can create it.
 */
package com.calrario.common.collections.collectionquery;

public class CollectionQueryException extends Exception {
	CollectionQueryException(String message) {
		super(message);
	}

	CollectionQueryException(String message, Throwable t) {
		super(message, t);
	}
}
