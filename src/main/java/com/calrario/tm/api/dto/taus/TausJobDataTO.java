/*
 * Describes one job: the file it belongs to, its target language, an initial project id, and which
 * child projects it currently sits in, both as a plain id list and as a map keyed by gang string.
 * A second gang-keyed map holds translate project ids. Every field starts null, and the getters
 * and setters pass references straight through with no copying or checks.
 */
package com.calrario.tm.api.dto.taus;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TausJobDataTO implements Serializable {

	/** @see Serializable */
	private static final long serialVersionUID = 1L;

	/** File id */
	private Integer fileId;
	/** Target language code */
	private String targetLanguageCode;
	/** List of current step child project ids */
	private List<Integer> currentStepChildProjectsIds;
	/** Current step child project ids by gang */
	private Map<String, Integer> currentStepChildProjectsByGangs;
	/** Translate project ids by gang */
	private Map<String, Integer> translateProjectsIdsByGangs;
	/** Initial project id */
	private Integer initialProjectId;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getTargetLanguageCode() {
		return targetLanguageCode;
	}

	public void setTargetLanguageCode(String targetLanguageCode) {
		this.targetLanguageCode = targetLanguageCode;
	}

	/**
	 * Returns the stored list itself, or null when it was never set, so callers that add to it
	 * change this object.
	 */
	public List<Integer> getCurrentStepChildProjectsIds() {
		return currentStepChildProjectsIds;
	}

	public void setCurrentStepChildProjectsIds(List<Integer> currentStepChildProjectsIds) {
		this.currentStepChildProjectsIds = currentStepChildProjectsIds;
	}

	/**
	 * Holds one translate project id per gang key, so putting a repeated key keeps only the last
	 * id.
	 */
	public Map<String, Integer> getTranslateProjectsIdsByGangs() {
		return translateProjectsIdsByGangs;
	}

	public void setTranslateProjectsIdsByGangs(Map<String, Integer> translateProjectsIdsByGangs) {
		this.translateProjectsIdsByGangs = translateProjectsIdsByGangs;
	}

	public Integer getInitialProjectId() {
		return initialProjectId;
	}

	public void setInitialProjectId(Integer initialProjectId) {
		this.initialProjectId = initialProjectId;
	}

    /**
     * Nothing ties these keys to those of the translate map, since the two maps are set
     * independently.
     */
    public Map<String, Integer> getCurrentStepChildProjectsByGangs() {
        return currentStepChildProjectsByGangs;
    }

    public void setCurrentStepChildProjectsByGangs(Map<String, Integer> currentStepChildProjectsByGangs) {
        this.currentStepChildProjectsByGangs = currentStepChildProjectsByGangs;
    }

	/**
	 * Prints all six fields in declaration order, and null fields or collections print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausJobDataTO [fileId=");
		builder.append(fileId);
		builder.append(", targetLanguageCode=");
		builder.append(targetLanguageCode);
		builder.append(", currentStepChildProjectsIds=");
		builder.append(currentStepChildProjectsIds);
		builder.append(", currentStepChildProjectsByGangs=");
		builder.append(currentStepChildProjectsByGangs);
		builder.append(", translateProjectsIdsByGangs=");
		builder.append(translateProjectsIdsByGangs);
		builder.append(", initialProjectId=");
		builder.append(initialProjectId);
		builder.append("]");
		return builder.toString();
	}

}
