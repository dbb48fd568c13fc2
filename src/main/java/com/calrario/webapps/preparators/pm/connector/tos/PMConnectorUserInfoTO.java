/*
 * Adds a user's last login date to the base connector object, storing and returning the same Date
 * instance.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.util.Date;

public class PMConnectorUserInfoTO extends PMConnectorBaseTO{

	/** The last login date of the user. */
	private Date lastLoginDate;

	
	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	
	public void setLastLoginDate(Date lastLoginDate) {
		this.lastLoginDate = lastLoginDate;
	}

}
