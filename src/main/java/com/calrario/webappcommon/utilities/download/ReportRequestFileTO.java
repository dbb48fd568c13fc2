/*
 * A requested file that is a report, with the type of the report.
 */
package com.calrario.webappcommon.utilities.download;

public class ReportRequestFileTO extends RequestedFileTO {

	private final String reportType;

	public ReportRequestFileTO(String id, FileType fileType, String reportType) {
		super(id, fileType);
		this.reportType = reportType;
	}

	public String getReportType() {
		return reportType;
	}
}
