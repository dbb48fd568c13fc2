/*
 * Wraps one result of a project search: the matching project details and the pagination details
 * that go with them. JAXB reads and writes it only through the getters and setters, and the list
 * is held by reference.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response;

import com.calrario.projectmanagergui.webservice.v2.pm.api.pagination.XTMPaginationDetailsResponseAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Serialises paginationDetails ahead of projects, the reverse of the field and toString order.
 */
@XmlType(propOrder =
{ "paginationDetails", "projects" })
public class XTMFindProjectResponseAPI implements Serializable {
	private List<XTMProjectDetailsResponseAPI> projects;
	private XTMPaginationDetailsResponseAPI paginationDetails;

	public List<XTMProjectDetailsResponseAPI> getProjects() {
		return projects;
	}

	public void setProjects(List<XTMProjectDetailsResponseAPI> projects) {
		this.projects = projects;
	}

	public XTMPaginationDetailsResponseAPI getPaginationDetails() {
		return paginationDetails;
	}

	public void setPaginationDetails(XTMPaginationDetailsResponseAPI paginationDetails) {
		this.paginationDetails = paginationDetails;
	}

	@Override public String toString() {
		final StringBuilder sb = new StringBuilder("XTMFindProjectResponseAPI{");
		sb.append("projects=").append(projects);
		sb.append(", paginationDetails=").append(paginationDetails);
		sb.append('}');
		return sb.toString();
	}

}
