/*
 * Service interface of the statistics service, as its WSDL defines it. The web layer reaches the
 * service through a CXF client built on this interface (StatisticsWsFactory, StatisticsWsMethods).
 */
package com.calrario.statistics.webservice;

import com.calrario.common.ranges.impl.IntegerRange;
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
import com.calrario.tm.api.xml.xliff.metrics.Metrics;
import com.calrario.tm.xml.xliff.metrics.ExtendedMetrics;
import com.calrario.tm2.statistics.hibernate.entities.SegmentStatisticsEntity;
import java.util.Date;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(name = "Statistics")
public interface Statistics {

	/**
	 * Returns a list of Metrics for one file sent with its XLIFF, given a list of IntegerRange
	 * gangs; initial is a primitive boolean, so unlike the object parameters it can never be null.
	 */
	@WebMethod
	List<Metrics> obtainMetrics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "file") FileDescriptionWithXliff file, @WebParam(name = "gangs") List<IntegerRange> gangs, @WebParam(name = "initial") boolean initial) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Group counterpart of obtainMetrics: it takes the group id and the workflow step name as
	 * plain strings and returns a single Metrics instead of a list.
	 */
	@WebMethod
	Metrics obtainMetricsForGroup(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "groupId") String groupId, @WebParam(name = "workflowStep") String workflowStep) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	List<UserStatistics> obtainStatisticsForFiles(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "files") List<FileDescription> files) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * The files, user group name and oldMethod flag travel inside one
	 * ObtainStatisticsForFilesAndUserGroupAPI request object, while the date range goes as two
	 * separate Date parts.
	 */
	@WebMethod
	List<UserStatistics> obtainStatisticsForFilesAndUserGroup(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") ObtainStatisticsForFilesAndUserGroupAPI request, @WebParam(name = "fromDate") Date fromDate, @WebParam(name = "toDate") Date toDate) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Takes the same files list as obtainStatisticsForFiles, narrowed by a list of user id
	 * strings.
	 */
	@WebMethod
	List<UserStatistics> obtainStatisticsForUsers(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "files") List<FileDescription> files, @WebParam(name = "userIds") List<String> userIds) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Takes a single file instead of a list; gangId is a boxed Long and so may be null, and
	 * gangRange is one IntegerRange instead of the list the metrics operations take.
	 */
	@WebMethod
	List<UserStatistics> obtainGangAwareStatisticsForFilesAndUserGroup(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "file") FileDescription file, @WebParam(name = "userGroup") String userGroup, @WebParam(name = "gangId") Long gangId, @WebParam(name = "gangRange") IntegerRange gangRange) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Here and in removeStatisticsFile the login is the last parameter, after the two dates,
	 * unlike every other operation, so Java callers must pass it in that position.
	 */
	@WebMethod
	StatisticsFileResponse obtainStatisticsFile(@WebParam(name = "fromDate") Date fromDate, @WebParam(name = "toDate") Date toDate, @WebParam(name = "login") StatisticsLoginAPI login) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	void removeStatisticsFile(@WebParam(name = "fromDate") Date fromDate, @WebParam(name = "toDate") Date toDate, @WebParam(name = "login") StatisticsLoginAPI login) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	void removeStatistics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "fileIds") List<String> fileIds) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Takes a list of files sharing one list of gangs and returns a list of ExtendedMetrics; the
	 * summary operation below takes the same files without gangs and returns a single
	 * ExtendedMetrics.
	 */
	@WebMethod
	List<ExtendedMetrics> obtainExtendedMetricsForFiles(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "files") List<FileDescriptionWithXliff> files, @WebParam(name = "gangs") List<IntegerRange> gangs) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	ExtendedMetrics obtainSummaryOfExtendedMetricsForFiles(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "files") List<FileDescriptionWithXliff> files) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	ExtendedMetrics obtainExtendedMetricsForFile(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "file") FileDescriptionWithXliff file, @WebParam(name = "gangs") List<IntegerRange> gangs) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Adds a workflow step name to the single-file variant above.
	 */
	@WebMethod
	ExtendedMetrics obtainExtendedMetricsForWorkflowStep(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "file") FileDescriptionWithXliff file, @WebParam(name = "workflowStep") String workflowStep, @WebParam(name = "gangs") List<IntegerRange> gangs) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * Takes a list of group ids and a list of workflow step names, both as strings, and returns a
	 * list of ExtendedMetrics.
	 */
	@WebMethod
	List<ExtendedMetrics> obtainExtendedMetricsForGroups(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "groupIds") List<String> groupIds, @WebParam(name = "workflowSteps") List<String> workflowSteps) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * removeMetrics, removeGroupMetrics and negateMetrics each take only a list of id strings,
	 * file ids or group ids, and return nothing, so their outcome shows only as a normal return or
	 * one of the two faults.
	 */
	@WebMethod
	void removeMetrics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "fileIds") List<String> fileIds) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	void removeGroupMetrics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "groupIds") List<String> groupIds) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	void negateMetrics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "fileIds") List<String> fileIds) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * The request is a RemoveProgressForStepRequest, a transfer class bound by its fields.
	 */
	@WebMethod
	void removeProgressForStep(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") RemoveProgressForStepRequest request) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * LQA errors come back as a list of LQATransUnitErrorTO, with the request and its options sent
	 * as separate parts.
	 */
	@WebMethod
	List<LQATransUnitErrorTO> obtainLQATransUnitErrors(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") ObtainLQATransUnitErrorsAPI request, @WebParam(name = "options") ObtainLQATransUnitErrorsOptions options) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	ObtainTranslationWordCountRes obtainTranslationWordCount(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") ObtainTranslationWordCountAPI request) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	List<FilesMetricsStatusRes> obtainFilesIsToBeDone(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") CheckFileIsDoneAPI request) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	MetricsForBundlesResult obtainMetricsForBundles(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "description") MetricsForBundlesDescription description) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	@WebMethod
	MetricsTotalWordsResult obtainTotalWordsFromMetrics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "request") MetricsTotalWordsAPI request) throws StatisticsAuthenticationException, StatisticsWebserviceException;

	/**
	 * segmentId is a primitive int and cannot be null, and the result is a list of
	 * SegmentStatisticsEntity objects from the statistics hibernate entities package, so JAXB has
	 * to bind that class for the reply.
	 */
	@WebMethod
	List<SegmentStatisticsEntity> findSegmentStatistics(@WebParam(name = "login") StatisticsLoginAPI login, @WebParam(name = "fileIds") List<String> fileIds, @WebParam(name = "userId") String userId, @WebParam(name = "workflowStep") String workflowStep, @WebParam(name = "segmentId") int segmentId) throws StatisticsAuthenticationException, StatisticsWebserviceException;
}
