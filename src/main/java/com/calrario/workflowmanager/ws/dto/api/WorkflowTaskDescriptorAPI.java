/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.xtmcommon.lqa.LQADecisionType;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Has the same name, referenceName, role, stepReference, xliffDocStatus, lastStep and properties
 * fields as WorkflowStepAPI, but no step id, blocking flags or due date; its LQA value is named
 * lqa rather than lqaRole, so the two XML forms differ there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowTaskDescriptorAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long workflowInstanceId;
	private String name;
	private String referenceName;
	private String role;
	private WorkflowStepReferenceAPI stepReference;
	/**
	 * May be null; WorkflowStepSettings.allowGeneratingFile already treats a missing list of file
	 * types as allowing all of them, but a null stepSettings has to be checked before that call.
	 */
	private WorkflowStepSettings stepSettings;
	private LQADecisionType lqa;
	private XliffDocTranslationStatusEnum xliffDocStatus;
	private boolean lastStep;
	/**
	 * Primitive, so an absent element gives false rather than an unknown value.
	 */
	private boolean permissionToStart;
	/**
	 * String keys and values; the map is stored and returned as given, with no copy, ordering or
	 * checks here.
	 */
	private Map<String,String> allSteps;
	/**
	 * A list of name/value pairs, so nothing here stops two entries from having the same name; the
	 * code that reads the list decides which entry counts.
	 */
	private List<WorkflowPropertyAPI> properties;
	/**
	 * Unlike WorkflowStepAPI, this class has no add helper, so the whole list is set at once and
	 * may stay null.
	 */
	private List<WorkflowGangDescriptorAPI> gangsDescriptors;

	public Long getWorkflowInstanceId() {
		return workflowInstanceId;
	}

	public void setWorkflowInstanceId(Long workflowInstanceId) {
		this.workflowInstanceId = workflowInstanceId;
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

	public WorkflowStepSettings getStepSettings() {
		return stepSettings;
	}

	public void setStepSettings(WorkflowStepSettings stepSettings) {
		this.stepSettings = stepSettings;
	}

	public LQADecisionType getLqa() {
		return lqa;
	}

	public void setLqa(LQADecisionType lqa) {
		this.lqa = lqa;
	}

	public XliffDocTranslationStatusEnum getXliffDocStatus() {
		return xliffDocStatus;
	}

	public void setXliffDocStatus(XliffDocTranslationStatusEnum xliffDocStatus) {
		this.xliffDocStatus = xliffDocStatus;
	}

	public boolean isLastStep() {
		return lastStep;
	}

	public void setLastStep(boolean lastStep) {
		this.lastStep = lastStep;
	}

	public boolean isPermissionToStart() {
		return permissionToStart;
	}

	public void setPermissionToStart(boolean permissionToStart) {
		this.permissionToStart = permissionToStart;
	}

	public Map<String,String> getAllSteps() {
		return allSteps;
	}

	public void setAllSteps(Map<String,String> allSteps) {
		this.allSteps = allSteps;
	}

	public List<WorkflowPropertyAPI> getProperties() {
		return properties;
	}

	public void setProperties(List<WorkflowPropertyAPI> properties) {
		this.properties = properties;
	}

	public List<WorkflowGangDescriptorAPI> getGangsDescriptors() {
		return gangsDescriptors;
	}

	public void setGangsDescriptors(List<WorkflowGangDescriptorAPI> gangsDescriptors) {
		this.gangsDescriptors = gangsDescriptors;
	}
}
