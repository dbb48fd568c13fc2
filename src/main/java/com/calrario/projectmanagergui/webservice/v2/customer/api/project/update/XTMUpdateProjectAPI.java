/*
 * Request to update an existing project. It names the target through an XTMProjectDescriptorAPI
 * and carries the new name, description, domain, custom fields and translation properties. Every
 * field is a reference, so any of them can be left null, and this class neither checks nor merges
 * them. Translation settings sit one level down in XTMUpdateProjectTranslationPropertiesAPI, which
 * currently holds only the ICE-match editing flag.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMDomainDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.XTMCustomFieldAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * The propOrder list is alphabetical rather than in field order. Any new property has to be added
 * here, or JAXB fails when it builds the context.
 */
@XmlType(propOrder = { "description", "domain", "name", "projectCustomFields", "projectDescriptor", "translationProperties" })
public class XTMUpdateProjectAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	private String name;
	private String description;
	private XTMDomainDescriptorAPI domain;
	// The list is kept by reference, so callers that change it after calling the setter also
	// change this request.
	private List<XTMCustomFieldAPI> projectCustomFields;
	private XTMUpdateProjectTranslationPropertiesAPI translationProperties;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public XTMDomainDescriptorAPI getDomain() {
		return domain;
	}

	public void setDomain(XTMDomainDescriptorAPI domain) {
		this.domain = domain;
	}

	public List<XTMCustomFieldAPI> getProjectCustomFields() {
		return projectCustomFields;
	}

	public void setProjectCustomFields(List<XTMCustomFieldAPI> projectCustomFields) {
		this.projectCustomFields = projectCustomFields;
	}

	public XTMUpdateProjectTranslationPropertiesAPI getTranslationProperties() {
		return translationProperties;
	}

	public void setTranslationProperties(XTMUpdateProjectTranslationPropertiesAPI translationProperties) {
		this.translationProperties = translationProperties;
	}

	// Fields appear in declaration order rather than propOrder order. Nested objects print through
	// their own toString, and unset ones print as "null".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateProjectAPI [projectDescriptor=");
		builder.append(projectDescriptor);
		builder.append(", name=");
		builder.append(name);
		builder.append(", description=");
		builder.append(description);
		builder.append(", domain=");
		builder.append(domain);
		builder.append(", projectCustomFields=");
		builder.append(projectCustomFields);
		builder.append(", translationProperties=");
		builder.append(translationProperties);
		builder.append("]");
		return builder.toString();
	}


}
