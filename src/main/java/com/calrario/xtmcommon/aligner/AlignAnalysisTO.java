/*
 * Serializable bean that carries directory paths, file names, a service URL and an
 * AdobeServersConnectionTO to the aligner. Every field starts null and is filled one at a time
 * through its setter, with no checks. toString lists every field, quoting the strings, for
 * logging.
 */
package com.calrario.xtmcommon.aligner;

import com.calrario.xtmcommon.tmapi.filegeneration.AdobeServersConnectionTO;

import java.io.Serializable;

/**
 * Configuration parameters that are used by the aligner
 */
public class AlignAnalysisTO implements Serializable {
	/**
	 * Fixed value, so serialized instances stay readable after compatible changes such as added
	 * fields; changing it makes older serialized data unreadable.
	 */
	private static final long serialVersionUID = 9118516411389125863L;

	
	/**
	 * Paths are stored exactly as given; nothing here joins, normalises or checks that they exist.
	 */
	private String itsBaseDirectoryPath;
	private String itsBaseConfigurationFilePath;
	private String itsCustomDirectoryPath;
	private String srxBaseDirectoryPath;

	/**
	 * The filter template location is kept as a separate directory and file name, and this class
	 * never combines them.
	 */
	private String customFilterBaseDirectoryPath;
	private String filterTemplatesBaseDirPath;
	private String filterTemplatesFileName;

	private String clientDirectory;
	private String nlpserviceUrl;
	
	/**
	 * Held by reference, so the getter returns the same object and changes made through it show in
	 * this bean.
	 */
	private AdobeServersConnectionTO adobeServersConnectionTO;
	
	private String customConfigurationsBasePath;

	public String getItsBaseDirectoryPath() {
		return itsBaseDirectoryPath;
	}

	public void setItsBaseDirectoryPath(String itsBaseDirectoryPath) {
		this.itsBaseDirectoryPath = itsBaseDirectoryPath;
	}

	public String getItsBaseConfigurationFilePath() {
		return itsBaseConfigurationFilePath;
	}

	public void setItsBaseConfigurationFilePath(String itsBaseConfigurationFilePath) {
		this.itsBaseConfigurationFilePath = itsBaseConfigurationFilePath;
	}

	public String getSrxBaseDirectoryPath() {
		return srxBaseDirectoryPath;
	}

	public void setSrxBaseDirectoryPath(String srxBaseDirectoryPath) {
		this.srxBaseDirectoryPath = srxBaseDirectoryPath;
	}

	public String getCustomFilterBaseDirectoryPath() {
		return customFilterBaseDirectoryPath;
	}
	
	public void setCustomFilterBaseDirectoryPath(String customFilterBaseDirectoryPath) {
		this.customFilterBaseDirectoryPath = customFilterBaseDirectoryPath;
	}

	public String getFilterTemplatesBaseDirPath() {
		return filterTemplatesBaseDirPath;
	}
	
	public void setFilterTemplatesBaseDirPath(String filterTemplatesBaseDirPath) {
		this.filterTemplatesBaseDirPath = filterTemplatesBaseDirPath;
	}

	public String getFilterTemplatesFileName() {
		return filterTemplatesFileName;
	}
	
	public void setFilterTemplatesFileName(String filterTemplatesFileName) {
		this.filterTemplatesFileName = filterTemplatesFileName;
	}
	
	public String getClientDirectory() {
		return clientDirectory;
	}
	public void setClientDirectory(String clientDirectory) {
		this.clientDirectory = clientDirectory;
	}
	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * @return the nlpserviceUrl
	 */
	public String getNlpserviceUrl() {
		return nlpserviceUrl;
	}
	/**
	 * @param nlpserviceUrl the nlpserviceUrl to set
	 */
	public void setNlpserviceUrl(String nlpserviceUrl) {
		this.nlpserviceUrl = nlpserviceUrl;
	}

	public AdobeServersConnectionTO getAdobeServersConnectionTO() {
		return adobeServersConnectionTO;
	}

	public void setAdobeServersConnectionTO(AdobeServersConnectionTO adobeServersConnectionTO) {
		this.adobeServersConnectionTO = adobeServersConnectionTO;
	}

	public String getCustomConfigurationsBasePath() {
		return customConfigurationsBasePath;
	}

	public void setCustomConfigurationsBasePath(String customConfigurationsBasePath) {
		this.customConfigurationsBasePath = customConfigurationsBasePath;
	}

	public String getItsCustomDirectoryPath() {
		return itsCustomDirectoryPath;
	}

	public void setItsCustomDirectoryPath(String itsCustomDirectoryPath) {
		this.itsCustomDirectoryPath = itsCustomDirectoryPath;
	}

	@Override
	public String toString() {
		// A null field prints as 'null' inside quotes, for example itsBaseDirectoryPath='null',
		// because StringBuilder.append writes "null" for a null String; adobeServersConnectionTO
		// is left unquoted and printed through its own toString.
		final StringBuilder sb = new StringBuilder("AlignAnalysisTO{");
		sb.append("itsBaseDirectoryPath='").append(itsBaseDirectoryPath).append('\'');
		sb.append(", itsBaseConfigurationFilePath='").append(itsBaseConfigurationFilePath).append('\'');
		sb.append(", itsCustomDirectoryPath='").append(itsCustomDirectoryPath).append('\'');
		sb.append(", srxBaseDirectoryPath='").append(srxBaseDirectoryPath).append('\'');
		sb.append(", customFilterBaseDirectoryPath='").append(customFilterBaseDirectoryPath).append('\'');
		sb.append(", filterTemplatesBaseDirPath='").append(filterTemplatesBaseDirPath).append('\'');
		sb.append(", filterTemplatesFileName='").append(filterTemplatesFileName).append('\'');
		sb.append(", clientDirectory='").append(clientDirectory).append('\'');
		sb.append(", nlpserviceUrl='").append(nlpserviceUrl).append('\'');
		sb.append(", adobeServersConnectionTO=").append(adobeServersConnectionTO);
		sb.append(", customConfigurationsBasePath='").append(customConfigurationsBasePath).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
