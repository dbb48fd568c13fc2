/*
 * Wraps each operation of a remote statistics web service so callers get metrics, user statistics,
 * LQA errors and word counts through one local object. Every public method follows the same path:
 * ask the inherited responsiveness check whether the call may be attempted, forward the request to
 * webServiceObject with the stored statisticsLoginAPI as credentials, record success, and on any
 * Throwable turn responsiveness off and rethrow it as StatisticsWebserviceException. The login
 * object is fixed at construction and, when a session is given, is also kept in the session so
 * later instances can compare clients against it. A few methods build on the others, such as the
 * summary, map and single-group variants of the extended-metrics calls.
 */
package com.calrario.webservices.mediators.statistics;

import com.google.common.collect.Maps;
import com.calrario.common.XTMHttpSessionWrapperFactory;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.ArrayUtils;
import com.calrario.statistics.webservice.RemoveProgressForStepRequest;
import com.calrario.statistics.webservice.Statistics;
import com.calrario.statistics.webservice.StatisticsAuthenticationException;
import com.calrario.statistics.webservice.StatisticsWebserviceException;
import com.calrario.statistics.webservice.model.CheckFileIsDoneAPI;
import com.calrario.statistics.webservice.model.FileDescription;
import com.calrario.statistics.webservice.model.FileDescriptionWithXliff;
import com.calrario.statistics.webservice.model.FilesMetricsStatusRes;
import com.calrario.statistics.webservice.model.MetricsForBundlesDescription;
import com.calrario.statistics.webservice.model.MetricsForBundlesResult;
import com.calrario.statistics.webservice.model.MetricsTotalWordsAPI;
import com.calrario.statistics.webservice.model.MetricsTotalWordsResult;
import com.calrario.statistics.webservice.model.ObtainStatisticsForFilesAndUserGroupAPI;
import com.calrario.statistics.webservice.model.ObtainTranslationWordCountAPI;
import com.calrario.statistics.webservice.model.ObtainTranslationWordCountRes;
import com.calrario.statistics.webservice.model.StatisticsFileResponse;
import com.calrario.statistics.webservice.model.StatisticsLoginAPI;
import com.calrario.statistics.webservice.model.UserStatistics;
import com.calrario.statistics.webservice.model.lqa.LQATransUnitErrorTO;
import com.calrario.statistics.webservice.model.lqa.ObtainLQATransUnitErrorsAPI;
import com.calrario.statistics.webservice.model.lqa.ObtainLQATransUnitErrorsOptions;
import com.calrario.tm.xml.xliff.metrics.ExtendedMetrics;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;
import com.calrario.tm2.statistics.hibernate.entities.SegmentStatisticsEntity;
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.StatisticsWsFactory;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Two pieces of state are shared by every method: the inherited webServiceObject, which each
 * remote call goes through, and statisticsLoginAPI, which is sent with each call. Every method
 * reports to the same inherited responsiveness helpers, so gating is shared by all operations on
 * one instance rather than kept per method.
 */
public class StatisticsWsMethods
        extends BaseWebServiceMethods<Statistics>
        implements IStatisticsWsMethods {

    /**
     * Credentials sent with every remote call. Both constructors set it and no shown method
     * changes it afterwards. A null given to the sessionless constructor is stored and passed on
     * as it is.
     */
    private StatisticsLoginAPI statisticsLoginAPI;

    /**
     * Returned by getServiceUrlSessionKeyName, which gives this value to the base class as the
     * session key name for the service URL.
     */
    public static final String STATISTICS_WEBSERVICE_URL = "statistics-webservice-url";
    /**
     * Session attribute key under which manageStatisticsLoginAPI stores the current
     * StatisticsLoginAPI and later reads it back for comparison.
     */
    public static final String STATISTICS_LOGIN_API = "statistics-login-api";


    /**
     * Session-bound constructor. The session is wrapped by XTMHttpSessionWrapperFactory for the
     * base class, and then the login object is stored in the field and, where needed, in the
     * session. The super call must come first, so the login handling always runs after the base
     * class has been set up.
     */
    public StatisticsWsMethods(HttpSession session, String statisticsServiceUrl,
            WebServiceMethodConfigOption options, StatisticsLoginAPI statisticsLoginAPI) {
        super(XTMHttpSessionWrapperFactory.ofSession(session), statisticsServiceUrl, options);
        manageStatisticsLoginAPI(session, statisticsLoginAPI);
    }

    /**
     * Constructor for use without an HTTP session. Only the URL and options reach the base class,
     * and the login object goes into the field with no session bookkeeping at all.
     */
    public StatisticsWsMethods(String statisticsServiceUrl, WebServiceMethodConfigOption options,
            StatisticsLoginAPI statisticsLoginAPI) {
        super(statisticsServiceUrl, options);
        this.statisticsLoginAPI = statisticsLoginAPI;
    }

    /**
     * Hook for the base class that supplies STATISTICS_WEBSERVICE_URL as the session key name for
     * the service URL.
     */
    @Override
    protected String getServiceUrlSessionKeyName() {
        return STATISTICS_WEBSERVICE_URL;
    }

    /**
     * Tells the base class that this wrapper is the STATISTICS kind of web service.
     */
    @Override
    protected ETypeWebService getTypeService() {
        return ETypeWebService.STATISTICS;
    }

    /**
     * Supplies a producer bound to createObject on the StatisticsWsFactory singleton, so the
     * Statistics object is built by that shared factory rather than by this class.
     */
    @Override
    protected IWSObjectProducer<Statistics> getWSObjectProducer() {
        return StatisticsWsFactory.INSTANCE::createObject;
    }

    /**
     * The field is always set first, so the instance has credentials even when the session is
     * null. With a session there are three cases. If no login is stored, the new one is stored. If
     * the stored login has a different client, it is replaced. If the stored login has an equal
     * client, it is left in place, so the session keeps the older object while this instance uses
     * the new one. Precondition: when a login is already stored, the new login must be non-null
     * and the stored one's getClient must be non-null, because both are dereferenced.
     */
    private void manageStatisticsLoginAPI(HttpSession session, StatisticsLoginAPI statisticsLoginAPI) {
        this.statisticsLoginAPI = statisticsLoginAPI;

        if (session != null && session.getAttribute(STATISTICS_LOGIN_API) != null) {
            StatisticsLoginAPI oldLoginAPI =
                    (StatisticsLoginAPI) session.getAttribute(STATISTICS_LOGIN_API);
            // Clients are compared with equals, so two distinct login objects for the same client
            // count as unchanged and nothing is written. Example: stored client a with new client
            // b means the attribute is removed and replaced, while stored client a with new client
            // a means the session is left untouched.
            if (!oldLoginAPI.getClient().equals(statisticsLoginAPI.getClient())){
                session.removeAttribute(STATISTICS_LOGIN_API);
                session.setAttribute(STATISTICS_LOGIN_API, statisticsLoginAPI);
            }
        } else if (session != null && session.getAttribute(STATISTICS_LOGIN_API) == null){
            session.setAttribute(STATISTICS_LOGIN_API, statisticsLoginAPI);
        }
    }

    /**
     * Convenience overload that always asks for non-initial metrics. It performs no check itself,
     * because the responsiveness gate and error wrapping happen in the three-argument version it
     * delegates to.
     */
    @Override
    public List<Metrics> obtainMetrics(FileDescriptionWithXliff file, List<IntegerRange> gangs)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        return obtainMetrics(file, gangs, false);
    }

    /**
     * Template for all the remote wrappers below. checkWebserviceResponsivness decides whether the
     * remote call is attempted at all, and on a normal return markSuccessResponsivnes runs before
     * the result is handed back. Any Throwable from the try block is caught, including a
     * StatisticsAuthenticationException from the service or a runtime error from the proxy.
     * turnResponsivnessOff then runs, and a StatisticsWebserviceException is thrown with
     * getNumberOfFailures in its message and the original as its cause. So the declared
     * authentication exception never escapes this path unwrapped.
     */
    @Override
    public List<Metrics> obtainMetrics(FileDescriptionWithXliff file, List<IntegerRange> gangs,
            boolean initial) throws StatisticsAuthenticationException, StatisticsWebserviceException {

        // When the check returns false, no remote call is made and the not-available exception is
        // thrown at once, with no cause attached.
        if (checkWebserviceResponsivness()) {
            try {
                final List<Metrics> result =
                        webServiceObject.obtainMetrics(statisticsLoginAPI, file, gangs, initial);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                // getNumberOfFailures is read after turnResponsivnessOff has run, so the message
                // reflects whatever that call has just recorded.
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Same gate, call and record pattern for one group and one workflow step. Both strings are
     * forwarded with no local validation.
     */
    @Override
    public Metrics obtainMetricsForGroup(String groupId, String workflowStep)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final Metrics result =
                        webServiceObject.obtainMetricsForGroup(statisticsLoginAPI, groupId,
                                workflowStep);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Marked deprecated. It forwards the whole file list with the login and returns the service's
     * list, wrapping any failure like the other methods.
     */
    @Deprecated
    @Override
    public List<UserStatistics> obtainStatisticsForFiles(List<FileDescription> files)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<UserStatistics> result =
                        webServiceObject.obtainStatisticsForFiles(statisticsLoginAPI, files);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Obtains the user statistics for the given files and user group.
     *
     * @param files         the file descriptions
     * @param userGroupName the name of the user group
     * @param fromDate     the start date of the interval to search
     * @param toDate       the end date of the interval to search
     */
    @Override
    public List<UserStatistics> obtainStatisticsForFilesAndUserGroup(List<FileDescription> files,
            String userGroupName, boolean oldMethod, Date fromDate, Date toDate)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                // The files, group name and oldMethod flag are packed into one
                // ObtainStatisticsForFilesAndUserGroupAPI request, while the two date bounds
                // travel as separate arguments. Null dates are passed on unchanged.
                final List<UserStatistics> result = webServiceObject.obtainStatisticsForFilesAndUserGroup(statisticsLoginAPI,
                        new ObtainStatisticsForFilesAndUserGroupAPI(files, userGroupName, oldMethod),
                        fromDate, toDate);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Restricts the statistics to the given user ids for the given files. Both lists go to the
     * service as they are, with the login first.
     */
    @Override
    public List<UserStatistics> obtainStatisticsForUsers(List<FileDescription> files,
            List<String> userIds) throws StatisticsAuthenticationException,
            StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<UserStatistics> result =
                        webServiceObject.obtainStatisticsForUsers(statisticsLoginAPI,
                                files, userIds);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * In this remote call the date range comes first and the login last, unlike most methods here.
     * Only StatisticsWebserviceException is declared, which fits because every failure inside is
     * converted into it.
     */
    @Override
    public StatisticsFileResponse obtainStatisticsFile(Date fromDate, Date toDate)
            throws StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final StatisticsFileResponse result =
                        webServiceObject.obtainStatisticsFile(fromDate, toDate,
                                statisticsLoginAPI);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Deletion counterpart of obtainStatisticsFile, with the same argument order. It returns
     * nothing, so the only sign of success is the absence of an exception.
     */
    @Override
    public void removeStatisticsFile(Date fromDate, Date toDate) throws StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeStatisticsFile(fromDate, toDate, statisticsLoginAPI);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }

    /**
     * Forwards a single file together with the group, gang id and gang range. gangId is a boxed
     * Long, so a null passes through to the service without being unboxed here.
     */
    @Override
    public List<UserStatistics> obtainGangAwareStatisticsForFilesAndUserGroup(
            FileDescription file, String userGroup, Long gangId,
            IntegerRange gangRange) throws StatisticsAuthenticationException,
            StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<UserStatistics> result = webServiceObject
                        .obtainGangAwareStatisticsForFilesAndUserGroup(statisticsLoginAPI,
                                file, userGroup, gangId, gangRange);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Removes statistics for the given file ids. Because it returns nothing, the only observable
     * outcomes are a normal return, which is recorded as success, or a wrapped exception.
     */
    @Override
    public void removeStatistics(List<String> fileIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeStatistics(statisticsLoginAPI, fileIds);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Per-file extended metrics for the given gangs. This overload is also the non-summary branch
     * of the three-argument version, so it can run nested inside another wrapper's try block.
     */
    @Override
    public List<ExtendedMetrics> obtainExtendedMetricsForFiles(
            List<FileDescriptionWithXliff> files, List<IntegerRange> gangs)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<ExtendedMetrics> result = webServiceObject
                        .obtainExtendedMetricsForFiles(statisticsLoginAPI, files, gangs);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Chooses between two sources. With summary true, it returns a one-element list holding a
     * single summary for all files and ignores gangs. Otherwise it returns the per-file list from
     * the two-argument overload. Example: three files with summary true give a list of size 1,
     * while with summary false the list is whatever the service returns for the three files.
     */
    @Override
    public List<ExtendedMetrics> obtainExtendedMetricsForFiles(
            List<FileDescriptionWithXliff> files, boolean summary, List<IntegerRange> gangs)
                    throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<ExtendedMetrics> extendedMetricsList;
                // The nested calls run their own check and failure handling first. A failure
                // inside them therefore calls turnResponsivnessOff there and again in this catch,
                // and the exception they throw is wrapped a second time here.
                if (summary) {
                    extendedMetricsList = new ArrayList<ExtendedMetrics>();
                    extendedMetricsList.add(obtainSummaryOfExtendedMetricsForFiles(files));
                } else {
                    extendedMetricsList = obtainExtendedMetricsForFiles(files, gangs);
                }
                markSuccessResponsivnes();
                return extendedMetricsList;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Builds on the three-argument list version and indexes its results by getItemId. A null or
     * empty list gives an empty map, and two entries with the same item id leave only the later
     * one, because put overwrites. With summary true the map has a single key, the summary's item
     * id. The map is created before the check but is simply dropped if the check fails.
     */
    @Override
    public Map<String, ExtendedMetrics> obtainExtendedMetricsForFilesMap(
            List<FileDescriptionWithXliff> files, boolean summary, List<IntegerRange> gangs)
                    throws StatisticsAuthenticationException, StatisticsWebserviceException {
        final Map<String, ExtendedMetrics> extendedMetricsMap = Maps.newHashMap();
        if (checkWebserviceResponsivness()) {
            try {
                List<ExtendedMetrics> extendedMetricsList =
                        obtainExtendedMetricsForFiles(files, summary, gangs);
                if (extendedMetricsList != null) {
                    for (ExtendedMetrics extendedMetrics : extendedMetricsList) {
                        extendedMetricsMap.put(extendedMetrics.getItemId(), extendedMetrics);
                    }
                }
                markSuccessResponsivnes();
                return extendedMetricsMap;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Returns one aggregated ExtendedMetrics for all the files, and no gang ranges are sent. The
     * summary branch of the list version above calls this method.
     */
    @Override
    public ExtendedMetrics obtainSummaryOfExtendedMetricsForFiles(
            List<FileDescriptionWithXliff> files)
                    throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final ExtendedMetrics extendedMetrics =
                        webServiceObject.obtainSummaryOfExtendedMetricsForFiles(statisticsLoginAPI,
                                files);
                markSuccessResponsivnes();
                return extendedMetrics;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Metrics for one file over the given ranges. The ranges are forwarded as they are, with no
     * local check for a null or empty list.
     */
    @Override
    public ExtendedMetrics obtainExtendedMetricsForFile(FileDescriptionWithXliff file,
            List<IntegerRange> ranges) throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final ExtendedMetrics extendedMetrics =
                        webServiceObject.obtainExtendedMetricsForFile(statisticsLoginAPI, file,
                                ranges);
                markSuccessResponsivnes();
                return extendedMetrics;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Like the per-file call, but limited to one workflow step. The file, the step and the gangs
     * are all forwarded, with the login in front.
     */
    @Override
    public ExtendedMetrics obtainExtendedMetricsForWorkflowStep(FileDescriptionWithXliff file,
            String workflowStep, List<IntegerRange> gangs) throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final ExtendedMetrics result =
                        webServiceObject.obtainExtendedMetricsForWorkflowStep(statisticsLoginAPI, file,
                                workflowStep, gangs);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Turns the single groupId string into a list through ArrayUtils.stringListFromString and
     * calls the plural group operation. The result is used only when exactly one ExtendedMetrics
     * comes back; a null list, an empty list, or two or more entries all return null. Example: if
     * the string yields two group ids and the service returns two metrics, this method still
     * returns null.
     */
    @Override
    public ExtendedMetrics obtainExtendedMetricsForGroup(String groupId, List<String> workflowSteps)
            throws StatisticsWebserviceException, StatisticsAuthenticationException {
        final List<String> groupIds;
        ExtendedMetrics extendedMetrics = null;

        if (checkWebserviceResponsivness()) {
            try {
                // The conversion runs inside the try block. Any exception it throws is therefore
                // reported as the service not responding, and it also triggers
                // turnResponsivnessOff.
                groupIds = ArrayUtils.stringListFromString(groupId);
                final List<ExtendedMetrics> extendedMetricsList =
                        webServiceObject.obtainExtendedMetricsForGroups(statisticsLoginAPI,
                                groupIds, workflowSteps);
                // The null check comes first so that a null list falls through to the null return
                // instead of failing on size.
                if (extendedMetricsList != null && extendedMetricsList.size() == 1) {
                    extendedMetrics = extendedMetricsList.get(0);
                }
                markSuccessResponsivnes();
                return extendedMetrics;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Plural form that returns the service's list unchanged, whether it is null, empty or has many
     * entries, unlike the single-group version above.
     */
    @Override
    public List<ExtendedMetrics> obtainExtendedMetricsForGroups(List<String> groupIds,
            List<String> workflowSteps)
                throws StatisticsWebserviceException, StatisticsAuthenticationException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<ExtendedMetrics> result =
                        webServiceObject.obtainExtendedMetricsForGroups(statisticsLoginAPI,
                                groupIds, workflowSteps);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
               "The webservice is not available. There were problems with connecting with it "
                + "so it will not be invoked anymore.");
        }
    }

    /**
     * Removes metrics for the given file ids through its own remote operation. It does not call
     * removeStatistics, and removeStatistics does not call it.
     */
    @Override
    public void removeMetrics(List<String> fileIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeMetrics(statisticsLoginAPI, fileIds);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Group-level counterpart of removeMetrics, keyed by group ids and forwarded unchanged.
     */
    @Override
    public void removeGroupMetrics(List<String> groupIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {

        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeGroupMetrics(statisticsLoginAPI, groupIds);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Forwards the file ids to the service's negateMetrics operation. Nothing changes locally and
     * no result is returned.
     */
    @Override
    public void negateMetrics(List<String> fileIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.negateMetrics(statisticsLoginAPI, fileIds);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * The whole RemoveProgressForStepRequest is forwarded with the login, and this class never
     * inspects its contents.
     */
    @Override
    public void removeProgressForStep(RemoveProgressForStepRequest request)
            throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeProgressForStep(statisticsLoginAPI, request);
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * The request object and the options are forwarded together with the login, and the returned
     * list of LQA errors is passed back unchanged.
     */
    @Override
    public List<LQATransUnitErrorTO> obtainLQATransUnitErrors(ObtainLQATransUnitErrorsAPI obtainTransUnitErrorsAPI,
                                                              ObtainLQATransUnitErrorsOptions options) throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<LQATransUnitErrorTO> result =
                        webServiceObject.obtainLQATransUnitErrors(statisticsLoginAPI, obtainTransUnitErrorsAPI,options);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                        + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                    + "so it will not be invoked anymore.");
        }
    }

    /**
     * Single-request word-count lookup. The API object is forwarded and the service's response is
     * returned as received.
     */
    @Override
    public ObtainTranslationWordCountRes obtainTranslationWordCount(
            ObtainTranslationWordCountAPI obtainTranslationWordCountAPI)
                throws StatisticsWebserviceException, StatisticsAuthenticationException {
        if (checkWebserviceResponsivness()) {
            try {
                final ObtainTranslationWordCountRes result =
                        webServiceObject.obtainTranslationWordCount(statisticsLoginAPI,
                                obtainTranslationWordCountAPI);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }

    /**
     * Forwards the CheckFileIsDoneAPI request and returns the service's list of
     * FilesMetricsStatusRes without change.
     */
    @Override
    public List<FilesMetricsStatusRes> obtainFilesIsToBeDone(CheckFileIsDoneAPI filesMetricsStatusReq)
            throws StatisticsWebserviceException, StatisticsAuthenticationException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<FilesMetricsStatusRes> result =
                        webServiceObject.obtainFilesIsToBeDone(statisticsLoginAPI,
                                filesMetricsStatusReq);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }

    /**
     * The bundle metrics request travels as one description object, and the combined result is
     * returned unchanged.
     */
    @Override
    public MetricsForBundlesResult obtainMetricsForBundles(
            MetricsForBundlesDescription bundlesDescription)
                throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final MetricsForBundlesResult result =
                        webServiceObject.obtainMetricsForBundles(statisticsLoginAPI,
                                bundlesDescription);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }

    /**
     * Declares only StatisticsWebserviceException. Any failure inside, whatever its type, leaves
     * the method as that exception.
     */
    @Override
    public MetricsTotalWordsResult obtainTotalWordsFromMetrics(MetricsTotalWordsAPI totalWordsAPI)
            throws StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final MetricsTotalWordsResult result =
                        webServiceObject.obtainTotalWordsFromMetrics(statisticsLoginAPI, totalWordsAPI);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }

    /**
     * The single fileId is wrapped with Collections.singletonList because the remote call takes a
     * list. That list is immutable and always has exactly one element, so a null fileId becomes a
     * one-element list holding null. segmentId is a primitive int, so it can never be null.
     */
    @Override
    public List<SegmentStatisticsEntity> findSegmentStatistics(String fileId, String userId,
            String workflowStep, int segmentId)
                throws StatisticsAuthenticationException, StatisticsWebserviceException {
        if (checkWebserviceResponsivness()) {
            try {
                final List<SegmentStatisticsEntity> result =
                        webServiceObject.findSegmentStatistics(statisticsLoginAPI,
                                Collections.singletonList(fileId), userId, workflowStep,
                                segmentId);

                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new StatisticsWebserviceException(
                        "The webservice is not responding. Number of try is: "
                                + getNumberOfFailures(), e);
            }
        } else {
            throw new StatisticsWebserviceException(
                    "The webservice is not available. There were problems with connecting with it "
                            + "so it will not be invoked anymore.");
        }
    }
}
