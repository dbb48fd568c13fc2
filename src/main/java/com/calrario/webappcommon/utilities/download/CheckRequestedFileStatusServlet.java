/*
 * Answers a polling request about a file prepared for the session, read from a map kept in the
 * session. It looks up the entry by request parameter, builds a status response (report entries
 * also carry their report type), and for non-OTHER_FILE entries adds the content and drops the
 * entry once it has stopped being in progress.
 */
package com.calrario.webappcommon.utilities.download;

import static com.calrario.webappcommon.utilities.download.RequestedFileTO.FileStatus.IN_PROGRESS;
import static com.calrario.webappcommon.utilities.download.RequestedFileTO.FileType.OTHER_FILE;

import com.calrario.webappcommon.utilities.struts2generals.GeneralJSONServlet;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CheckRequestedFileStatusServlet extends GeneralJSONServlet {

	public static final String REQUESTED_FILES = "REQUESTED_FILES";
	
	public static final String REQUESTED_FILE_ID = "requestedFileId";
	
	/**
	 * Always false, so a status poll is never refused as an expired session.
	 */
	@Override
	public boolean isSessionExpired(HttpServletRequest request) {
		return false;
	}
	
	@Override
	public void executeJSON(HttpServletRequest request, HttpServletResponse response) {
		// If the session map or the entry for the given id is missing, an ERROR status is returned.
		Map<String, RequestedFileTO> requestedFilesMap = (Map<String, RequestedFileTO>)request.getSession().getAttribute(REQUESTED_FILES);
		String requestedFileId = request.getParameter(REQUESTED_FILE_ID);
		
		RequestedFileTO requestedFileTO = requestedFilesMap == null ? null : requestedFilesMap.get(requestedFileId);
		RequestedFileStatusResponse statusResponse = null;
		
		if(requestedFileTO == null) {
			statusResponse = new RequestedFileStatusResponse();
			statusResponse.setFileStatus(RequestedFileTO.FileStatus.ERROR);
			prepareJSONOutput(request, statusResponse);
			return;
		}
		
		// The overload is picked at compile time, so the runtime type check and cast are what
		// route report entries to the response that carries a report type.
		if(requestedFileTO instanceof ReportRequestFileTO){
			statusResponse = createResponse((ReportRequestFileTO)requestedFileTO);
		} else {
			statusResponse = createResponse(requestedFileTO);
		}
		
		// For OTHER_FILE entries the content stays out of the JSON and the entry stays in the map.
		// Other types are removed only after READY or ERROR, so a poll made while still
		// IN_PROGRESS can ask again.
		if(!OTHER_FILE.equals(requestedFileTO.getFileType())) {
			statusResponse.setFile(requestedFileTO.getFile());
			
			if(!IN_PROGRESS.equals(requestedFileTO.getFileStatus())) {
				requestedFilesMap.remove(requestedFileId);
			}
		}
		
		prepareJSONOutput(request, statusResponse);
	}
	
	private RequestedFileStatusResponse createResponse(RequestedFileTO requestedFileTO){
		RequestedFileStatusResponse statusResponse = new RequestedFileStatusResponse();
		
		statusResponse.setRequestedFileId(requestedFileTO.getId());
		statusResponse.setFileStatus(requestedFileTO.getFileStatus());
		
		return statusResponse;
	}
	
	private RequestedFileStatusResponse createResponse(ReportRequestFileTO requestedFileTO){
		ReportRequestedFileStatusResponse statusResponse = new ReportRequestedFileStatusResponse();
		
		statusResponse.setRequestedFileId(requestedFileTO.getId());
		statusResponse.setFileStatus(requestedFileTO.getFileStatus());
		statusResponse.setReportType(requestedFileTO.getReportType());
		
		return statusResponse;
	}
	
}
