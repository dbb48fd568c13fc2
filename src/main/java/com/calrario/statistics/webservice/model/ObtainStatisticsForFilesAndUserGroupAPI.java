/*
 * Transfer class of the statistics web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.statistics.webservice.model;

import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * FIELD access makes JAXB map the three instance fields directly and skip the static
 * serialVersionUID, so the getters and setters below take no part in the XML and renaming a field
 * renames its element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ObtainStatisticsForFilesAndUserGroupAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<FileDescription> files;
	private String userGroupName;
	/**
	 * Primitive, so it is false when never set or when left out of the XML.
	 */
	private boolean oldMethod;

	public List<FileDescription> getFiles() {
		return files;
	}

	public void setFiles(List<FileDescription> files) {
		this.files = files;
	}

	public String getUserGroupName() {
		return userGroupName;
	}

	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}

	public boolean isOldMethod() {
		return oldMethod;
	}

	public void setOldMethod(boolean oldMethod) {
		this.oldMethod = oldMethod;
	}

	/**
	 * JAXB needs this no-argument constructor to create the object when it reads the request.
	 */
	public ObtainStatisticsForFilesAndUserGroupAPI() {
	}

	public ObtainStatisticsForFilesAndUserGroupAPI(List<FileDescription> files, String userGroupName, boolean oldMethod) {
		this.files = files;
		this.userGroupName = userGroupName;
		this.oldMethod = oldMethod;
	}
}
