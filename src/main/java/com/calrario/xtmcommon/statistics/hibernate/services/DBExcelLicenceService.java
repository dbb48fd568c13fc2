/*
 * Records Excel license tokens in the general resources database through Hibernate. The
 * constructor sets up the inherited persistence base with the connection settings, the naming
 * strategy and the general resources class configuration. After that, createExcelLicenseToken
 * saves a new token and updateDBonExcelImport marks an existing one as imported.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.messages.services.GeneralResourcesClassesConfigurator;
import com.calrario.xtmcommon.statistics.hibernate.entities.ExcelLicenseToken;

import java.util.Date;
import java.util.List;

import org.hibernate.Session;

class DBExcelLicenceService extends APersistanceService implements IDBExcelLicenceService {

    private Class<?> requesterClass = null;

    public DBExcelLicenceService(final DBConnectionProps generalResourcesDB, final Class<?> requester) throws DbException {
	requesterClass = requester;
	List<ContextEntry> contextEntries = HibernateConfigurationUtils.getSafeNamingStrategy();
	initialize(generalResourcesDB, contextEntries, new GeneralResourcesClassesConfigurator(), requesterClass,
		this.getClass());

    }

    @Override
    public void createExcelLicenseToken(final ExcelLicenseToken licenseToken) {
	Session session = getSession();
	session.save(licenseToken);

    }

    @Override
    public void updateDBonExcelImport(final String excelLicenceToken, Long noOfSegmentsAltered) {
	Session importSession = getSession();
	// Bulk HQL update keyed by token: it sets importDate to the current time and stores the
	// segment count on every row with that token, and on no row if the token is unknown; the
	// entity name comes from the simple class name.
	String hql = "UPDATE " + ExcelLicenseToken.class.getSimpleName()
		+ " set importDate = :importDate, noOfSegmentsChanged = :noOfSegmentsChanged where token = :excelLicenceToken";
	XTMHibernateQuery query = XTMHibernateQuery.createQuery(importSession, hql);
	query.setParameter("importDate", new Date());
	query.setParameter("noOfSegmentsChanged", noOfSegmentsAltered);
	query.setParameter("excelLicenceToken", excelLicenceToken);
	query.executeUpdate();
    }

}
