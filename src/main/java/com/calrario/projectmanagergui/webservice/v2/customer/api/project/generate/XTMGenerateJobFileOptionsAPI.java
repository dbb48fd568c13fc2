/*
 * Bundles the settings for one job-file generation request: the output file type plus two nested
 * option objects, one for extended table output and one for XLIFF output. The values pass through
 * untouched, and nothing checks that the nested object matches the chosen type, so a caller may
 * set both, either or neither. toString delegates to the nested objects' own toString, which gives
 * a single nested line for logs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate;

import com.calrario.projectmanagergui.webservice.client.api.project.generate.GENERATED_FILE_TYPE;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Element order is alphabetical, so extendedTableOptions comes before fileType in the XML.
 */
@XmlType(propOrder = {"extendedTableOptions", "fileType", "xliffOptions"})
public class XTMGenerateJobFileOptionsAPI implements Serializable {
	
	private GENERATED_FILE_TYPE fileType;
	private XTMExtendedTableOptionsAPI extendedTableOptions;
	private XTMXliffOptionsAPI xliffOptions;
	
	
	public XTMGenerateJobFileOptionsAPI() {
		super();
	}

	public GENERATED_FILE_TYPE getFileType() {
		return fileType;
	}

	public void setFileType(GENERATED_FILE_TYPE fileType) {
		this.fileType = fileType;
	}

	public XTMExtendedTableOptionsAPI getExtendedTableOptions() {
		return extendedTableOptions;
	}

	public void setExtendedTableOptions(
			XTMExtendedTableOptionsAPI extendedTableOptions) {
		this.extendedTableOptions = extendedTableOptions;
	}

	public XTMXliffOptionsAPI getXliffOptions() {
		return xliffOptions;
	}

	public void setXliffOptions(XTMXliffOptionsAPI xliffOptions) {
		this.xliffOptions = xliffOptions;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMGenerateJobFileOptionsAPI [fileType=");
		builder.append(fileType);
		builder.append(", extendedTableOptions=");
		builder.append(extendedTableOptions);
		builder.append(", xliffOptions=");
		builder.append(xliffOptions);
		builder.append("]");
		return builder.toString();
	}

	
}
