/*
 * Background thread that drains a queue forever. Each message taken goes to doAction and then
 * handleSuccess; if either throws, handleException receives the message and the error, and the
 * loop goes on. When eatMessage returns null, the thread sleeps one second and polls again.
 * setQueue must be called before start, because run reads the queue without a null check.
 */
package com.calrario.common.fifo.internal;

import com.calrario.common.XTMLogger;
import com.calrario.common.fifo.IFifoQueue;
import com.calrario.common.fifo.IMessage;

import java.util.concurrent.TimeUnit;

public abstract class WorkingThread extends Thread {
	private final static XTMLogger LOGGER = new XTMLogger(WorkingThread.class);
	
	private IFifoQueue queue = null;

	public void setQueue(IFifoQueue queue) {
		this.queue = queue;
	}
	
	public void run() {
		while (true) {
			IMessage message;
			while ((message = queue.eatMessage()) != null) {
				try {
					LOGGER.info("Handling mail message. Message type: " 
							+ message.getClass().getSimpleName());
					
					doAction(message);
					
					handleSuccess(message);
				} catch (Exception e) {
					handleException(message, e);
				}
			}
			try {
				synchronized(this) {
					TimeUnit.SECONDS.sleep(1);
				}
			} catch (InterruptedException e) {
				// An interrupt is only logged; the loop keeps running.
				LOGGER.fatal(e.getLocalizedMessage(), e);
			}
		}
	}

	protected abstract void doAction(IMessage message) throws Exception;

	protected abstract void handleException(IMessage message, Exception e);

	protected abstract void handleSuccess(IMessage message);
}
