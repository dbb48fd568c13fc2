/*
 * EntityBase with the client (customer) the entity belongs to.
 */
package com.calrario.common.hibernate.entities;

import javax.persistence.Embeddable;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
@Embeddable
public class EntityClientBase extends EntityBase {

	/**
	 * Null when the no-argument constructor is used.
	 */
	private String client;

	/**
	 * JPA needs a no-argument constructor to create instances of mapped classes.
	 */
	public EntityClientBase() {
	}

	public EntityClientBase(String client) {
		this.client = client;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}
}
