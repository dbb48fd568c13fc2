/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.ActorType;
import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import com.calrario.xtmcommon.workflow.WorkflowOperationState;
import com.calrario.xtmcommon.workflow.WorkflowUnassigningActionEnum;
import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The full state of one gang. It holds an id, a from/to number range, an active flag and a status,
 * plus the current actor and a separate inactive actor with the action taken on it. It adds
 * approval, publish and operation state, and a time taken and rush flag for each of three roles.
 * Its first four fields match WorkflowGangDescriptorAPI in name and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowGangAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	/**
	 * Both bounds are boxed and may be null. Nothing here checks that fromNumber is at most
	 * toNumber.
	 */
	private Integer fromNumber;
	private Integer toNumber;
	/**
	 * This is a primitive, so it reads false when never set. The Boolean flags further down stay
	 * null instead, which gives them a third, unset state.
	 */
	private boolean active;
	private WorkflowStatus status;
	/**
	 * The actor id and actor type form a pair, but the setters are independent and do not keep
	 * them consistent.
	 */
	private String actorId;
	private ActorType actorType;
	private Integer userGroupPriority;
	/**
	 * This trio describes a second actor, apart from the current one in actorId and actorType. The
	 * two pairs may hold different actors at once.
	 */
	private String inactiveActorId;
	private ActorType inactiveActorType;
	private WorkflowUnassigningActionEnum inactiveActorAction;
	/**
	 * These flags are boxed. Null means not set, which differs from false, and unboxing a null
	 * value throws NullPointerException.
	 */
	private Boolean actorApproved;
	private Boolean publishedState;
	private WorkflowOperationState operationState;
	/**
	 * Each role has its own timer value. The unit is not fixed here, so readers must agree on it
	 * with whoever fills the value.
	 */
	private Long timeTakenLinguist;
	private Long timeTakenPM;
	private Long timeTakenLsp;
	/**
	 * These rush flags pair one to one with the three time fields above: linguist, PM and LSP.
	 */
	private Boolean rushJobLinguist;
	private Boolean rushJobPM;
	private Boolean rushJobLsp;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getFromNumber() {
		return fromNumber;
	}

	public void setFromNumber(Integer fromNumber) {
		this.fromNumber = fromNumber;
	}

	public Integer getToNumber() {
		return toNumber;
	}

	public void setToNumber(Integer toNumber) {
		this.toNumber = toNumber;
	}

	/**
	 * The primitive flag uses an "is" getter, while the boxed flags below use "get". JAXB binds by
	 * field here, so the accessor names do not affect the XML.
	 */
	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public WorkflowStatus getStatus() {
		return status;
	}

	public void setStatus(WorkflowStatus status) {
		this.status = status;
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

	public Integer getUserGroupPriority() {
		return userGroupPriority;
	}

	public void setUserGroupPriority(Integer userGroupPriority) {
		this.userGroupPriority = userGroupPriority;
	}

	public String getInactiveActorId() {
		return inactiveActorId;
	}

	public void setInactiveActorId(String inactiveActorId) {
		this.inactiveActorId = inactiveActorId;
	}

	public ActorType getInactiveActorType() {
		return inactiveActorType;
	}

	public void setInactiveActorType(ActorType inactiveActorType) {
		this.inactiveActorType = inactiveActorType;
	}

	public WorkflowUnassigningActionEnum getInactiveActorAction() {
		return inactiveActorAction;
	}

	public void setInactiveActorAction(WorkflowUnassigningActionEnum inactiveActorAction) {
		this.inactiveActorAction = inactiveActorAction;
	}

	public Boolean getActorApproved() {
		return actorApproved;
	}

	public void setActorApproved(Boolean actorApproved) {
		this.actorApproved = actorApproved;
	}

	public Boolean getPublishedState() {
		return publishedState;
	}

	public void setPublishedState(Boolean publishedState) {
		this.publishedState = publishedState;
	}

	public WorkflowOperationState getOperationState() {
		return operationState;
	}

	public void setOperationState(WorkflowOperationState operationState) {
		this.operationState = operationState;
	}

	public Long getTimeTakenLinguist() {
		return timeTakenLinguist;
	}

	public void setTimeTakenLinguist(Long timeTakenLinguist) {
		this.timeTakenLinguist = timeTakenLinguist;
	}

	public Long getTimeTakenPM() {
		return timeTakenPM;
	}

	public void setTimeTakenPM(Long timeTakenPM) {
		this.timeTakenPM = timeTakenPM;
	}

	public Long getTimeTakenLsp() {
		return timeTakenLsp;
	}

	public void setTimeTakenLsp(Long timeTakenLsp) {
		this.timeTakenLsp = timeTakenLsp;
	}

	public Boolean getRushJobLinguist() {
		return rushJobLinguist;
	}

	public void setRushJobLinguist(Boolean rushJobLinguist) {
		this.rushJobLinguist = rushJobLinguist;
	}

	public Boolean getRushJobPM() {
		return rushJobPM;
	}

	public void setRushJobPM(Boolean rushJobPM) {
		this.rushJobPM = rushJobPM;
	}

	public Boolean getRushJobLsp() {
		return rushJobLsp;
	}

	public void setRushJobLsp(Boolean rushJobLsp) {
		this.rushJobLsp = rushJobLsp;
	}
}
