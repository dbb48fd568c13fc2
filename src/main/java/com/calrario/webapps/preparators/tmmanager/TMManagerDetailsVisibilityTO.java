/*
 * Holds three display flags for customer, project and username details, which travel inside the
 * extended TM manager login data.
 */
package com.calrario.webapps.preparators.tmmanager;

public class TMManagerDetailsVisibilityTO {

	/**
	 * If customer details should be displayed.
	 */
	private boolean showCustomer;

	/**
	 * If project details should be displayed.
	 */
	private boolean showProject;

	/**
	 * If username details should be displayed.
	 */
	private boolean showUsernames;

	/**
	 * Leaves all three flags false, so no details are shown until a setter or the full constructor
	 * turns a flag on.
	 */
	public TMManagerDetailsVisibilityTO() {
	}

	/**
	 * Sets all three flags in one call, in the order customer, project, usernames.
	 */
	public TMManagerDetailsVisibilityTO(boolean showCustomer, boolean showProject, boolean showUsernames) {
		this.showCustomer = showCustomer;
		this.showProject = showProject;
		this.showUsernames = showUsernames;
	}

	public boolean isShowCustomer() {
		return showCustomer;
	}

	public void setShowCustomer(boolean showCustomer) {
		this.showCustomer = showCustomer;
	}

	public boolean isShowProject() {
		return showProject;
	}

	public void setShowProject(boolean showProject) {
		this.showProject = showProject;
	}

	public boolean isShowUsernames() {
		return showUsernames;
	}

	public void setShowUsernames(boolean showUsernames) {
		this.showUsernames = showUsernames;
	}

}
