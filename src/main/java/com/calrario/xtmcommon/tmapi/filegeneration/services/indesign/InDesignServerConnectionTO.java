/*
 * Holds the settings for reaching an InDesign Server: a host and script path for a direct
 * connection, plus two directory lists used to turn local file paths into the server's paths. Both
 * constructors fix the converter type in the base class to INDESIGN_SERVER. Whether a remote
 * connection is available is decided by the base class, not by these fields.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteConvertTypeEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.services.RemoteFileConverterConnectionTO;

public class InDesignServerConnectionTO extends RemoteFileConverterConnectionTO {

	private static final long serialVersionUID = 6607051249664456025L;

	/**
	 * Identifiers naming the five InDesign conversions. They are plain strings, so any code
	 * matching on them needs these exact spellings.
	 */
	public static final String IDML_TO_INDD_CONVERTION = "idml-to-indd";
	public static final String INDD_TO_IDML_CONVERTION = "indd-to-idml";
	public static final String INDESIGN_TO_PDF_CONVERTION = "indesign-to-pdf";
	public static final String INDESIGN_TO_HTML_CONVERTION = "indesign-to-html";
	public static final String INDESIGN_TO_EPUB_CONVERSION = "indesign-to-epub";

	private String host;
	private String scriptPath;
	/**
	 * The connector hands these two directory lists to LocalToRemotePathMapper, and a null value
	 * reaches the mapper as an empty string.
	 */
	private String mappedLocalDirectories;
	private String mappedInDesignDirectories;

	/**
	 * Bean-style constructor that leaves all four fields null. InDesignServerConnector treats the
	 * direct connection as unconfigured until both host and script path are set.
	 */
	public InDesignServerConnectionTO() {
		super(RemoteConvertTypeEnum.INDESIGN_SERVER);
	}

	public InDesignServerConnectionTO(String host, String scriptPath, String mappedLocalDirectories, String mappedInDesignDirectories) {
		super(RemoteConvertTypeEnum.INDESIGN_SERVER);
		this.host = host;
		this.scriptPath = scriptPath;
		this.mappedLocalDirectories = mappedLocalDirectories;
		this.mappedInDesignDirectories = mappedInDesignDirectories;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getScriptPath() {
		return scriptPath;
	}

	public void setScriptPath(String scriptPath) {
		this.scriptPath = scriptPath;
	}

	public String getMappedLocalDirectories() {
		return mappedLocalDirectories;
	}

	public void setMappedLocalDirectories(String mappedLocalDirectories) {
		this.mappedLocalDirectories = mappedLocalDirectories;
	}

	public String getMappedInDesignDirectories() {
		return mappedInDesignDirectories;
	}

	public void setMappedInDesignDirectories(String mappedInDesignDirectories) {
		this.mappedInDesignDirectories = mappedInDesignDirectories;
	}

	@Override
	public String toString() {
		// Lists only this class's four fields and leaves out base-class state.
		StringBuilder builder = new StringBuilder();
		builder.append("InDesignServerConnectionTO [host=");
		builder.append(host);
		builder.append(", scriptPath=");
		builder.append(scriptPath);
		builder.append(", mappedLocalDirectories=");
		builder.append(mappedLocalDirectories);
		builder.append(", mappedInDesignDirectories=");
		builder.append(mappedInDesignDirectories);
		builder.append("]");
		return builder.toString();
	}

}
