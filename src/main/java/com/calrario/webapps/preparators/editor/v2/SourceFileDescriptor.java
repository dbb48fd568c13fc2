/*
 * Describes one source file of a project job: where the file lives, by URL and relative path, its
 * type and XML descriptor, any sub-files, the owning job id and a preview. It is a plain
 * Serializable bean filled through setters, and its toString summarises only the location, type
 * and descriptor.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.file.FileRelativeMap;
import com.calrario.tmapi.ProjectJobFilePreview;
import com.calrario.tmapi.SourceFileTypeEnum;
import com.calrario.tmapi.XmlDocumentDescriptor;

import java.io.Serializable;
import java.util.List;

public class SourceFileDescriptor implements Serializable{

	/**
	 * Fixed at 1; Java serialization rejects a stream whose class reports a different value, so
	 * changing it stops previously serialized descriptors from being read.
	 */
	private static final long serialVersionUID = 1L;
	private String sourceFileURL;
	private String sourceFileRelativePath;
	private List<FileRelativeMap> subSourceFiles;

	private SourceFileTypeEnum sourceFileType;
	private XmlDocumentDescriptor xmlDocumentDescriptor;

	/**
	 * Boxed Long, so null means no job id has been set.
	 */
	private Long projectJobId;

	private ProjectJobFilePreview filePreview;



	public String getSourceFileURL() {
		return sourceFileURL;
	}

	public void setSourceFileURL(String sourceFileURL) {
		this.sourceFileURL = sourceFileURL;
	}

	public List<FileRelativeMap> getSubSourceFiles() {
		return subSourceFiles;
	}

	public void setSubSourceFiles(List<FileRelativeMap> subSourceFiles) {
		this.subSourceFiles = subSourceFiles;
	}

	public SourceFileTypeEnum getSourceFileType() {
		return sourceFileType;
	}

	public void setSourceFileType(SourceFileTypeEnum sourceFileType) {
		this.sourceFileType = sourceFileType;
	}

	public XmlDocumentDescriptor getXmlDocumentDescriptor() {
		return xmlDocumentDescriptor;
	}

	public void setXmlDocumentDescriptor(XmlDocumentDescriptor xmlDocumentDescriptor) {
		this.xmlDocumentDescriptor = xmlDocumentDescriptor;
	}

	public String getSourceFileRelativePath() {
		return sourceFileRelativePath;
	}

	public void setSourceFileRelativePath(String sourceFileRelativePath) {
		this.sourceFileRelativePath = sourceFileRelativePath;
	}

	public Long getProjectJobId() {
		return projectJobId;
	}

	/**
	 * The argument, though named projectId, is stored as the project job id.
	 */
	public void setProjectJobId(Long projectId) {
		this.projectJobId = projectId;
	}

	public ProjectJobFilePreview getFilePreview() {
		return filePreview;
	}

	public void setFilePreview(ProjectJobFilePreview filePreview) {
		this.filePreview = filePreview;
	}


	/**
	 * Appends fields without null checks, so unset ones print as the text null; subSourceFiles,
	 * projectJobId and filePreview are left out of the output.
	 */
	public String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SourceFileDescriptor [sourceFileURL=");
		builder.append(sourceFileURL);
		builder.append(", sourceFileRelativePath=");
		builder.append(sourceFileRelativePath);
		builder.append(", sourceFileType=");
		builder.append(sourceFileType);
		builder.append(", xmlDocumentDescriptor=");
		builder.append(xmlDocumentDescriptor);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public String toString() {
		return toCustomString();
	}

}
