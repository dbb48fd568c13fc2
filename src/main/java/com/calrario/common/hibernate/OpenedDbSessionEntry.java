/*
 * Records who opened a Hibernate session, from which thread and service, and when, so that the
 * registry and its checker can report sessions that stay open too long. The opening time is fixed
 * when the entry is built, and toString renders it together with the transaction status for log
 * lines.
 */
package com.calrario.common.hibernate;

import com.calrario.common.datetime.DateTimeUtils;

import java.util.Date;
import java.util.Locale;

import org.hibernate.Session;
import org.hibernate.Transaction;

public class OpenedDbSessionEntry {

    private String contextId;

    private Date openedDate;

    private String requesterName;

    private String serviceName;

    private Session session;

    private String threadName;

    /**
     * Formatted with Locale.US, so day and month names in log output do not depend on the server
     * locale.
     */
    private static final String DATE_FORMAT = "EEE MMM dd HH:mm:ss.SSS zzz yyyy";

    /**
     * @param contextId the context identifier of the registered surce
     * @param requesterName the name of the requester module
     * @param serviceName the name of the service that has hit the session
     */
    public OpenedDbSessionEntry(String contextId, String requesterName, String serviceName, Session session, String threadName) {
        this.contextId = contextId;
        this.requesterName = requesterName;
        this.serviceName = serviceName;
        this.threadName = threadName;
        // The timestamp is taken here, so the entry must be created when the session is registered
        // for the age check to mean anything.
        this.openedDate = new Date();
        this.session = session;
    }

    public Date getOpenedDate() {
        return openedDate;
    }

    public String getRequesterName() {
        return requesterName;
    }

    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        String formattedDate = DateTimeUtils.formatDate(openedDate, DATE_FORMAT, Locale.US);
        String toString = "OpenedDbSessionEntry [threadName=" + threadName + ", contextId=" + contextId + ", openedDate="
                + formattedDate + ", requesterName=" + requesterName + ", serviceName=" + serviceName + "]";
        // Transaction details are added only for a non-null, connected session that returns a
        // transaction; otherwise the string ends after serviceName.
        if (session != null && session.isConnected() && session.getTransaction() != null) {
            Transaction transaction = session.getTransaction();
            toString += "[active=" + transaction.isActive() + "][status=" + transaction.getStatus().name() + "]";
        }
        return toString;
    }

    public Session getSession() {
        return session;
    }

}
