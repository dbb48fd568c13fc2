/*
 * Loads the parameter object that a request authorizer web service stored under the posted
 * request_id, casts it to the DTO type given at construction, and validates it. process() must run
 * before getEditorUpdateDocumentDTO(), which otherwise returns null. process() reads first and
 * then validates. A missing request_id therefore shows up as a FormValidationException, while a
 * failed or refused lookup shows up as a NoAuthorizationException.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webappcommon.exceptions.FormValidationException;
import com.calrario.webappcommon.exceptions.NoAuthorizationException;
import com.calrario.webservices.mediators.reqauthorizer.IReqAuthorizerWebserviceMethods;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.lang.reflect.Type;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads the object stored by the Request Authorizer for the posted request id. The object may have several internal objects.
 *
 * @param <X>
 *          Object must extend EditorUpdateDocumentDTO
 */
public class EditorUpdateDocumentDTOsReader<X extends EditorUpdateDocumentDTO> {
  private static XTMLogger logger = new XTMLogger(EditorUpdateDocumentDTOsReader.class);

  private HttpServletRequest request;
  private Class<X> classDefinition;

  private X editorUpdateDocumentDTO;

  public EditorUpdateDocumentDTOsReader(HttpServletRequest request, Class<X> classDefinition) {
    this.request = request;
    this.classDefinition = classDefinition;
  }

  public void process() throws FormValidationException, NoAuthorizationException {
    // Read info coming from request authorizer
    readInfo();
    // Validate Info
    validateInfo();
  }

  private void readInfo() throws NoAuthorizationException {
    // Cleared first so that when process() runs again without a request_id, an earlier result
    // cannot be reused and pass validation.
    editorUpdateDocumentDTO = null;
    String requestId = request.getParameter("request_id");

    if (requestId != null) {
      editorUpdateDocumentDTO = manageRequestAuthorizerResponse(requestId);
    }
  }

  @SuppressWarnings("unchecked")
  private X manageRequestAuthorizerResponse(String requestId) throws NoAuthorizationException {
    X editorApproveSegmentsDTO = null;
    try {
      // Create helper class
      String reqAuthorizerUrl = BaseXTMRegistryHelpers.getLinksContextHelper().getRequestAuthorizerWebserviceLink();
      IReqAuthorizerWebserviceMethods ra = new ReqAuthorizerWebserviceMethods(request.getSession(), reqAuthorizerUrl);
      // The class given at construction is passed as the Type of the stored object; a null result
      // is treated as refusal.
      Object object = ra.getRequestAttributesObject(requestId, (Type) classDefinition);
      if (object == null) {
        logger.error("Request cannot be authorized");
        // Throw an exception
        throw new NoAuthorizationException("Request cannot be authorized");
      } else {
        // Erasure turns this into a cast to EditorUpdateDocumentDTO only. An object of the wrong
        // subclass is therefore not rejected here, and fails only where the caller uses it as X.
        editorApproveSegmentsDTO = (X) object;
      }
    } catch (Exception ex) {
      logger.error(ExceptionUtil.getStackTrace(ex));
      // Throw an exception
      throw new NoAuthorizationException(ex);
    }
    return editorApproveSegmentsDTO;
  }

  public X getEditorUpdateDocumentDTO() {
    return editorUpdateDocumentDTO;
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so only the first problem is
   * reported. A DTO with a bad context and no files reports "Context info is corrupted".
   */
  private void validateInfo() throws FormValidationException {
    // No request id was posted
    if (editorUpdateDocumentDTO == null) {
      throw new FormValidationException("Request info is missing");
    }

    // Context info is corrupted
    if (!editorUpdateDocumentDTO.isContextCorrect()) {
      throw new FormValidationException("Context info is corrupted");
    }

    // Project name is incorrect
    if (!editorUpdateDocumentDTO.isProjectNameCorrect()) {
      throw new FormValidationException("Project name is incorrect");
    }

    // User info is corrupted
    if (!editorUpdateDocumentDTO.isUserCorrect()) {
      throw new FormValidationException("User info is corrupted");
    }

    // Files are incorrect
    if (!editorUpdateDocumentDTO.areFilesCorrect()) {
      throw new FormValidationException("Files are incorrect");
    }
  }
}
