/*
 * Reads and writes license usage log records in the general resources database through Hibernate.
 * Logs are saved as entities, and the read methods alias their columns as numberOfLicesne and
 * unixTime so that each row becomes a LicenseUsageSampleData chart point.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DbException;
import com.calrario.common.hibernate.APersistanceService;
import com.calrario.common.hibernate.HibernateConfigurationUtils;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.xtmcommon.messages.services.GeneralResourcesClassesConfigurator;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLog;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageSampleData;

import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.transform.Transformers;

public class DBLicenseUsageLogService extends APersistanceService implements ILicenseUsageService {

    private Class<?> requesterClass = null;

    public DBLicenseUsageLogService(final DBConnectionProps generalResourcesDB, final Class<?> requester) throws DbException {
        requesterClass = requester;
        List<ContextEntry> contextEntries = HibernateConfigurationUtils.getSafeNamingStrategy();
        initialize(generalResourcesDB, contextEntries, new GeneralResourcesClassesConfigurator(), requesterClass, this.getClass());

    }

    @Override
    public void createLicenseUsageLog(final LicenseUsageLog licenseUsageLog) {
        Session session = getSession();
        session.save(licenseUsageLog);

    }

    @Override
    public List<LicenseUsageSampleData> obtainLicenseUsageLogByRange(final String client, final Date dateStart, final Date dateEnd, final int probeInSec) {
        // Groups one client's logs into buckets probeInSec seconds wide and keeps the highest user
        // count in each. Each createDate becomes epoch seconds and is divided by the width,
        // floored and multiplied back, so with a width of 300, epoch 1000 gives floor(3.33) * 300
        // = 900. Both range ends are inclusive and rows come back ordered by bucket start.
        String queryStr = "select MAX(d.clientUsersCount) as numberOfLicesne, floor( (epoch(l.createDate) / #probe#)) * #probe# as unixTime from "
                + " license_usage_log l left join l.licenseUsageLogDetails d  "
                + " where l.createDate >=:startDate and l.createDate <=:endDate and d.client = :client "
                + " group by floor(  (epoch(l.createDate) / #probe#)) * #probe# order by  unixTime ";
        // The width goes into the query text as a literal because it appears in both the select
        // and the group by expressions, which must match; a width of 0 makes the database divide
        // by zero.
        queryStr = queryStr.replaceAll("#probe#", "" + probeInSec);
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), queryStr);
        query.setParameter("startDate", dateStart);
        query.setParameter("endDate", dateEnd);
        query.setParameter("client", client);
        query.setResultTransformer(Transformers.aliasToBean(LicenseUsageSampleData.class));
        List<LicenseUsageSampleData> result = query.list();
        return result;
    }

    @Override
    public LicenseUsageSampleData obtainFirstSampleBeforeDate(final String client, final Date dateStart) {
        // Takes the client's most recent sample strictly before startDate, using the raw epoch
        // second as its time, to give the chart a starting value.
        String queryStr = "select d.clientUsersCount as numberOfLicesne, floor(epoch(l.createDate)) as unixTime from license_usage_log l join l.licenseUsageLogDetails d"
                + " where l.createDate<:startDate and d.client=:client order by createDate desc";
        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), queryStr);
        query.setParameter("client", client);
        query.setParameter("startDate", dateStart);

        query.setResultTransformer(Transformers.aliasToBean(LicenseUsageSampleData.class));
        // Fetches only the newest row, so uniqueResult sees at most one row and does not fail on
        // several.
        query.setMaxResult(1);

        LicenseUsageSampleData queryResult = (LicenseUsageSampleData) query.uniqueResult();

        return queryResult;
    }

    @Override
    public void deleteLicenseUsageLogEmpty(final String client) throws DbException {
    }

    @Override
    public void deleteLicenseUsageLogDetailsByClient(final String client) throws DbException {
        // Deletes every detail row for the client in one statement without loading entities.
        String deleteQuery = "delete from license_usage_log_details where client = :client";

        XTMHibernateQuery query = XTMHibernateQuery.createQuery(getSession(), deleteQuery);
        query.setParameter("client", client);
        query.executeUpdate();
    }

}
