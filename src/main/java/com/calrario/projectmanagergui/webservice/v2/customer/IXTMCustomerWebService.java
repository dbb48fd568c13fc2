package com.calrario.projectmanagergui.webservice.v2.customer;

import com.calrario.projectmanagergui.webservice.client.api.LoginAPI;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWAuthenticationException;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWIllegalParametersException;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWProcessingException;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobGroupDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMSimilarityDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMTemplateDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.info.XTMGetSupportedFilesInfoOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.info.XTMGetXTMInfoOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.info.response.XTMGetSupportedFilesInfoResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.info.response.XTMGetXTMInfoResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMDownloadReferenceMaterialsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMDownloadReferenceMaterialsURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMUpdateReferenceFilesURLAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMUpdateReferenceFilesURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response.XTMDownloadReferenceMaterialsURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response.XTMUpdateReferenceFilesURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.XTMAssignLinguistToJobOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.XTMAssignLinguistToProjectOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.XTMJobLinguistAssignmentAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.XTMStepLinguistAssignmentAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response.XTMAssignLinguistToJobResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.assign.response.XTMAssignLinguistToProjectResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckJobAnalysisCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckJobCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckJobFileCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckProjectAnalysisCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckProjectCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.XTMCheckProjectFileCompletionOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckJobAnalysisCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckJobCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckJobFileCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckProjectAnalysisCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckProjectCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response.XTMCheckProjectFileCompletionResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadJobFileURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadJobURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadProjectFileURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadProjectURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadJobFileURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadJobURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadProjectFileURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadProjectURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.XTMUpdateProjectEstimatesAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.XTMUpdateProjectEstimatesOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response.XTMObtainProjectEstimatesOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response.XTMObtainProjectEstimatesResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.estimates.response.XTMUpdateProjectEstimatesResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.XTMObtainJobExtraInfoOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.XTMObtainProjectExtraInfoOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response.XTMObtainJobExtraInfoResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.extrainfo.response.XTMObtainProjectExtraInfoResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.XTMFilterProjectAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.XTMFindProjectOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter.response.XTMFindProjectResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.XTMGenerateJobFileOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.XTMGenerateProjectFileOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.response.XTMGenerateJobFileResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.response.XTMGenerateProjectFileResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.XTMDownloadProjectMetricsURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.XTMObtainJobMetricsOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.XTMObtainProjectMetricsOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response.XTMDownloadProjectMetricsURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response.XTMObtainJobMetricsResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response.XTMObtainProjectMetricsResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.XTMCreateProjectURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.XTMProjectURLAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response.XTMCreateProjectURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.projecteditor.XTMObtainPMProjectEditorLinkOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.projecteditor.response.XTMObtainPMProjectEditorLinkResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.XTMGenerateProjectsSimilarityOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.XTMObtainProjectsSimilarityOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.XTMProjectsSimilarityAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response.XTMGenerateProjectsSimilarityResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.similarity.response.XTMObtainProjectsSimilarityResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.start.XTMStartProjectOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.start.response.XTMStartProjectResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.XTMObtainProjectAllStatisticsOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.XTMObtainProjectStatisticsOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response.XTMObtainProjectAllStatisticsResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.statistics.response.XTMObtainProjectStatisticsResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.XTMCreateTemplateOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.XTMObtainPMTemplateEditorLinkOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.XTMTemplateAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response.XTMCreateTemplateResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response.XTMObtainPMTemplateEditorLinkResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateJobStepPropertyAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateJobStepPropertyOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateProjectAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateProjectActivityOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateProjectOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateProjectStepPropertyAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateProjectStepPropertyOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTargetLanguagesAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTargetLanguagesOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTranslationFilesURLAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTranslationFilesURLOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateJobStepPropertyResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateProjectActivityResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateProjectResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateProjectStepPropertyResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateTargetLanguagesResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateTranslationFilesURLResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMMoveJobWorkflowAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMMoveJobWorkflowOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMMoveProjectWorkflowAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMMoveProjectWorkflowOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMUpdateJobGroupWorkflowOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMUpdateJobWorkflowActivityOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMUpdateProjectWorkflowActivityOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMUpdateProjectWorkflowOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.XTMUpdateWorkflowAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMMoveJobWorkflowResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMMoveProjectWorkflowResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMUpdateJobGroupWorkflowResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMUpdateJobWorkflowActivityResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMUpdateProjectWorkflowActivityResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.workflow.response.XTMUpdateProjectWorkflowResponseAPI;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * This web service contains the functions that can be used by the Translator, Administrator, Customer or Content Manager profile.
 */

@WebService(name = "XTMCustomerWebService")
public interface IXTMCustomerWebService {

	/**
	 * <p>
	 * Creates a new project in a specific customer and workflow, or with the specified project template. A project Unique ID prefix is mandatory when
	 * calling this function.
	 * <p>
	 * The minimum project required parameters to pass are:<br>
	 * • projectName<br>
	 * • customerName<br>
	 * • workflowName<br>
	 * • projectUniqueId prefix<br>
	 * </p>
	 * <p>
	 * // Creates a new project with projectUniqueId=DRAMA-01 and specific dates, fileUniqueId prefix, and XbenchSpecs<br>
	 * ParamsMapAPI paramsProject = new ParamsMapAPI();<br>
	 * paramsProject.addParam("projectName", "Translation of Drama at the ABCDEE Museum");<br>
	 * paramsProject.addParam("projectNotes", "Translation of Drama production with time Delivery constraints.");<br>
	 * paramsProject.addParam("customerName", "ABCDEE Organization");<br>
	 * paramsProject.addParam("workflowName", "Standard translation Workflow");<br>
	 * paramsProject.addParam("projectCreationDate", createDate);<br>
	 * paramsProject.addParam("projectDueDate", dueDate);<br>
	 * paramsProject.addParam("projectUniqueId", "DRAMA-01");<br>
	 * paramsProject.addParam("fileUniqueId", "T-");<br>
	 * Vector<ParamsMapAPI> vXbenchSpecs = new Vector<ParamsMapAPI>();<br>
	 * ParamsMapAPI pEULF = new ParamsMapAPI(); <br>
	 * pEULF.addParam("estimatedFree", 0.0); <br>
	 * pEULF.addParam("estimatedFifty", 3.543); <br>
	 * pEULF.addParam("estimatedHundred", 2.099); <br>
	 * pEULF.addParam("estimated99", 0.531); <br>
	 * pEULF.addParam("estimated85", 0.317); <br>
	 * pEULF.addParam("estimated75", 0.471); <br>
	 * pEULF.addParam("estimated50", 0.499); <br>
	 * pEULF.addParam("estimatedNT", 2.782); <br>
	 * paramsProject.addParam("eulf", pEULF); <br>
	 * paramsProject.addParam("projectXbenchSpecs", vXbenchSpecs);<br>
	 * XTMProjectURLAPI projectToCreate = new XTMProjectURLAPI(paramsProject);<br>
	 * <br>
	 * Or alternatively the specification for the project can be a File (ZIP File, XBENCHX File, Template)<br>
	 * File // Project properties could be inside of this .zip<br>
	 * XTMProjectURLAPI projectToCreate = new XTMProjectURLAPI(new File("file"));<br>
	 * <br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project to be created
	 * @param options
	 *            the optional parameter for the operation
	 * @return XTMCreateProjectURLResponseAPI the response containing the URLs for uploading the files to the new created project
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "createProjectURL")
	public XTMCreateProjectURLResponseAPI createProjectURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectURLAPI project,
			@WebParam(name = "options") XTMCreateProjectURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException,
			PMWProcessingException;

	/**
	 * <p>
	 * Creates a new Template of a specific customer and workflow, or with the specified project template.
	 * <p>
	 * The minimum project required parameters to pass are:<br>
	 * • templateName<br>
	 * • customerName<br>
	 * • workflowName<br>
	 * </p>
	 * <p>
	 * // Creates a new template with a name, customer and workflow<br>
	 * XTMTemplateAPI template = new XTMTemplateAPI();<br>
	 * template.setTemplateName("newTempl");<br>
	 * template.setCustomerName(TestConstants.CUSTOMER_NAME);<br>
	 * template.setWorkflowName(TestConstants.WORKFLOW_NAME);<br>
	 * <br>
	 * Or alternatively the specification for the project can be a File (ZIP File, XBENCHX File, Template)<br>
	 * File // Project properties could be inside of this .zip<br>
	 * XTMTemplateAPI template = new XTMTemplateAPI(new File("file"));<br>
	 * <br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param templ
	 *            the template to be created
	 * @param options
	 *            the optional parameter for the operation
	 * @return XTMCreateTemplateResponseAPI the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "createTemplate")
	public XTMCreateTemplateResponseAPI createTemplate(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "template") XTMTemplateAPI templ,
			@WebParam(name = "options") XTMCreateTemplateOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException,
			PMWProcessingException;

	/**
	 * <p>
	 * Checks if a list of jobs is complete (100% translation). To recognize a job you must pass the project name and the job name in the
	 * parameter map jobDescriptor
	 * </p>
	 * 
	 * <p>
	 * // Checks Completion of Jobs and Prints Report<br>
	 * Vector<ParamsMapAPI> jobs = new Vector<ParamsMapAPI>();<br>
	 * ParamsMapAPI job1 = new ParamsMapAPI();<br>
	 * ParamsMapAPI job2 = new ParamsMapAPI();<br>
	 * job1.addParam("projectName", "DRAMA");<br>
	 * job1.addParam("jobName", "DRAMA/fr-ca");<br>
	 * job2.addParam("projectName", "SAMPLE-TEST");<br>
	 * job2.addParam("jobName", "SAMPLE-TEST/fr-fr");<br>
	 * jobs.add(job1);<br>
	 * jobs.add(job2);<br>
	 * XTMCheckJobCompletionResponseAPI response = customerWS.checkJobCompletion(loginAPI, jobs, new XTMCheckJobCompletionOptionsAPI());<br>
	 * System.out.println("Completion Response Message: " + response.getResultMessage());<br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the list of jobs to be checked for completion
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkJobCompletion")
	public XTMCheckJobCompletionResponseAPI checkJobCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMCheckJobCompletionOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException,
			PMWProcessingException;

	/**
	 * <p>
	 * Tests if a project is complete (100% translation). To recognize a project you must pass the project name and the project id in the parameter map projectDescriptor
	 * </p>
	 * <p>
	 * // Checks Completion of a project XTMCheckProjectCompletionResponseAPI response = customerWS.checkProjectCompletion(loginAPI, new XTMProjectDescriptorAPI("projectTest",
	 * "projectId"), new XTMCheckProjectCompletionOptionsAPI());<br>
	 * System.out.println("Thre is a completion? " + response.isComplete());<br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the descriptor of the project
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkProjectCompletion")
	public XTMCheckProjectCompletionResponseAPI checkProjectCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMCheckProjectCompletionOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException,
			PMWProcessingException;

	/**
	 * <p>
	 * Checks if a a list of jobs is complete (100% analysis)
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the list of jobs to check complete analysis
	 * @param options
	 *            the optional parameter for the operation
	 * 
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkJobAnalysisCompletion")
	public XTMCheckJobAnalysisCompletionResponseAPI checkJobAnalysisCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs, @WebParam(name = "options") XTMCheckJobAnalysisCompletionOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Checks if a project is complete (100% analysis).
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project to be checked for complete analysis
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkProjectAnalysisCompletion")
	public XTMCheckProjectAnalysisCompletionResponseAPI checkProjectAnalysisCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "project") XTMProjectDescriptorAPI project, @WebParam(name = "options") XTMCheckProjectAnalysisCompletionOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the URLs for all the target files of a project
	 * </p>
	 * <p>
	 * // Download URL of the project XTMDownloadProjectURLResponseAPI response = customerWS.downloadProjectURL(loginAPI, new XTMProjectDescriptorAPI("projectTest",
	 * "projectId"), new XTMDownloadProjectURLOptionsAPI());<br>
	 * if (response.getResultCode() == XTMConstantsAPI.RESULT_OK) {<br>
	 * if(response.getProblems()!= null && !response.getProblems().isEmpty()){<br>
	 * //Checks that there is no empty files<br>
	 * System.out.println("Empty Files: " + response.getProblems().get(0).getEmptyTargetFiles().toString());<br>
	 * }<br>
	 * if (response.getDownloadFilesURL() != null) {<br>
	 * System.out.println("Download from: " + response.getDownloadFilesURL());<br>
	 * }<br>
	 * } else {<br>
	 * System.out.println("The download was not possible. Response: " + response.getResultMessage());<br>
	 * }<br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project identification details
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response containing the URLs for downloading the translated files of the project
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadProjectURL")
	public XTMDownloadProjectURLResponseAPI downloadProjectURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMDownloadProjectURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException,
			PMWProcessingException;

	/**
	 * <p>
	 * Obtains the list of URL to download a specific job (perhaps restricted by a list of languages and files).
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the jobs to be downloaded
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadJobURL")
	public XTMDownloadJobURLResponseAPI downloadJobURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMDownloadJobURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the metrics of a project (Metrics data can be in the following formats: "xml","csv","excel2R")
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project identification details
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response containing the project metrics
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectMetrics")
	public XTMObtainProjectMetricsResponseAPI obtainProjectMetrics(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMObtainProjectMetricsOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the metrics of a list of jobs. Metrics data can be in the following formats: "xml","csv","excel2R".
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the jobs to download metrics
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainJobMetrics")
	public XTMObtainJobMetricsResponseAPI obtainJobMetrics(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMObtainJobMetricsOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the URL of a document with the metrics of an entire project. Metrics data can be in the following formats: "xml","csv","excel2R".
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project to download metrics
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadProjectMetricsURL")
	public XTMDownloadProjectMetricsURLResponseAPI downloadProjectMetricsURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMDownloadProjectMetricsURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Assigns a list of users to different workflow steps of all the jobs in a project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project to be updated
	 * @param stepLinguistAssignments
	 *            the list of assignments to be done to each step
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "assignLinguistToProject")
	public XTMAssignLinguistToProjectResponseAPI assignLinguistToProject(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "stepLinguistAssignments") List<XTMStepLinguistAssignmentAPI> stepLinguistAssignments,
			@WebParam(name = "options") XTMAssignLinguistToProjectOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Assigns a list of users to different workflow steps for each job.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobLinguistAssignments
	 *            the list of assignments to be done to each job step
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "assignLinguistToJob")
	public XTMAssignLinguistToJobResponseAPI assignLinguistToJob(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "jobLinguistAssignments") List<XTMJobLinguistAssignmentAPI> jobLinguistAssignments, @WebParam(name = "options") XTMAssignLinguistToJobOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Starts a list of projects.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param projects
	 *            the projects to start
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "startProject")
	public XTMStartProjectResponseAPI startProject(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "projects") List<XTMProjectDescriptorAPI> projects,
			@WebParam(name = "options") XTMStartProjectOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Retrieves Job Extra Info.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the jobs to obtain extra information
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainJobExtraInfo")
	public XTMObtainJobExtraInfoResponseAPI obtainJobExtraInfo(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMObtainJobExtraInfoOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Retrieves project Extra Info.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project to retrieve info
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectExtraInfo")
	public XTMObtainProjectExtraInfoResponseAPI obtainProjectExtraInfo(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMObtainProjectExtraInfoOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Generates a certain file of a project (e.g. Posteditor or Bilingual Files)
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project identification details
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "generateProjectFile")
	public XTMGenerateProjectFileResponseAPI generateProjectFile(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMGenerateProjectFileOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Check if a project file is complete
	 * </p>
	 * 
	 * @param loginAPI
	 *            the informations to access the XTM API
	 * @param files
	 *            project file to be checked
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkProjectFileCompletion")
	public XTMCheckProjectFileCompletionResponseAPI checkProjectFileCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
			@WebParam(name = "options") XTMCheckProjectFileCompletionOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the URL list of multiple project files
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param files
	 *            the project files to be downloaded
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadProjectFileURL")
	public XTMDownloadProjectFileURLResponseAPI downloadProjectFileURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
			@WebParam(name = "options") XTMDownloadProjectFileURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Generates a certain file of jobs (e.g. Posteditor or Bilingual Files).
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the jobs to generate files
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "generateJobFile")
	public XTMGenerateJobFileResponseAPI generateJobFile(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMGenerateJobFileOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Check if a job file is complete.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the information to access the XTM API
	 * @param files
	 *            job files to be checked to be complete
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "checkJobFileCompletion")
	public XTMCheckJobFileCompletionResponseAPI checkJobFileCompletion(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
			@WebParam(name = "options") XTMCheckJobFileCompletionOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtain the download link of multiple job files
	 * </p>
	 * 
	 * @param loginAPI
	 *            the information to access the XTM API
	 * @param files
	 *            list of job files to download the URLs for the download
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadJobFileURL")
	public XTMDownloadJobFileURLResponseAPI downloadJobFileURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
			@WebParam(name = "options") XTMDownloadJobFileURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Retrieves the URL of the PM to view the editor properties of the specified project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param project
	 *            Holds informations about the project to display
	 * @param options
	 *            Holds the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainPMProjectEditorLink")
	public XTMObtainPMProjectEditorLinkResponseAPI obtainPMProjectEditorLink(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMObtainPMProjectEditorLinkOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtain the project statistics for all the jobs in a project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param project
	 *            the project identification details
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectAllStatistics")
	public XTMObtainProjectAllStatisticsResponseAPI obtainProjectAllStatistics(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMObtainProjectAllStatisticsOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the statistics of a project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param project
	 *            the project to get statistics
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectStatistics")
	public XTMObtainProjectStatisticsResponseAPI obtainProjectStatistics(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI project,
			@WebParam(name = "options") XTMObtainProjectStatisticsOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains a light set of information about XTM (XTMGetXTMInfoResponseAPI).
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "getXTMInfo")
	public XTMGetXTMInfoResponseAPI getXTMInfo(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "options") XTMGetXTMInfoOptionsAPI options) throws PMWAuthenticationException,
			PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtain a list of supported file formats (XTMGetSupportedFilesInfoResponseAPI).
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param options
	 *            Holds the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "getSupportedFilesInfo")
	public XTMGetSupportedFilesInfoResponseAPI getSupportedFilesInfo(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "options") XTMGetSupportedFilesInfoOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the activity of a list of projects.
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param projects
	 *            the projects to be updated
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateProjectActivity")
	public XTMUpdateProjectActivityResponseAPI updateProjectActivity(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "projects") List<XTMProjectDescriptorAPI> projects,
			@WebParam(name = "options") XTMUpdateProjectActivityOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the workflow of a project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param proj
	 *            the project to be updated
	 * @param workflow
	 *            the new workflow of the project
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateProjectWorkflow")
	public XTMUpdateProjectWorkflowResponseAPI updateProjectWorkflow(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "project") XTMProjectDescriptorAPI proj,
			@WebParam(name = "workflow") XTMUpdateWorkflowAPI workflow, @WebParam(name = "options") XTMUpdateProjectWorkflowOptionsAPI options) throws PMWAuthenticationException,
			PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the workflow of a group of jobs
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param jobGroup
	 *            the group of jobs to be updated
	 * @param workflow
	 *            the new workflow to be applied to the jobs
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateJobGroupWorkflow")
	public XTMUpdateJobGroupWorkflowResponseAPI updateJobGroupWorkflow(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobGroup") XTMJobGroupDescriptorAPI jobGroup,
			@WebParam(name = "workflow") XTMUpdateWorkflowAPI workflow, @WebParam(name = "options") XTMUpdateJobGroupWorkflowOptionsAPI options) throws PMWAuthenticationException,
			PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the activity of the workflow of a list of projects
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param proj
	 *            the projects to be updated
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateProjectWorkflowActivity")
	public XTMUpdateProjectWorkflowActivityResponseAPI updateProjectWorkflowActivity(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "projects") List<XTMProjectDescriptorAPI> proj,
			@WebParam(name = "options") XTMUpdateProjectWorkflowActivityOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the activity of the workflow of a list of jobs
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param jobs
	 *            the list of jobs to be updated
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateJobWorkflowActivity")
	public XTMUpdateJobWorkflowActivityResponseAPI updateJobWorkflowActivity(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
			@WebParam(name = "options") XTMUpdateJobWorkflowActivityOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the properties of a list of projects.
	 * </p>
	 * <p>
	 * // Update two projects<br>
	 * Vector<ParamsMapAPI> updates = new Vector<ParamsMapAPI>();<br>
	 * ParamsMapAPI paramsProject1 = new ParamsMapAPI();<br>
	 * paramsProject1.addParam("projectUniqueId", "WebSTORE_01");<br>
	 * paramsProject1.addParam("projectStatus", "IN_PROGRESS");<br>
	 * ParamsMapAPI paramsProject2 = new ParamsMapAPI();<br>
	 * paramsProject2.addParam("projectUniqueId", "BETS_02");<br>
	 * paramsProject2.addParam("projectStatus", "IN_PROGRESS");<br>
	 * updates.add(paramsProject1);<br>
	 * updates.add(paramsProject2);<br>
	 * XTMUpdateProjectResponseAPI response = customerWS.updateProject(loginAPI, updates, new XTMUpdateProjectOptionsAPI());<br>
	 * System.out.println("Response Message " + response.getResultMessage());<br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param projectsParams
	 *            the list of all the projects parameters
	 * @param options
	 *            the optional parameter for the operation
	 * @return XTMUpdateProjectResponseAPI the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 * @see XTMUpdateProjectAPI
	 */
	@WebMethod(operationName = "updateProject")
	public XTMUpdateProjectResponseAPI updateProject(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "projects") List<XTMUpdateProjectAPI> projectsParams,
			@WebParam(name = "options") XTMUpdateProjectOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Find projects which fulfill some criteria specified in a filter.
	 * </p>
	 * <p>
	 * // Find projects with name DRAMA (attribute projectName)<br>
	 * XTMFilterProjectAPI searchFilter = new XTMFilterProjectAPI("DRAMA", XTMConstantsAPI.FILTER_TYPE_LIKE_CI, XTMConstantsAPI.FILTER_ATTRIBUTE_PROJECT_NAME);<br>
	 * // Find projects with identifier greater than 4578 (attribute project_id)<br>
	 * XTMFilterProjectAPI searchFilter = new XTMFilterProjectAPI("4578", XTMConstantsAPI.FILTER_TYPE_GREATER_THAN, XTMConstantsAPI.FILTER_ATTRIBUTE_PROJECT_ID);<br>
	 * // Find projects using a parameter map<br>
	 * ParamsMapAPI paramsMap = new ParamsMapAPI();<br>
	 * paramsMap.addParam("filterType", XTMConstantsAPI.FILTER_TYPE_EQUAL_CI);<br>
	 * paramsMap.addParam("filterAttribute", XTMConstantsAPI.FILTER_ATTRIBUTE_PROJECT_NAME);<br>
	 * XTMFilterProjectAPI searchFilter = new XTMFilterProjectAPI(paramsMap);<br>
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param filter
	 *            an object that contains information about the filter (names, values, operations etc)
	 * @param options
	 *            contains optional properties for the method
	 * @return XTMFindProjectResponseAPI the response containing the found projects
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "findProject")
	public XTMFindProjectResponseAPI findProject(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "filter") XTMFilterProjectAPI filter,
			@WebParam(name = "options") XTMFindProjectOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Retrieves the URL of the PM to view the template Editor
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param template
	 *            the template to display
	 * @param options
	 *            the optional parameter for the operation
	 * @return XTMObtainPMTemplateEditorLinkResponseAPI the response containing the URL to view the template Editor
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainPMTemplateEditorLink")
	public XTMObtainPMTemplateEditorLinkResponseAPI obtainPMTemplateEditorLink(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "template") XTMTemplateDescriptorAPI template,
			@WebParam(name = "options") XTMObtainPMTemplateEditorLinkOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Updates the translation files of a project.
	 * 
	 * @param loginAPI
	 *            the informations to access the XTM API
	 * @param files
	 *            the files to be updated and their config
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateTranslationFilesURL")
	public XTMUpdateTranslationFilesURLResponseAPI updateTranslationFilesURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "files") XTMUpdateTranslationFilesURLAPI files,
			@WebParam(name = "options") XTMUpdateTranslationFilesURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Updates the target languages of a project.
	 * 
	 * @param loginAPI
	 *            the informations to access the XTM API
	 * @param languages
	 *            the target languages update
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateTargetLanguages")
	public XTMUpdateTargetLanguagesResponseAPI updateTargetLanguages(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "languages") XTMUpdateTargetLanguagesAPI languages,
			@WebParam(name = "options") XTMUpdateTargetLanguagesOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the URL list of multiple reference files
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param sources
	 *            reference materials to be downloaded
	 * @param options
	 *            the optional parameter for the operation
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "downloadReferenceMaterialsURL")
	public XTMDownloadReferenceMaterialsURLResponseAPI downloadReferenceMaterialsURL(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "sources") List<XTMDownloadReferenceMaterialsAPI> sources, @WebParam(name = "options") XTMDownloadReferenceMaterialsURLOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Updates a list of project step properties.
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param stepProperty
	 *            the updates to be done
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateProjectStepProperty")
	public XTMUpdateProjectStepPropertyResponseAPI updateProjectStepProperty(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "stepProperty") XTMUpdateProjectStepPropertyAPI stepProperty, @WebParam(name = "options") XTMUpdateProjectStepPropertyOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Updates a list of job step properties.
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param updates
	 *            the updates to be done
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateJobStepProperty")
	public XTMUpdateJobStepPropertyResponseAPI updateJobStepProperty(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "updates") XTMUpdateJobStepPropertyAPI updates,
			@WebParam(name = "options") XTMUpdateJobStepPropertyOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Moves a list of jobs to a different workflow or to any given workflow status in any step of the workflow.
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param workflowJobMove
	 *            details about which jobs to move and where
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "moveJobWorkflow")
	public XTMMoveJobWorkflowResponseAPI moveJobWorkflow(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "workflowJobMove") XTMMoveJobWorkflowAPI workflowJobMove,
			@WebParam(name = "options") XTMMoveJobWorkflowOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Moves a list of projects to a different workflow or to any given workflow status in any step of the workflow.
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param workflowMove
	 *            details about which projects to move and where to
	 * @param options
	 *            the optional parameters
	 * @return the response the method gives back
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "moveProjectWorkflow")
	public XTMMoveProjectWorkflowResponseAPI moveProjectWorkflow(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "workflowMove") XTMMoveProjectWorkflowAPI workflowMove,
			@WebParam(name = "options") XTMMoveProjectWorkflowOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * Updates the reference files of a project.
	 * 
	 * @param loginAPI
	 *            the informations to access the XTM API
	 * @param referenceFiles
	 *            the reference files and their config
	 * @param options
	 *            the optional parameter for the operation
	 * 
	 * @return the result of the operation
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateReferenceFilesURL")
	public XTMUpdateReferenceFilesURLResponseAPI updateReferenceFilesURL(@WebParam(name = "loginAPI") LoginAPI loginAPI, @WebParam(name = "referenceFiles") XTMUpdateReferenceFilesURLAPI referenceFiles,
			@WebParam(name = "options") XTMUpdateReferenceFilesURLOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Calculates similarity among a subset of projects.
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param projectsSimilarity
	 *            projects to calculate similarity among
	 * @param options
	 *            optional parameters
	 * @return result of the similarity generation
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "generateProjectsSimilarity")
	public XTMGenerateProjectsSimilarityResponseAPI generateProjectsSimilarity(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "projectsSimilarity") XTMProjectsSimilarityAPI projectsSimilarity, @WebParam(name = "options") XTMGenerateProjectsSimilarityOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Gets the similarity generated by generateProjectsSimilarity
	 * </p>
	 * 
	 * @param loginAPI
	 *            the login information of the account used for this operation
	 * @param similarityDescriptors
	 *            the descriptors of the similarity results to obtain
	 * @param options
	 *            optional parameters
	 * @return the similarity results
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectsSimilarity")
	public XTMObtainProjectsSimilarityResponseAPI obtainProjectsSimilarity(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "similarityDescriptors") List<XTMSimilarityDescriptorAPI> similarityDescriptors,
			@WebParam(name = "options") XTMObtainProjectsSimilarityOptionsAPI options) throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Obtains the estimates of a certain project.
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param projectDescriptor
	 *            contains project descriptor
	 * @param options
	 *            optional parameters
	 * @return the estimates of the project
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "obtainProjectEstimates")
	public XTMObtainProjectEstimatesResponseAPI obtainProjectEstimates(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "projectDescriptor") XTMProjectDescriptorAPI projectDescriptor, @WebParam(name = "options") XTMObtainProjectEstimatesOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

	/**
	 * <p>
	 * Updates the estimates of a given project
	 * </p>
	 * 
	 * @param loginAPI
	 *            Holds informations about the login of the user
	 * @param estimatesUpdate
	 *            the estimates update parameters
	 * @param options
	 *            optional parameters
	 * @return result of the estimates Update
	 * @throws PMWAuthenticationException
	 * @throws PMWIllegalParametersException
	 * @throws PMWProcessingException
	 */
	@WebMethod(operationName = "updateProjectEstimates")
	public XTMUpdateProjectEstimatesResponseAPI updateProjectEstimates(@WebParam(name = "loginAPI") LoginAPI loginAPI,
			@WebParam(name = "estimatesUpdate") XTMUpdateProjectEstimatesAPI estimatesUpdate, @WebParam(name = "options") XTMUpdateProjectEstimatesOptionsAPI options)
			throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

}
