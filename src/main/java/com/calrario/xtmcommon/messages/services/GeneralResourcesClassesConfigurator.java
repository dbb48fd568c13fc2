/*
 * Tells the Hibernate setup which annotated entity classes form the general resources schema and
 * under which application name. DBSystemPersistentService and GeneralResourcesDBServices pass it
 * when opening sessions, so an entity missing from this list cannot be mapped in those sessions.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.ClassesConfigurator;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPayment;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentInvoice;
import com.calrario.saasmanager.hibernate.entities.payments.DBSaaSPaymentItem;
import com.calrario.xtmcommon.messages.entities.DBClayTabletConnection;
import com.calrario.xtmcommon.messages.entities.DBInactivityConfiguration;
import com.calrario.xtmcommon.messages.entities.DBInactivityCustomer;
import com.calrario.xtmcommon.messages.entities.DBSystemMessage;
import com.calrario.xtmcommon.messages.entities.DBUserSeenSystemMessage;
import com.calrario.xtmcommon.messages.entities.DueDateConfiguration;
import com.calrario.xtmcommon.messages.entities.DueDateProject;
import com.calrario.xtmcommon.messages.entities.OpenIdClientsConfiguration;
import com.calrario.xtmcommon.messages.entities.OpenIdUsers;
import com.calrario.xtmcommon.statistics.hibernate.entities.ExcelLicenseToken;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLog;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLogDetails;

import java.util.ArrayList;
import java.util.List;

public class GeneralResourcesClassesConfigurator implements ClassesConfigurator {

	@Override
	public String getApplicationName() {
		return GeneralResourcesClassesConfigurator.class.getSimpleName();
	}

	@Override
	public List<Class<?>> getAnnotatedClasses() throws DbException {
		List<Class<?>> clazzes = new ArrayList<Class<?>>();

		clazzes.add(DBSystemMessage.class);
		clazzes.add(DBUserSeenSystemMessage.class);
		clazzes.add(DueDateProject.class);
		clazzes.add(DueDateConfiguration.class);
		clazzes.add(LicenseUsageLog.class);
		clazzes.add(LicenseUsageLogDetails.class);
		clazzes.add(ExcelLicenseToken.class);
		clazzes.add(DBClayTabletConnection.class);
		clazzes.add(OpenIdClientsConfiguration.class);
		clazzes.add(OpenIdUsers.class);
		clazzes.add(DBInactivityConfiguration.class);
		clazzes.add(DBInactivityCustomer.class);
		clazzes.add(DBSaaSPayment.class);
		clazzes.add(DBSaaSPaymentItem.class);
		clazzes.add(DBSaaSPaymentInvoice.class);


		return clazzes;
	}

}
