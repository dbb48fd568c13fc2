/*
 * Maps a row of the formlistinggroup table: the stored settings of one listing (columns group) for
 * the default layer or for a client, customer or user.
 */
package com.calrario.xtmcommon.configuration.hibernate.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "formlistinggroup")
public class DBFormListingGroup {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	private int formType;
	private String client;
	private Long customerId;
	private String userId;
	private String name;
	private String label;
	private Boolean visible;
	private String sortBy;
	private String sortDirection;
	private String width;
	private String defaultEntryValue;
	@Column(length = 4000)
	private String multiEntryValues;
}
