/*
 * Immutable, serializable settings for reaching a PDF-producing service: a reference file name,
 * the service URI, a sleep time and a failed-PDF value. The static check counts a configuration as
 * usable as soon as it exists and has a URI, whatever the other fields hold. The three-argument
 * constructor delegates to the four-argument one with a default sleep time.
 */
package com.calrario.xtmcommon.processes.pdf;

import java.io.Serializable;
import java.net.URI;

public class AntenaHouseMiddlemanConfiguration implements Serializable {

	private static final long serialVersionUID = 2942141678006567435L;
	private final String referenceFileName;
	private final URI linkToService;
	/**
	 * Set to 1000 when the three-argument constructor is used; no range is checked, so zero or
	 * negative values are stored as given.
	 */
	private final long sleepTime;
	private final String failedPdf;

	/**
	 * @param configuration
	 *            Configuration DTO
	 * @return true if the link to the service is configured, false otherwise
	 */
	public static boolean isAntennaHouseConfigured(AntenaHouseMiddlemanConfiguration configuration) {
		// A null configuration and a missing URI both give false; the file names and sleep time
		// play no part.
		boolean valid = configuration != null && configuration.getLinkToService() != null;
		return valid;
	}

	public AntenaHouseMiddlemanConfiguration(String referenceFileName, URI linkToService, String failedPdf) {
		this(referenceFileName, linkToService, failedPdf, 1000L);
	}

	public AntenaHouseMiddlemanConfiguration(String referenceFileName, URI linkToService, String failedPdf,
			long sleepTime) {
		this.referenceFileName = referenceFileName;
		this.linkToService = linkToService;
		this.sleepTime = sleepTime;
		this.failedPdf = failedPdf;
	}

	public String getFailedPdf() {
		return failedPdf;
	}

	public String getReferenceFileName() {
		return referenceFileName;
	}

	public URI getLinkToService() {
		return linkToService;
	}

	/**
	 * Prints the reference file name, service link and sleep time; failedPdf does not appear in
	 * the output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AntenaHouseMiddlemanConfiguration [referenceFileName=");
		builder.append(referenceFileName);
		builder.append(", linkToService=");
		builder.append(linkToService);
		builder.append(", sleepTime=");
		builder.append(sleepTime);
		builder.append("]");
		return builder.toString();
	}

	public long getSleepTime() {
		return sleepTime;
	}

}
