/*
 * Key of the gang statistics map: a sub-language id and a step name.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.util.Objects;

/**
 * The fields have no setters, so a key cannot change after construction, which keeps it stable
 * inside a HashMap.
 */
public class WorkflowGangStatisticsLanguageStepKey {

	private Long languageId;
	private String stepName;

	public WorkflowGangStatisticsLanguageStepKey(Long languageId, String stepName) {
		this.languageId = languageId;
		this.stepName = stepName;
	}

	/**
	 * The instanceof test also rejects null. Objects.equals lets either part be null, so two
	 * (null, null) keys are equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WorkflowGangStatisticsLanguageStepKey)) {
			return false;
		}
		WorkflowGangStatisticsLanguageStepKey other = (WorkflowGangStatisticsLanguageStepKey) o;
		return Objects.equals(languageId, other.languageId) && Objects.equals(stepName, other.stepName);
	}

	/**
	 * Hashes the same two fields that equals compares, so equal keys always land in the same
	 * bucket. For example, two (5L, "review") keys hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(languageId, stepName);
	}
}
