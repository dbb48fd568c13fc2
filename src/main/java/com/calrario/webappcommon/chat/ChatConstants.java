/*
 * Holds the request header name used for chat login. Being abstract with a private constructor,
 * the class serves only as a constant holder.
 */
package com.calrario.webappcommon.chat;

public abstract class ChatConstants {

	public static final String CHAT_LOGIN_REQUEST_HEADER = "XTMChat-Login";

	private ChatConstants() {
		
	}
	
	
}
