/*
 * Abstract message whose toString returns the text given to the constructor, or "no content" when
 * built without one.
 */
package com.calrario.common.fifo.internal;

import com.calrario.common.fifo.IMessage;

public abstract class Message implements IMessage {
	private String message = null;
	
	public Message(String message) {
		this.message = message;
	}
	
	public Message() {
		this.message = "no content";
	}
	
	public String toString() {
		return message;
	}
}
