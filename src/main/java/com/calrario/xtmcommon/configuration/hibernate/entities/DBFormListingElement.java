/*
 * Maps a row of the formlistingelement table: the stored settings of one listing column in a
 * listing group, for the default layer or for a client, customer or user.
 */
package com.calrario.xtmcommon.configuration.hibernate.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "formlistingelement")
public class DBFormListingElement {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;
	private int formType;
	private String client;
	private Long customerId;
	private String userId;
	private String name;
	private String label;
	private String defaultValue;
	private Boolean tooltip;
	private String tooltipInfo;
	private Integer orderNum;
	private Integer tooltipOrderNum;
	private Boolean visible;
	private String width;
	private Boolean searchable;
	private Boolean sortable;
	private String alignment;
	private Long customFieldId;
	@ManyToOne
	private DBFormListingGroup dbFormListingGroup;
}
