/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.ActorType;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A request by one actor to decline the tasks of several gangs at once, with a reason and a free
 * comment. An instance built with new holds nulls until the setters or the factory fill it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowDeclineTaskAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored by reference, with no copy, so later changes to the caller's list show up in this
	 * request.
	 */
	private List<Long> gangIds;
	private String actorId;
	private ActorType actorType;
	private String reason;
	private String comment;

	public List<Long> getGangIds() {
		return gangIds;
	}

	public void setGangIds(List<Long> gangIds) {
		this.gangIds = gangIds;
	}

	public String getActorId() {
		return actorId;
	}

	public void setActorId(String actorId) {
		this.actorId = actorId;
	}

	public ActorType getActorType() {
		return actorType;
	}

	public void setActorType(ActorType actorType) {
		this.actorType = actorType;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Fills all five fields in one call, in the order they are declared, exactly as given. No
	 * argument is checked for null, and the gang id list is kept as the same object the caller
	 * passed.
	 */
	public static WorkflowDeclineTaskAPI newDeclineTaskByLinguist(List<Long> gangIds, String actorId, ActorType actorType, String reason, String comment) {
		WorkflowDeclineTaskAPI task = new WorkflowDeclineTaskAPI();
		task.setGangIds(gangIds);
		task.setActorId(actorId);
		task.setActorType(actorType);
		task.setReason(reason);
		task.setComment(comment);
		return task;
	}
}
