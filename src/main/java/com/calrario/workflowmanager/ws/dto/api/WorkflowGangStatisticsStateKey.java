/*
 * Key of the gang statistics map: the active flag and the status of the gangs counted.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.workflowmanager.ws.dto.WorkflowStatus;
import java.util.Objects;

public class WorkflowGangStatisticsStateKey {

	private Boolean active;
	private WorkflowStatus status;

	public WorkflowGangStatisticsStateKey(Boolean active, WorkflowStatus status) {
		this.active = active;
		this.status = status;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WorkflowGangStatisticsStateKey)) {
			return false;
		}
		WorkflowGangStatisticsStateKey other = (WorkflowGangStatisticsStateKey) o;
		return Objects.equals(active, other.active) && status == other.status;
	}

	@Override
	public int hashCode() {
		return Objects.hash(active, status);
	}
}
