/*
 * Stores four usage samples, three for "acme" and one for "other". It then checks that a
 * 300-second range query keeps the highest "acme" count in each interval. Seconds 9000 (3) and
 * 9100 (5) both fall in the interval 9000–9299, which gives 5. Second 9400 (2) falls in the next
 * interval, which gives 2. The "other" sample is left out.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.xtmcommon.messages.services.GeneralResourcesDBServicesTest;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLog;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageLogDetails;
import com.calrario.xtmcommon.statistics.hibernate.entities.LicenseUsageSampleData;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Test;

public class DBLicenseUsageLogServiceTest {

    @Test
    public void usageIsSampledAsTheHighestUserCountPerInterval() throws Exception {
        DBLicenseUsageLogService usage = new DBLicenseUsageLogService(GeneralResourcesDBServicesTest.generalResourcesDB(),
                getClass());
        log(usage, 9000, "acme", 3);
        log(usage, 9100, "acme", 5);
        log(usage, 9100, "other", 40);
        log(usage, 9400, "acme", 2);
        usage.commit();

        List<LicenseUsageSampleData> samples = usage.obtainLicenseUsageLogByRange("acme", new Date(0),
                new Date(20000 * 1000L), 300);
        usage.closeReadOnly();
        Assert.assertEquals(Arrays.asList(5, 2),
                samples.stream().map(s -> s.getNumberOfLicesne().intValue()).collect(Collectors.toList()));
        // The two samples sit exactly one 300-second interval apart.
        Assert.assertEquals(300, samples.get(1).getUnixTime().longValue() - samples.get(0).getUnixTime().longValue());
    }

    private static void log(DBLicenseUsageLogService usage, long second, String client, int users) {
        LicenseUsageLogDetails details = new LicenseUsageLogDetails();
        details.setClient(client);
        details.setClientUsersCount(users);
        // The details row is saved through the session first, because the log's one-to-many has no
        // cascade.
        usage.getSession().save(details);
        LicenseUsageLog log = new LicenseUsageLog();
        // Seconds are turned into milliseconds for Date.
        log.setCreateDate(new Date(second * 1000));
        log.setLicenseUsageLogDetails(Collections.singletonList(details));
        usage.createLicenseUsageLog(log);
    }
}
