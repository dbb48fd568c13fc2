/*
 * Project of a client whose due date is watched by the due-date check.
 */
package com.calrario.xtmcommon.messages.entities;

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
@Table(name = "due_date_project")
public class DueDateProject {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	private String client;

	private Long projectId;
}
