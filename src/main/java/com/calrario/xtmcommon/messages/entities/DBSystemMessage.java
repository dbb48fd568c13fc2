/*
 * System message shown to users: its title, the clients it is for (one client or a comma-separated
 * list, none meaning all), the roles it is for, its activity status and its start, expiry and
 * modification dates. A message with expireOnShutdown set is removed at the next shutdown sweep.
 */
package com.calrario.xtmcommon.messages.entities;

import com.calrario.xtmcommon.messages.SystemMessageActivity;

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
@Table(name = "system_message")
public class DBSystemMessage {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	private String title;

	private String clients;

	private Long ownerId;

	/**
	 * Comma-separated role names; null means every role.
	 */
	private String roles;

	private SystemMessageActivity activityStatus;

	@Temporal(TemporalType.TIMESTAMP)
	private Date startDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date createDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date expireDate;

	@Temporal(TemporalType.TIMESTAMP)
	private Date lastModDate;

	private boolean expireOnShutdown;
}
