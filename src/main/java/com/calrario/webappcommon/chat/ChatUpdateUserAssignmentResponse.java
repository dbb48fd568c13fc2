/*
 * Holds a map from Long keys to lists of Long ids under userAdded. Unlike its sibling chat bodies,
 * it has no JAXB root annotation.
 */
package com.calrario.webappcommon.chat;

import java.util.List;
import java.util.Map;

public class ChatUpdateUserAssignmentResponse {

	private Map<Long, List<Long>> userAdded;
	
	public Map<Long, List<Long>> getUserAdded() {
		return userAdded;
	}

	public void setUserAdded(Map<Long, List<Long>> userAdded) {
		this.userAdded = userAdded;
	}
	
	
}
