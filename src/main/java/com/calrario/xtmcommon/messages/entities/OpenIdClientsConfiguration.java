/*
 * OpenID Connect client configuration, found by its client id.
 */
package com.calrario.xtmcommon.messages.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok writes the accessors, and JPA maps each field to a column of this table.
 */
@Getter
@Setter
@Entity
@Table(name = "openid_clients_configuration")
public class OpenIdClientsConfiguration {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	/**
	 * Text id of the client, kept apart from the generated numeric key above.
	 */
	private String clientId;
}
