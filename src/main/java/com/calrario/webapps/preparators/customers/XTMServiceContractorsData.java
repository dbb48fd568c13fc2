/*
 * Holds the contractor side of a login: the contractors a user may pick, the URL that
 * XTMServiceContractorManager calls to change contractor, and a default contractor id and page. It
 * is a plain bean with no checks. The manager reads the list when resolving a contractor id, where
 * a null or empty list leaves only the own-account ids usable, and reads the link when sending its
 * request.
 */
package com.calrario.webapps.preparators.customers;

import java.util.List;

public class XTMServiceContractorsData {
	//Collection of service contractors user has access to
	private List<XTMServiceContractor> serviceContractors;
	//link to be called to change contractor
	private String changeContractorLink;
	/**
	 * Not read by XTMServiceContractorManager, which takes the contractor id from its caller
	 * instead.
	 */
	private String defaultContractorId;
	private XTMServiceContractorPageType defaultContractorPage;
	
	public List<XTMServiceContractor> getServiceContractors() {
		return serviceContractors;
	}
	public void setServiceContractors(List<XTMServiceContractor> serviceContractors) {
		this.serviceContractors = serviceContractors;
	}
	public String getChangeContractorLink() {
		return changeContractorLink;
	}
	public void setChangeContractorLink(String changeContractorLink) {
		this.changeContractorLink = changeContractorLink;
	}
	public String getDefaultContractorId() {
		return defaultContractorId;
	}
	public void setDefaultContractorId(String defaultContractorId) {
		this.defaultContractorId = defaultContractorId;
	}
	public XTMServiceContractorPageType getDefaultContractorPage() {
		return defaultContractorPage;
	}
	public void setDefaultContractorPage(XTMServiceContractorPageType defaultContractorPage) {
		this.defaultContractorPage = defaultContractorPage;
	}

	/**
	 * Prints every field, including the whole contractor list.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMServiceContractorsData [serviceContractors=");
		builder.append(serviceContractors);
		builder.append(", changeContractorLink=");
		builder.append(changeContractorLink);
		builder.append(", defaultContractorId=");
		builder.append(defaultContractorId);
		builder.append(", defaultContractorPage=");
		builder.append(defaultContractorPage);
		builder.append("]");
		return builder.toString();
	}
	
	
}
