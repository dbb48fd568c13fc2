/*
 * Keeps messages in arrival order in a list guarded by a private lock. putMessage appends a
 * message and then calls update on every observer with this queue. eatMessage removes and returns
 * the head. Observers run on the caller's thread after the lock is released, so other threads can
 * put or eat while they run. The observer list itself takes no lock.
 */
package com.calrario.common.fifo.internal;

import com.calrario.common.XTMLogger;
import com.calrario.common.fifo.IFifoObserver;
import com.calrario.common.fifo.IFifoQueue;
import com.calrario.common.fifo.IMessage;

import java.util.ArrayList;
import java.util.List;

public class FifoQueue implements IFifoQueue {
	private static XTMLogger logger = new XTMLogger(FifoQueue.class);

	private Object messageLock = new Object();
	private List<IFifoObserver> observers = new ArrayList<IFifoObserver>();
	private List<IMessage> messages = new ArrayList<IMessage>();

	public void addObserver(IFifoObserver observer) {
		observers.add(observer);
	}

	public void removeObserver(IFifoObserver observer) {
		observers.remove(observer);
	}

	public void putMessage(IMessage message) {
		logger.xtmdebug("New Message in mail queue", message.getClass());
		synchronized (messageLock) {
			messages.add(message);
		}
		notifyObservers();
	}

	public IMessage eatMessage() {
		IMessage message;
		synchronized (messageLock) {
			// An empty queue yields null at once rather than blocking, so consumers must poll.
			if (messages.size() > 0) {
				message = messages.get(0);
				messages.remove(0);
				logger.xtmdebug("Message taken from mail queue", message.getClass());
			} else {
				message = null;
			}

		}
		return message;
	}

	private void notifyObservers() {
		for (IFifoObserver observer : observers) {
			observer.update(this);
		}
	}
}
