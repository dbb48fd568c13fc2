/*
 * Token of an Excel export; importing the file back records the import date and the number of
 * segments it changed.
 */
package com.calrario.xtmcommon.statistics.hibernate.entities;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "excel_license_token")
public class ExcelLicenseToken {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	private String token;

	@Temporal(TemporalType.TIMESTAMP)
	private Date importDate;

	private Long noOfSegmentsChanged;
}
