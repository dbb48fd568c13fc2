/*
 * One gang of a workflow step as the editor's LQA information shows it: its id, its unit range and
 * the actor it is assigned to.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.tmapi.ActorType;

import java.io.Serializable;

public class EditorWorkflowGangDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private Integer from;
	private Integer to;
	private String userId;
	private ActorType userType;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getFrom() {
		return from;
	}

	public void setFrom(Integer from) {
		this.from = from;
	}

	public Integer getTo() {
		return to;
	}

	public void setTo(Integer to) {
		this.to = to;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ActorType getUserType() {
		return userType;
	}

	public void setUserType(ActorType userType) {
		this.userType = userType;
	}
}
