/*
 * One sample of licence usage, taken at createDate, with the number of users of each client.
 */
package com.calrario.xtmcommon.statistics.hibernate.entities;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * Each sample row owns a list of per-client detail rows.
 */
@Getter
@Setter
@Entity(name = "license_usage_log")
@Table(name = "license_usage_log")
public class LicenseUsageLog {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	/**
	 * Stored as a full timestamp; the service test sets it from whole seconds, and range queries
	 * select by it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	/**
	 * The join column puts a license_usage_log_id column on the details table, with no join table.
	 * No cascade is set, so detail rows must be saved on their own.
	 */
	@OneToMany
	@JoinColumn(name = "license_usage_log_id")
	private List<LicenseUsageLogDetails> licenseUsageLogDetails;
}
