package com.calrario.common.synchronization;

/**
 * Synchronization mechanism which is identified by ID.
 *  
 * 
 */
public class ObjectIdSynchron implements AutoCloseable {
	
	private Object id;
	private Class<?> clazz;

	/**
	 * The id is only held and returned; locking is done on the instance itself.
	 */
	public ObjectIdSynchron(Object id) {
		super();
		this.id = id;
	}

	/**
	 * Kept by SynchronProvider for the class/id pair; close releases it there, so a
	 * try-with-resources block pairs getSynchron with releaseSynchron.
	 */
	public ObjectIdSynchron(Object id, Class<?> clazz) {
		this(id);
		this.clazz = clazz;
	}

	public Object getId() {
		return id;
	}

	@Override
	public void close() {
		SynchronProvider.releaseSynchron(clazz, id);
	}

}
