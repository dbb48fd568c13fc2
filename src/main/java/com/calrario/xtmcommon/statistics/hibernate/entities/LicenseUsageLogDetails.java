/*
 * Number of users of one client in a licence usage sample.
 */
package com.calrario.xtmcommon.statistics.hibernate.entities;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * Holds no reference back to its log; the link column is managed from LicenseUsageLog.
 */
@Getter
@Setter
@Entity(name = "license_usage_log_details")
@Table(name = "license_usage_log_details")
public class LicenseUsageLogDetails {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	/**
	 * Client key that usage queries filter on, such as "acme".
	 */
	private String client;

	/**
	 * An Integer, so a row may hold null.
	 */
	private Integer clientUsersCount;
}
