/*
 * Status poll answer for a report, which also names the report type.
 */
package com.calrario.webappcommon.utilities.download;

public class ReportRequestedFileStatusResponse extends RequestedFileStatusResponse {

	private String reportType;

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
}
