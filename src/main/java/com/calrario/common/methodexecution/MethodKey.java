/*
 * Map key pairing a thread name with a class. Two keys are equal when both the class and the
 * thread name are equal.
 */
package com.calrario.common.methodexecution;

public class MethodKey {
	private String threadName;
	private Class<?> invokedClass;

	public MethodKey(String threadName, Class<?> invokedClass) {
		this.threadName = threadName;
		this.invokedClass = invokedClass;
	}

	@Override
	public int hashCode() {
		// Both fields must be non-null because they are dereferenced here. Hashing the class name
		// stays consistent with equals, since equal classes have equal names.
		return this.threadName.hashCode() * 7 + this.invokedClass.getName().hashCode() * 13;
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = false;

		if (obj != null && obj.getClass().equals(getClass())) {
			MethodKey mk = (MethodKey) obj;
			if (mk.getInvokedClass().equals(this.invokedClass) && mk.getThreadName().equals(this.threadName)) {
				equals = true;
			}
		}

		return equals;
	}

	public String getThreadName() {
		return threadName;
	}

	public Class<?> getInvokedClass() {
		return invokedClass;
	}

	@Override
	public String toString() {
		return threadName + " - " + invokedClass.getSimpleName();
	}
}
