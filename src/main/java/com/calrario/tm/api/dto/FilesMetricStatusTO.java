/*
 * Mutable holder for an id and two unit counts. All three fields start as null, and because the
 * counts are boxed Integer, a count that was never set reads as null rather than 0.
 */
package com.calrario.tm.api.dto;

public class FilesMetricStatusTO {
	private String id;
	private Integer totalUnits;
	private Integer doneUnits;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Integer getTotalUnits() {
		return totalUnits;
	}

	public void setTotalUnits(Integer totalUnits) {
		this.totalUnits = totalUnits;
	}

	public Integer getDoneUnits() {
		return doneUnits;
	}

	public void setDoneUnits(Integer doneUnits) {
		this.doneUnits = doneUnits;
	}
}
