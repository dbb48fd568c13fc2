/*
 * Customer taking part in the inactivity check.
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
 * Maps only a generated id, and Lombok adds its getter and setter.
 */
@Getter
@Setter
@Entity
@Table(name = "inactivity_customer")
public class DBInactivityCustomer {

	/**
	 * Assigned by the persistence provider with the AUTO strategy, and null before the entity is
	 * persisted.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
}
