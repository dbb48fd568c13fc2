/*
 * Mutable long counter updated in place; updates wrap silently on overflow.
 */
package com.calrario.common.numbers;

public class LongObject{

	/**
	 * Starts at zero, the default for an unset long field.
	 */
	private long value;

	public void add(long value) {
		this.value += value;
	}

	public void substract(long value) {
		this.value -= value;
	}

	public void increment() {
		this.value = this.value + 1;
	}

	public void decrement() {
		this.value = this.value - 1;
	}

}
