/*
 * Adds target client names and recipient roles to an inherited title and content for an email
 * broadcast.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.util.Collections;
import java.util.List;

public class GlobalEmailMessageTO extends GlobalMessageTO {
	
	private List<String> clients;
	
	private List<String> recipientRoles;
	
	public GlobalEmailMessageTO() {}
	
	public GlobalEmailMessageTO(String messageTitle, String messageContent, List<String> clients, List<String> recipientRoles) {
		super(messageTitle, messageContent);
		this.clients = clients;
		this.recipientRoles = recipientRoles;
	}

	public List<String> getClients() {
		// Returns a read-only view, so callers cannot alter clients through it. While clients is
		// still null, this returns null.
		return clients == null ? null : Collections.unmodifiableList(clients);
	}

	public void setClients(List<String> clients) {
		this.clients = clients;
	}

	public List<String> getRecipientRoles() {
		return recipientRoles;
	}

	public void setRecipientRoles(List<String> recipientRoles) {
		this.recipientRoles = recipientRoles;
	}
	
}
