/*
 * Records that a user of a client has seen a system message, so it is not shown to that user again.
 */
package com.calrario.xtmcommon.messages.entities;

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
@Table(name = "user_seen_system_message")
public class DBUserSeenSystemMessage {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	@ManyToOne
	private DBSystemMessage systemMessage;

	private Long userId;

	private String client;

	public DBUserSeenSystemMessage() {
	}

	public DBUserSeenSystemMessage(DBSystemMessage systemMessage, Long userId, String client) {
		this.systemMessage = systemMessage;
		this.userId = userId;
		this.client = client;
	}
}
