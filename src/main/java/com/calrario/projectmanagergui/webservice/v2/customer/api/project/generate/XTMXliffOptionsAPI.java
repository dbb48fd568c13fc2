/*
 * Holds the single optional populateTargetWithSource switch that serves as the XLIFF part of the
 * job-file generation options; null means the caller left it unset, which is distinct from false.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"populateTargetWithSource"})
public class XTMXliffOptionsAPI implements Serializable {
	
	private Boolean populateTargetWithSource;

	public XTMXliffOptionsAPI() {
		super();
	}

	public Boolean getPopulateTargetWithSource() {
		return populateTargetWithSource;
	}

	public void setPopulateTargetWithSource(Boolean populateTargetWithSource) {
		this.populateTargetWithSource = populateTargetWithSource;
	}

	@Override
	public String toString() {
		return "XTMXliffOptionsAPI [shouldPopulateTargetWithSource=" + populateTargetWithSource + "]";
	}
}
