/*
 * Declares the client contract for the statistics web service: statistics per user, file or user
 * group, match-rate metrics for files, groups and bundles, and removal or negation of stored
 * statistics and metrics. Most methods take description or request objects from the statistics
 * webservice model and return model or metrics types. Nearly every method declares two exceptions:
 * StatisticsAuthenticationException for authentication errors and StatisticsWebserviceException
 * for other service failures. StatisticsWsMethodsFactory returns instances of this interface
 * wrapped in a proxy, so callers work against these signatures and not against the concrete class.
 */
package com.calrario.webservices.mediators.statistics;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.statistics.webservice.RemoveProgressForStepRequest;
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
import com.calrario.statistics.webservice.model.ObtainTranslationWordCountAPI;
import com.calrario.statistics.webservice.model.ObtainTranslationWordCountRes;
import com.calrario.statistics.webservice.model.StatisticsFileResponse;
import com.calrario.statistics.webservice.model.UserStatistics;
import com.calrario.statistics.webservice.model.lqa.LQATransUnitErrorTO;
import com.calrario.statistics.webservice.model.lqa.ObtainLQATransUnitErrorsAPI;
import com.calrario.statistics.webservice.model.lqa.ObtainLQATransUnitErrorsOptions;
import com.calrario.tm.xml.xliff.metrics.ExtendedMetrics;
import com.calrario.tm.api.xml.xliff.metrics.Metrics;
import com.calrario.tm2.statistics.hibernate.entities.SegmentStatisticsEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.jws.WebMethod;

/**
 * Several operations have overloads that differ by an includeDetails flag, and the flag is not
 * always in the same position. In obtainMetrics it is the last parameter; in
 * obtainExtendedMetricsForFiles and obtainExtendedMetricsForFilesMap it comes between the files
 * and the ranges.
 */
public interface IStatisticsWsMethods {

    /**
     * Takes explicit user names together with the file list. Unlike the user-group variants below,
     * it has no date range or company filter.
     */
    List<UserStatistics> obtainStatisticsForUsers(
            List<FileDescription> files, List<String> users
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Obtain statistics file for given day range
     *
     * @param from start date
     * @param to   end date
     * @return statistics file response
     */
    StatisticsFileResponse obtainStatisticsFile(Date from, Date to) throws StatisticsWebserviceException;

    /**
     * Removes data for the same from/to day range that obtainStatisticsFile reads. Like that
     * method, it declares only StatisticsWebserviceException, so callers have no separate
     * authentication exception to handle here.
     */
    void removeStatisticsFile(Date from, Date to) throws StatisticsWebserviceException;

    /**
     * Single-file, single-group variant that adds a company identifier and one IntegerRange.
     * Because the company id is a boxed Long, a caller can pass null.
     */
    List<UserStatistics> obtainGangAwareStatisticsForFilesAndUserGroup(
            FileDescription file,
            String userGroup,
            Long companyId,
            IntegerRange range
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Marked deprecated, so the compiler warns at call sites. obtainStatisticsForFilesAndUserGroup
     * below takes the same file list plus a user group, a project-search flag and a date range.
     */
    @Deprecated
    List<UserStatistics> obtainStatisticsForFiles(
            List<FileDescription> files
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Obtain history statistics for specified file description and user group.
     * The result contains a list with translators assigned for file,
     * and the rest of list contains reviewer's history statistics.
     *
     * @param files            a file to obtain statistics
     * @param nameUserGroup    a name of user group
     * @param searchInProjects if true, then files from projects will be retrieved;
     *                         if false, only task data for specified file will be used
     * @param from             starting date for statistics
     * @param to               finishing date for statistics
     * @return a list of UserStatistics
     * @throws StatisticsAuthenticationException authentication error
     * @throws StatisticsWebserviceException     webservice general error
     */
    List<UserStatistics> obtainStatisticsForFilesAndUserGroup(
            List<FileDescription> files,
            String nameUserGroup,
            boolean searchInProjects,
            Date from,
            Date to
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Removes statistics keyed by project identifiers. Metrics are removed separately through
     * removeMetrics, which takes the same kind of list, so clearing both for a project takes two
     * calls.
     */
    void removeStatistics(List<String> projectIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Returns SegmentStatisticsEntity, a persistence entity class, instead of a webservice model
     * type, so callers of this method depend on that entity class directly.
     */
    List<SegmentStatisticsEntity> findSegmentStatistics(
            String username, String workflowStepName, String segmentSource, int maxResults
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;


    /**
     * Shorter overload without the includeDetails flag. The ranges list has the same meaning as in
     * the three-argument version below.
     */
    List<Metrics> obtainMetrics(
            FileDescriptionWithXliff file, List<IntegerRange> ranges
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;


    /**
     * @param file           which metrics should be returned
     * @param ranges         ranges which define match rates
     * @param includeDetails flag which define if method returns final result or calculation details
     * @return metrics data about notion file
     * @throws StatisticsAuthenticationException wrong user data
     * @throws StatisticsWebserviceException     unexpected error on the webservice side
     */
    List<Metrics> obtainMetrics(
            FileDescriptionWithXliff file, List<IntegerRange> ranges, boolean includeDetails
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * @param groupName      which metrics should be returned
     * @param segmentSources languages for which metrics should be returned
     * @return metrics data about notion group
     * @throws StatisticsAuthenticationException wrong user data
     * @throws StatisticsWebserviceException     unexpected error on the webservice side
     */
    Metrics obtainMetricsForGroup(
            String groupName, String segmentSources
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Two-argument form. The overload below adds includeDetails between the file list and the
     * ranges.
     */
    List<ExtendedMetrics> obtainExtendedMetricsForFiles(
            List<FileDescriptionWithXliff> files, List<IntegerRange> ranges
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    List<ExtendedMetrics> obtainExtendedMetricsForFiles(
            final List<FileDescriptionWithXliff> files,
            final boolean includeDetails,
            List<IntegerRange> ranges
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Takes the same inputs as the list overload above but returns a map with String keys instead
     * of an ordered list.
     */
    Map<String, ExtendedMetrics> obtainExtendedMetricsForFilesMap(
            final List<FileDescriptionWithXliff> files,
            final boolean includeDetails,
            List<IntegerRange> ranges
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Takes only the files, with no ranges and no detail flag. It returns one ExtendedMetrics
     * summary instead of one entry per file.
     */
    ExtendedMetrics obtainSummaryOfExtendedMetricsForFiles(
            final List<FileDescriptionWithXliff> files
    )
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * @param file A file description for which the metrics should be
     *             returned
     * @param ranges A list of ranges, to which the extended metrics
     *                    should be matched.
     * @return The segments distribution among the workflows for which the metrics table
     *         is present. If a file is not connected with any custom workflow (or
     *         connected with a workflow without any custom tasks), then this metrics
     *         will be identical to the 'extendedMetrics' field.
     */
    ExtendedMetrics obtainExtendedMetricsForWorkflowStep(
            final FileDescriptionWithXliff file,
            final String nameWorkflow,
            final List<IntegerRange> ranges
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * @param file A file description for which the metrics should be
     *             returned
     * @param ranges A list of ranges, to which the extended metrics
     *                    should be matched.
     * @return The cumulative summary for all the tasks, associated with a given file.
     *         This summary is a segments distribution, where the extendedMetrics is all
     *         the segments in this history task.
     */
    ExtendedMetrics obtainExtendedMetricsForFile(
            final FileDescriptionWithXliff file,
            final List<IntegerRange> ranges
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;


    /**
     * @param groupNames      which metrics should be returned
     * @param segmentSources languages for which metrics should be returned
     * @return array of metrics data about notion group with order like notion groups list
     * @throws StatisticsWebserviceException     unexpected error on the webservice side
     * @throws StatisticsAuthenticationException wrong user data
     */
    List<ExtendedMetrics> obtainExtendedMetricsForGroups(List<String> groupNames, List<String> segmentSources)
            throws StatisticsWebserviceException, StatisticsAuthenticationException;


    /**
     * Single-group form of obtainExtendedMetricsForGroups. It takes a list of segment sources,
     * whereas obtainMetricsForGroup takes them as one String.
     */
    ExtendedMetrics obtainExtendedMetricsForGroup(
            String groupName, List<String> segmentSources
    )
            throws StatisticsWebserviceException, StatisticsAuthenticationException;

    /**
     * Removes metrics by project identifier. removeGroupMetrics below removes them by group name,
     * the key the group metrics lookups use.
     */
    void removeMetrics(List<String> projectIds)
            throws StatisticsAuthenticationException, StatisticsWebserviceException;


    void removeGroupMetrics(List<String> groupNames)
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Negates metrics for specified tasks
     *
     * @param tasksWithMetricsToNegate identifiers of tasks
     * @throws StatisticsAuthenticationException authentication error
     * @throws StatisticsWebserviceException     webservice general error
     */
    void negateMetrics(List<String> tasksWithMetricsToNegate)
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Removes progress for files in specified workflow.
     *
     * @param request request with filters
     * @throws StatisticsAuthenticationException authentication error
     * @throws StatisticsWebserviceException     webservice general error
     */
    void removeProgressForStep(
            RemoveProgressForStepRequest request
    ) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Takes both a request and a separate options object, and returns a list of LQA
     * translation-unit error records.
     */
    public List<LQATransUnitErrorTO> obtainLQATransUnitErrors(ObtainLQATransUnitErrorsAPI request, ObtainLQATransUnitErrorsOptions options) throws StatisticsAuthenticationException, StatisticsWebserviceException;

    ObtainTranslationWordCountRes obtainTranslationWordCount(ObtainTranslationWordCountAPI request)
            throws StatisticsWebserviceException, StatisticsAuthenticationException;

    @WebMethod
    List<FilesMetricsStatusRes> obtainFilesIsToBeDone(CheckFileIsDoneAPI file)
            throws StatisticsWebserviceException, StatisticsAuthenticationException;


    /**
     * A single description object covers all the bundles, and the result comes back as one
     * MetricsForBundlesResult.
     */
    MetricsForBundlesResult obtainMetricsForBundles(MetricsForBundlesDescription description)
            throws StatisticsAuthenticationException, StatisticsWebserviceException;

    /**
     * Declares only StatisticsWebserviceException. An implementation must therefore report an
     * authentication problem as that exception or as an unchecked one.
     */
    MetricsTotalWordsResult obtainTotalWordsFromMetrics(final MetricsTotalWordsAPI description)
            throws StatisticsWebserviceException;
}
