/*
 * A background thread that sweeps the shared BrowserAvailabilityManager.BROWSERS_AVAILABILITIES
 * map once a minute and ends sessions whose browser, user or linked internal applications have
 * gone quiet. For each SessionDescription it either tears the session down or polls the recall
 * applications' session-active links. Teardown means invalidating the HTTP session, removing it
 * from the manager and telling both recall applications the session finished; a poll reply saying
 * the session expired triggers the same teardown. Replies are read as XML first and as JSON when
 * XML parsing fails, with a licence check deciding whether a JSON expiry counts. Subclasses supply
 * invalidate and may override the timeout and licence hooks.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;
import com.calrario.tm.license.manager.GlobalLicenseManagerFactory;
import com.calrario.tm.license.manager.IPMLicenseManager;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpSession;
import javax.xml.stream.XMLStreamException;

import net.sf.json.JSONObject;

import org.apache.activemq.util.ByteArrayInputStream;

public abstract class BrowsersAvailabilityChecker extends Thread {

    private static XTMLogger logger = new XTMLogger(BrowsersAvailabilityChecker.class);

    /**
     * Pause between sweeps is 60,000 ms; DEFAULT_PING_TIMEOUT is 180,000 ms, the longest allowed
     * gap after the last browser ping.
     */
    private static final int CHECKER_SLEEP_TIME = 1 * 60 * 1000;
    private static final long DEFAULT_PING_TIMEOUT = 3 * 60 * 1000;

    /**
     * Static, so it is shared by every checker instance; run tests it after each entry.
     */
    private static boolean resetLoop = false;

    @Override
    public void run() {
        // Counts consecutive failed sweeps. It resets to zero after every sweep that reaches the
        // sleep, and the thread stops once it exceeds 100. A failed sweep skips the sleep, so the
        // next attempt starts at once.
        int numberOfErrors = 0;
        do {
            try {
                long currentTime = new java.util.Date().getTime();
                Iterator<Map.Entry<String, SessionDescription>> iterator = BrowserAvailabilityManager.BROWSERS_AVAILABILITIES
                        .entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, SessionDescription> entry = iterator.next();
                    SessionDescription sessionDescription = entry.getValue();
                    HttpSession httpSession = sessionDescription.getSession();

                    // getMaxInactiveInterval is in seconds while the stored times are
                    // milliseconds, hence the factor; a 1800 s interval gives 1,800,000 ms.
                    long timeout = getSessionTimeout(httpSession) * 1000L;

                    // The session ends in any of three cases: the browser has pinged and the last
                    // ping is older than the ping timeout; the last user access time is null; or
                    // user access is missing or stale and the internal-application ping is also
                    // missing or stale. With a 30-minute timeout, a last user access 31 minutes
                    // ago and no internal ping means removal, while an internal ping five minutes
                    // ago keeps the session. A negative timeout means the session never times
                    // out, so neither time is ever stale.
                    if (((sessionDescription.isHasBrowserPing() && sessionDescription.getLastBrowserPingTime()
                            + getPingTimeout() < currentTime) || (sessionDescription.getLastUserAccessTime() == null))
                            || (((!sessionDescription.isHasUserAccess() || timeout >= 0 && sessionDescription.getLastUserAccessTime()
                                    + timeout < currentTime)) && (sessionDescription.getLastInternalAppPingTime() == null || timeout >= 0 && sessionDescription
                                    .getLastInternalAppPingTime() + timeout < currentTime))) {
                        // Teardown order: invalidate the HTTP session, drop it from the manager,
                        // notify both recall applications, then remove the entry through the
                        // iterator, which lets an entry leave the map mid-iteration without
                        // breaking the loop.
                        invalidate(sessionDescription.getSession());
                        BrowserAvailabilityManager.getInstance().removeSession(
                                sessionDescription.getSession().getId());
                        internalAppSessionFinished(sessionDescription.getRecallApplication());
                        internalAppSessionFinished(sessionDescription.getLicenseRecallApplication());
                        iterator.remove();
                    } else {
                        // Both updates run every time, because each result is stored before being
                        // tested; either one reporting an expired session triggers the same
                        // teardown as above.
                        boolean recallAppResult = internalAppSessionUpdate(sessionDescription);
                        boolean licenceAppResult = internalAppLicenseUpdate(sessionDescription);

                        if (!recallAppResult || !licenceAppResult) {
                            invalidate(sessionDescription.getSession());
                            BrowserAvailabilityManager.getInstance().removeSession(
                                    sessionDescription.getSession().getId());
                            internalAppSessionFinished(sessionDescription.getRecallApplication());
                            internalAppSessionFinished(sessionDescription.getLicenseRecallApplication());
                            iterator.remove();
                        }
                    }

                    // When the flag is set, the sweep ends after the entry just handled and the
                    // flag is cleared, so the next sweep starts from the beginning of the map.
                    if (resetLoop) {
                        logger.info("Iterator has been stopped manually, current map size: "
                                + BrowserAvailabilityManager.BROWSERS_AVAILABILITIES.size());
                        resetLoop = false;
                        break;
                    }

                }
                TimeUnit.MILLISECONDS.sleep(CHECKER_SLEEP_TIME);
                numberOfErrors = 0;
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e));
                numberOfErrors++;
            }
        } while (numberOfErrors <= 100);
        logger.error("Stopping Thread as 100 Errors occured in a row");
    }

    /**
     * Returns the container's idle limit in seconds, which run converts to milliseconds;
     * subclasses may override it to use another limit.
     */
    protected long getSessionTimeout(HttpSession session) {
        long timeout = session.getMaxInactiveInterval();
        return timeout;
    }

    protected long getPingTimeout() {
        return DEFAULT_PING_TIMEOUT;
    }

    protected abstract void invalidate(HttpSession session);

    /**
     * Calls the application's session-finished link with its session id and ignores the reply; a
     * null application or an empty link does nothing.
     */
    public static void internalAppSessionFinished(RecallApplicationDTO recallApplication) {
        if (recallApplication != null && !TextUtils.isEmpty(recallApplication.getSessionFinishedLink())) {
            RemoteConnectionUtilsStatic.obtainSite(recallApplication.getSessionFinishedLink(), null,
                    recallApplication.getSessionId(), 0);
        }
    }

    /**
     * Polls the recall application's session-active link when it has one and either no recall
     * interval is set, so it is polled on every sweep, or the interval since the last recall has
     * passed. Returns false only when the parsed reply reports an expired session; no link or no
     * poll leaves it true.
     */
    private boolean internalAppSessionUpdate(SessionDescription sessionDescription) {
        boolean result = true;
        RecallApplicationDTO recallApplication = sessionDescription.getRecallApplication();
        if (recallApplication != null && !TextUtils.isEmpty(recallApplication.getSessionActiveLink())) {
            long currentTime = new java.util.Date().getTime();
            if ((recallApplication.getSessionRecallTime() == null || sessionDescription.getLastRecallTime()
                    + recallApplication.getSessionRecallTime() < currentTime)) {
                String response = RemoteConnectionUtilsStatic.obtainSite(recallApplication.getSessionActiveLink(), null,
                        recallApplication.getSessionId(), 0);
                result = parseRecallResponse(sessionDescription, response);
                sessionDescription.setLastRecallTime(new java.util.Date().getTime());
            }
        }
        return result;
    }

    /**
     * Same procedure as internalAppSessionUpdate, applied to the licence recall application with
     * its own last-recall timestamp. The reply goes through the same parser, so for an extended
     * internal application it also updates the internal ping time.
     */
    private boolean internalAppLicenseUpdate(SessionDescription sessionDescription) {
        boolean result = true;
        if (sessionDescription.getLicenseRecallApplication() != null
                && !TextUtils.isEmpty(sessionDescription.getLicenseRecallApplication().getSessionActiveLink())) {
            long currentTime = new java.util.Date().getTime();
            if ((sessionDescription.getLicenseRecallApplication().getSessionRecallTime() == null || sessionDescription
                    .getLastLicenseRecallTime()
                    + sessionDescription.getLicenseRecallApplication().getSessionRecallTime() < currentTime)) {
                String response = RemoteConnectionUtilsStatic.obtainSite(sessionDescription
                        .getLicenseRecallApplication().getSessionActiveLink(), null, sessionDescription
                        .getLicenseRecallApplication().getSessionId(), 0);
                result = parseRecallResponse(sessionDescription, response);
            }
            sessionDescription.setLastLicenseRecallTime(new java.util.Date().getTime());
        }
        return result;
    }

    /**
     * Reads the first sessionResponse element of an XML reply, and SESSION_EXPIRED in any letter
     * case returns false. For an extended internal application, NO_USER_ACCESS clears the internal
     * ping time and any other value stamps it with the current time, which run compares against
     * the session timeout. An empty reply, or one with no such element, keeps the session.
     */
    private boolean parseRecallResponse(SessionDescription sessionDescription, String response) {
        boolean result = true;
        try {
            if (!TextUtils.isEmpty(response)) {
                SimpleXmlParser simpleXMLParser = new SimpleXmlParser();
                InputStream is = new ByteArrayInputStream(response.getBytes("UTF-8"));
                List<SimpleXmlItem> results = simpleXMLParser.getNodes(is, "sessionResponse", false, false, true);
                if (results != null && results.size() > 0) {
                    if ("SESSION_EXPIRED".equalsIgnoreCase(results.get(0).getValue())) {
                        result = false;
                    } else {
                        if (sessionDescription.isExtendedInternalApp()) {
                            if ("NO_USER_ACCESS".equalsIgnoreCase(results.get(0).getValue())) {
                                sessionDescription.setLastInternalAppPingTime(null);
                            } else {
                                sessionDescription.setLastInternalAppPingTime(new java.util.Date().getTime());
                            }
                        }
                    }
                }
            }
        } catch (ProcessorException e) {
            result = parseJSONResponse(sessionDescription, response);
        } catch (XMLStreamException e) {
            result = parseJSONResponse(sessionDescription, response);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace("Error while reading response from GeneralUpdateSession serv: "
                    + response, e));
        }
        return result;
    }

    /**
     * The JSON is converted to a bean only to confirm it parses; the expiry check itself reads the
     * raw string. Licences with unlimited users never end a session here, and a null parse result
     * or any exception also keeps it.
     */
    private boolean parseJSONResponse(SessionDescription sessionDescription, String response) {
        boolean result = true;
        try {
            Object jsonObject = null;
            if (!TextUtils.isEmpty(response)) {
                jsonObject = JSONObject.toBean(JSONObject.fromObject(response));
            }
            if (jsonObject != null) {
                logger.info("GeneralUpdateSession response: " + jsonObject);
                boolean licenceWithUnlimitedUsers = isLicenceWithUnlimitedUsers(sessionDescription);
                if (!licenceWithUnlimitedUsers) {
                    result = !ServletResponseUtils.isSessionExpired(response);
                }
            } else {
                logger.error(ExceptionUtil.getStackTrace("Error while reading response from GeneralUpdateSession serv: "
                        + response));
            }
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace("Error while reading response from GeneralUpdateSession serv: "
                    + response, e));
        }
        return result;
    }

    /**
     * Defaults to true, so an empty client or a failed licence lookup counts as unlimited and the
     * user is not logged out, as the log message states.
     */
    protected boolean isLicenceWithUnlimitedUsers(SessionDescription sessionDescription) {
        boolean unlimitedUsers = true;

        String client = sessionDescription.getClient();
        if (!TextUtils.isEmpty(client)) {
            try {
                IPMLicenseManager licenseClientManagerForPM = GlobalLicenseManagerFactory.getGlobalLicenseManager()
                        .getLicenseClientManagerForPM(client);
                unlimitedUsers = licenseClientManagerForPM.getClientLicenseInfo().isUnlimitedNumberOfUsersMtd();
            } catch (Exception e) {
                logger.error(ExceptionUtil.getStackTrace(e.getMessage()
                        + " Cannot check license info, user will not be logged out: " + client + ", "
                        + sessionDescription.getSession().getId(), e));
            }
        }
        return unlimitedUsers;
    }
}
