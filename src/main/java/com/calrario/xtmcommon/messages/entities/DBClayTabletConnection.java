/*
 * Clay Tablet connection of a client.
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
 * Lombok writes a getter and setter for each field.
 */
@Getter
@Setter
@Entity
@Table(name = "clay_tablet_connection")
public class DBClayTabletConnection {

	/**
	 * Assigned by the persistence provider, so it stays null until the entity is persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	private String client;
}
