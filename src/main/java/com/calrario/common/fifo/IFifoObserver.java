/*
 * Callback that a queue calls with itself so the observer can react to new messages.
 */
package com.calrario.common.fifo;

public interface IFifoObserver {
	public void update(IFifoQueue queue);
}
