/*
 * Carries the settings of an analysis manager login: default and custom paths for SRX and ITS
 * configurations, the client and a user role, on top of the customer and contractor data inherited
 * from CustomerableLoginDTO. All fields are plain values set through setters. The constructors
 * fill only the SRX paths, the role and the client, so the ITS paths stay null until set
 * explicitly.
 */
package com.calrario.webapps.preparators.analysismanager;

import com.calrario.webapps.preparators.common.UserDescriptor;
import com.calrario.webapps.preparators.customers.CustomerableLoginDTO;

import java.util.Set;

public class AnalysisManagerLoginDTO extends CustomerableLoginDTO {
	private static final long serialVersionUID = -1384334222328553096L;
	private String srxDefaultPath;
	private String srxCustomPath;
	private String itsDefaultPath;
	private String itsCustomPath;
	private AMUserRole userRole;

	public AnalysisManagerLoginDTO() {
		super();
	}

	/**
	 * The two path arguments become the SRX default and custom paths, not the ITS ones.
	 */
	public AnalysisManagerLoginDTO(String defaultConfFilePath, String customConfsDirPath, String client, AMUserRole userRole) {
		super();
		setSrxDefaultPath(defaultConfFilePath);
		setSrxCustomPath(customConfsDirPath);
		setUserRole(userRole);
		setClient(client);
	}
	
	public AnalysisManagerLoginDTO(String defaultConfFilePath, String customConfsDirPath, String client, UserDescriptor customer, AMUserRole userRole) {
		// The customer argument is ignored, so this builds the same object as the four-argument
		// constructor.
		this(defaultConfFilePath, customConfsDirPath, client, userRole);
	}
	
	public AnalysisManagerLoginDTO(String defaultConfFilePath, String customConfsDirPath, String client, Set<UserDescriptor> customers, AMUserRole userRole) {
		// The customers set is ignored too; no service customers are stored from it.
		this(defaultConfFilePath, customConfsDirPath, client, userRole);
	}
	
	public String getItsDefaultPath() {
		return itsDefaultPath;
	}
	public String getItsCustomPath() {
		return itsCustomPath;
	}
	public void setItsDefaultPath(String itsDefaultPath) {
		this.itsDefaultPath = itsDefaultPath;
	}
	public void setItsCustomPath(String itsCustomPath) {
		this.itsCustomPath = itsCustomPath;
	}

	public String getSrxDefaultPath() {
		return srxDefaultPath;
	}

	public void setSrxDefaultPath(String srxDefaultPath) {
		this.srxDefaultPath = srxDefaultPath;
	}

	public String getSrxCustomPath() {
		return srxCustomPath;
	}

	public void setSrxCustomPath(String srxCustomPath) {
		this.srxCustomPath = srxCustomPath;
	}

	/**
	 * @return the userRole
	 */
	public AMUserRole getUserRole() {
		return userRole;
	}
	public void setUserRole(AMUserRole userRole) {
		this.userRole = userRole;
	}
}
