/*
 * Contract for a first-in, first-out message queue with observers that are told about new
 * messages.
 */
package com.calrario.common.fifo;

public interface IFifoQueue {
	public IMessage eatMessage();
	public void putMessage(IMessage message);
	public void addObserver(IFifoObserver observer);
	public void removeObserver(IFifoObserver observer);
}
