/*
 * JAXB body with no fields that marshals as an empty eventDisconnect element.
 */
package com.calrario.webappcommon.chat;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "eventDisconnect")
public class ChatDisconnectRequest {

}
