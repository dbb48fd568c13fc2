/*
 * Declares the MTOM-named operations of the customer web service, each exposed as a SOAP operation
 * through JAX-WS annotations. Every operation has the same three-part shape: a LoginAPI object, a
 * target, and an options object specific to that operation. It returns a response object of a
 * matching type. The target is one of a project descriptor, a list of job or file descriptors, a
 * list of reference material sources, or an update payload. All operations declare the same three
 * checked exceptions: PMWAuthenticationException, PMWIllegalParametersException and
 * PMWProcessingException. The interface also inherits every operation of IXTMCustomerWebService,
 * so an implementation must serve both sets.
 */
package com.calrario.projectmanagergui.webservice.v2.customer;

import com.calrario.projectmanagergui.webservice.client.api.LoginAPI;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWAuthenticationException;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWIllegalParametersException;
import com.calrario.projectmanagergui.webservice.client.api.exceptions.PMWProcessingException;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMJobDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMDownloadReferenceMaterialsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMDownloadReferenceMaterialsMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMUpdateReferenceFilesMTOMAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.XTMUpdateReferenceFilesMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response.XTMDownloadReferenceMaterialsMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.materials.response.XTMUpdateReferenceFilesMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadJobFileMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadJobMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadProjectFileMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.XTMDownloadProjectMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadJobFileMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadJobMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadProjectFileMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response.XTMDownloadProjectMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.XTMDownloadProjectMetricsMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response.XTMDownloadProjectMetricsMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.XTMCreateProjectMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.XTMProjectMTOMAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response.XTMCreateProjectMTOMResponseAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTranslationFilesMTOMAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.XTMUpdateTranslationFilesMTOMOptionsAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response.XTMUpdateTranslationFilesMTOMResponseAPI;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The name attribute fixes the port type name in the generated WSDL as XTMCustomerMTOMWebService,
 * independent of the Java interface name. Each operationName and WebParam name below likewise
 * fixes a wire name. Renaming a Java method or parameter leaves the contract unchanged, but
 * editing one of these strings changes it and breaks existing clients. Some operations take a
 * List, such as downloadJobMTOM, downloadJobFileMTOM, downloadProjectFileMTOM and
 * downloadReferenceMaterialsMTOM, and accept several targets in one call. downloadProjectMTOM and
 * downloadProjectMetricsMTOM take a single project descriptor instead.
 */
@WebService(name = "XTMCustomerMTOMWebService")
public interface IXTMCustomerMTOMWebService extends IXTMCustomerWebService
{

    // createProjectMTOM

    @WebMethod(operationName = "createProjectMTOM")
    public XTMCreateProjectMTOMResponseAPI createProjectMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "project") XTMProjectMTOMAPI project,
            @WebParam(name = "options") XTMCreateProjectMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadProjectMTOM

    @WebMethod(operationName = "downloadProjectMTOM")
    public XTMDownloadProjectMTOMResponseAPI
            downloadProjectMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
                    @WebParam(name = "project") XTMProjectDescriptorAPI project,
                    @WebParam(name = "options") XTMDownloadProjectMTOMOptionsAPI options)
                    throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadJobMTOM

    @WebMethod(operationName = "downloadJobMTOM")
    public XTMDownloadJobMTOMResponseAPI downloadJobMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "jobs") List<XTMJobDescriptorAPI> jobs,
            @WebParam(name = "options") XTMDownloadJobMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadProjectMetricsMTOM

    @WebMethod(operationName = "downloadProjectMetricsMTOM")
    public XTMDownloadProjectMetricsMTOMResponseAPI
            downloadProjectMetricsMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
                    @WebParam(name = "project") XTMProjectDescriptorAPI project,
                    @WebParam(name = "options") XTMDownloadProjectMetricsMTOMOptionsAPI options)
                    throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadJobFileMTOM

    @WebMethod(operationName = "downloadJobFileMTOM")
    public XTMDownloadJobFileMTOMResponseAPI downloadJobFileMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
            @WebParam(name = "options") XTMDownloadJobFileMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // updateTranslationFilesMTOM

    @WebMethod(operationName = "updateTranslationFilesMTOM")
    public XTMUpdateTranslationFilesMTOMResponseAPI updateTranslationFilesMTOM(
            @WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "files") XTMUpdateTranslationFilesMTOMAPI files,
            @WebParam(name = "options") XTMUpdateTranslationFilesMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadReferenceMaterialsMTOM

    @WebMethod(operationName = "downloadReferenceMaterialsMTOM")
    public XTMDownloadReferenceMaterialsMTOMResponseAPI downloadReferenceMaterialsMTOM(
            @WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "sources") List<XTMDownloadReferenceMaterialsAPI> sources,
            @WebParam(name = "options") XTMDownloadReferenceMaterialsMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // downloadProjectFileMTOM

    @WebMethod(operationName = "downloadProjectFileMTOM")
    public XTMDownloadProjectFileMTOMResponseAPI downloadProjectFileMTOM(@WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "files") List<XTMFileDescriptorAPI> files,
            @WebParam(name = "options") XTMDownloadProjectFileMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

    // updateReferenceFilesMTOM

    @WebMethod(operationName = "updateReferenceFilesMTOM")
    public XTMUpdateReferenceFilesMTOMResponseAPI updateReferenceFilesMTOM(
            @WebParam(name = "loginAPI") LoginAPI loginAPI,
            @WebParam(name = "referenceFiles") XTMUpdateReferenceFilesMTOMAPI referenceFiles,
            @WebParam(name = "options") XTMUpdateReferenceFilesMTOMOptionsAPI options)
            throws PMWAuthenticationException, PMWIllegalParametersException, PMWProcessingException;

}
