/*
 * Empty JAXB request body rooted at a chats element; it carries no fields.
 */
package com.calrario.webappcommon.chat;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "chats")
public class ChatGetChatsRequest {

}
