/*
 * Mutable request bean holding a name, source language code, client id, four numeric ids and a
 * template name. All fields start null, and toString prints only those that are set.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausAddMasterProjectRequestTO {

	private String name;
	private String sourceLanguageCode;
	private String clientId;
	/**
	 * The numeric ids are Integer wrappers, so an unset id stays null and is distinct from 0.
	 */
	private Integer contentTypeId;
	private Integer industryId;
	private Integer processId;
	private Integer qualityLevelId;
	private String templateName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSourceLanguageCode() {
		return sourceLanguageCode;
	}

	public void setSourceLanguageCode(String sourceLanguageCode) {
		this.sourceLanguageCode = sourceLanguageCode;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public Integer getContentTypeId() {
		return contentTypeId;
	}

	public void setContentTypeId(Integer contentTypeId) {
		this.contentTypeId = contentTypeId;
	}

	public Integer getIndustryId() {
		return industryId;
	}

	public void setIndustryId(Integer industryId) {
		this.industryId = industryId;
	}

	public Integer getProcessId() {
		return processId;
	}

	public void setProcessId(Integer processId) {
		this.processId = processId;
	}

	public Integer getQualityLevelId() {
		return qualityLevelId;
	}

	public void setQualityLevelId(Integer qualityLevelId) {
		this.qualityLevelId = qualityLevelId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Each non-null field up to qualityLevelId is followed by ", ". With only name set, for
		// example, the output is "TausAddMasterProjectRequestTO [name=X, ]".
		builder.append("TausAddMasterProjectRequestTO [");
		if (name != null) {
			builder.append("name=");
			builder.append(name);
			builder.append(", ");
		}
		if (sourceLanguageCode != null) {
			builder.append("sourceLanguageCode=");
			builder.append(sourceLanguageCode);
			builder.append(", ");
		}
		if (clientId != null) {
			builder.append("clientId=");
			builder.append(clientId);
			builder.append(", ");
		}
		if (contentTypeId != null) {
			builder.append("contentTypeId=");
			builder.append(contentTypeId);
			builder.append(", ");
		}
		if (industryId != null) {
			builder.append("industryId=");
			builder.append(industryId);
			builder.append(", ");
		}
		if (processId != null) {
			builder.append("processId=");
			builder.append(processId);
			builder.append(", ");
		}
		if (qualityLevelId != null) {
			builder.append("qualityLevelId=");
			builder.append(qualityLevelId);
			builder.append(", ");
		}
		// templateName is last and gets no trailing separator.
		if (templateName != null) {
			builder.append("templateName=");
			builder.append(templateName);
		}
		builder.append("]");
		return builder.toString();
	}

}
