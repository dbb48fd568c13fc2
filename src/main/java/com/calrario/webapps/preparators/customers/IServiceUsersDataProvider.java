/*
 * Declares a single source of ServiceUsersData for whoever implements it.
 */
package com.calrario.webapps.preparators.customers;

import com.calrario.xtmcommon.services.ServiceUsersData;

public interface IServiceUsersDataProvider {
	
	ServiceUsersData getServiceUsersData();

}
