/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.xtmcommon.lqa.LQADecisionType;
import com.calrario.xtmcommon.workflow.WorkflowForwardBlocking;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With field access and no per-field annotations, each private field's name is also its XML
 * element name, so renaming a field here changes the wire format even if its getter keeps the old
 * name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepAPI implements Serializable {

	/**
	 * Kept at 1 so Java serialization still reads streams written before a field was added or
	 * removed; fields missing from such a stream come back as null or false.
	 */
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long workflowInstanceId;
	private Long nextWorkflowStepId;
	private String name;
	private String referenceName;
	private String role;
	private WorkflowStepReferenceAPI stepReference;
	private WorkflowForwardBlocking forwardBlocking;
	/**
	 * A Boolean has three states, and null means the value was not given; forwardBlocking is an
	 * enum instead, and lastStep is a primitive.
	 */
	private Boolean backwardBlocking;
	private Date appropriateDueDate;
	private XliffDocTranslationStatusEnum xliffDocStatus;
	private LQADecisionType lqaRole;
	/**
	 * Primitive, so an absent element reads as false rather than null, and isLastStep then reports
	 * the step as not last.
	 */
	private boolean lastStep;
	private List<WorkflowPropertyAPI> properties;
	private List<WorkflowGangAPI> workflowGangs;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
	}

	public Long getNextWorkflowStepId() {
		return nextWorkflowStepId;
	}

	public void setNextWorkflowStepId(Long nextWorkflowStepId) {
		this.nextWorkflowStepId = nextWorkflowStepId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public WorkflowStepReferenceAPI getStepReference() {
		return stepReference;
	}

	public void setStepReference(WorkflowStepReferenceAPI stepReference) {
		this.stepReference = stepReference;
	}

	public WorkflowForwardBlocking getForwardBlocking() {
		return forwardBlocking;
	}

	public void setForwardBlocking(WorkflowForwardBlocking forwardBlocking) {
		this.forwardBlocking = forwardBlocking;
	}

	public Boolean getBackwardBlocking() {
		return backwardBlocking;
	}

	public void setBackwardBlocking(Boolean backwardBlocking) {
		this.backwardBlocking = backwardBlocking;
	}

	/**
	 * Returns the held Date object itself, so changing it through this getter also changes this
	 * step.
	 */
	public Date getAppropriateDueDate() {
		return appropriateDueDate;
	}

	public void setAppropriateDueDate(Date appropriateDueDate) {
		this.appropriateDueDate = appropriateDueDate;
	}

	public XliffDocTranslationStatusEnum getXliffDocStatus() {
		return xliffDocStatus;
	}

	public void setXliffDocStatus(XliffDocTranslationStatusEnum xliffDocStatus) {
		this.xliffDocStatus = xliffDocStatus;
	}

	public LQADecisionType getLqaRole() {
		return lqaRole;
	}

	public void setLqaRole(LQADecisionType lqaRole) {
		this.lqaRole = lqaRole;
	}

	public boolean isLastStep() {
		return lastStep;
	}

	public void setLastStep(boolean lastStep) {
		this.lastStep = lastStep;
	}

	public List<WorkflowPropertyAPI> getProperties() {
		return properties;
	}

	public void setProperties(List<WorkflowPropertyAPI> properties) {
		this.properties = properties;
	}

	public List<WorkflowGangAPI> getWorkflowGangs() {
		return workflowGangs;
	}

	public void setWorkflowGangs(List<WorkflowGangAPI> workflowGangs) {
		this.workflowGangs = workflowGangs;
	}

	/**
	 * Creates the list on first use, so callers can add gangs without calling setWorkflowGangs
	 * first; for example, starting from null, adding g1 and then g2 leaves [g1, g2]. A list passed
	 * to setWorkflowGangs is appended to in place, so it must accept add, and its owner sees the
	 * new entries.
	 */
	public void addWorkflowGang(WorkflowGangAPI workflowGang) {
		if (workflowGangs == null) {
			workflowGangs = new ArrayList<>();
		}
		workflowGangs.add(workflowGang);
	}
}
