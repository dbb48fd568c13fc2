/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowTaskType;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A request that names actors by string ids and one task type. Both fields start null, so an
 * instance built with new and no setter calls names neither.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowActorTaskSearchAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The ids are held as strings, even though the factory below takes Long values.
	 */
	private List<String> actorIds;
	private WorkflowTaskType taskType;

	public List<String> getActorIds() {
		return actorIds;
	}

	public void setActorIds(List<String> actorIds) {
		this.actorIds = actorIds;
	}

	public WorkflowTaskType getTaskType() {
		return taskType;
	}

	public void setTaskType(WorkflowTaskType taskType) {
		this.taskType = taskType;
	}

	/**
	 * Builds a fresh ArrayList and appends String.valueOf of each argument in order, so (7L, 12L)
	 * gives ["7", "12"]. A null element resolves to String.valueOf(Object) and becomes the text
	 * "null". No arguments give an empty list rather than null. The task type is left null.
	 */
	public static WorkflowActorTaskSearchAPI newActorSeearchForIds(Long... actorIds) {
		WorkflowActorTaskSearchAPI search = new WorkflowActorTaskSearchAPI();
		search.setActorIds(new ArrayList<>());
		for (Long actorId : actorIds) {
			search.getActorIds().add(String.valueOf(actorId));
		}
		return search;
	}
}
