/*
 * Stores license usage logs, reads a client's usage over time as chart points and deletes a
 * client's usage details.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLog;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageSampleData;

import java.util.Date;
import java.util.List;

public interface ILicenseUsageService {

    void createLicenseUsageLog(LicenseUsageLog licenseUsageLog);

    /**
     * DBLicenseUsageLogService treats apprxPlots as the bucket width in seconds, not as a number
     * of points.
     */
    List<LicenseUsageSampleData> obtainLicenseUsageLogByRange(String client, Date dateStart, Date dateEnd, int apprxPlots);

    LicenseUsageSampleData obtainFirstSampleBeforeDate(String client, Date dateStart);

    void deleteLicenseUsageLogEmpty(String client) throws DbException;

    void deleteLicenseUsageLogDetailsByClient(String client) throws DbException;
}
