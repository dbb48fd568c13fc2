package com.calrario.common.synchronization;

/**
 * Synchronization mechanism which is identified by ID.
 *  
 * 
 */
public class ObjectIdSynchron {
	
	private Object id;

	/**
	 * The id is only held and returned; locking is done on the instance itself.
	 */
	public ObjectIdSynchron(Object id) {
		super();
		this.id = id;
	}

	public Object getId() {
		return id;
	}

}
