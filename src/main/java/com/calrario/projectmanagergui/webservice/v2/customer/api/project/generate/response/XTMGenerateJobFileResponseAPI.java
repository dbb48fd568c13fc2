/*
 * Wraps the list of job files produced by a generation request. The list is stored and returned as
 * the same reference, so changes made through getFiles show up in this object. files stays null
 * until setFiles runs, and toString then prints files=null.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMJobFileBaseResponseAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"files"})
public class XTMGenerateJobFileResponseAPI implements Serializable {

	private List<XTMJobFileBaseResponseAPI> files;

	public XTMGenerateJobFileResponseAPI() {
		super();
	}

	public List<XTMJobFileBaseResponseAPI> getFiles() {
		return files;
	}

	public void setFiles(List<XTMJobFileBaseResponseAPI> files) {
		this.files = files;
	}

	@Override
	public String toString() {
		return "XTMGenerateJobFileResponseAPI [files=" + files + "]";
	}
	
	
}
