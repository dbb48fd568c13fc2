/*
 * Service interface of the terminology service, as its WSDL defines it. The web layer reaches the
 * service through a CXF client built on this interface (TermWsFactory,
 * proxy.terminology.TermManagerWebserviceMethods).
 */
package com.calrario.webservice.term;

import com.calrario.webservice.term.api.TermDecorateTextResponseAPI;
import com.calrario.webservice.term.api.TermDecorateXliffResponseAPI;
import com.calrario.webservice.term.api.TermDeleteAllTermsAPI;
import com.calrario.webservice.term.api.TermDeleteAllTermsResponseAPI;
import com.calrario.webservice.term.api.TermDownloadTasksHistoryAPI;
import com.calrario.webservice.term.api.TermDownloadTasksHistoryResponseAPI;
import com.calrario.webservice.term.api.TermExportAPI;
import com.calrario.webservice.term.api.TermExportResponseAPI;
import com.calrario.webservice.term.api.TermImportTermsAPI;
import com.calrario.webservice.term.api.TermImportTermsResponseAPI;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryResponseAPI;
import com.calrario.webservice.term.api.TermSaveTermAPI;
import com.calrario.webservice.term.api.TermSaveTermResponseAPI;
import com.calrario.webservice.term.exceptions.TermWsAuthenticationException;
import com.calrario.webservice.term.exceptions.TermWsProcessingException;
import com.calrario.webservice.term.exceptions.TermWsValidatingException;
import com.calrario.xtmterm.to.TermDecorationAPI;
import com.calrario.xtmterm.to.TermInTextDecorationAPI;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * The name TermManager is the port type name in the WSDL, so callers bound to that name stop
 * matching if it changes.
 */
@WebService(name = "TermManager")
public interface TermManager {

	/**
	 * Every operation takes a TermLoginAPI, which carries the client name and the database
	 * connection properties, as its first part, named login. Every operation declares the
	 * processing, validating and authentication faults. The part names here (login, term) are the
	 * SOAP element names, so renaming one changes the message format.
	 */
	@WebMethod
	TermSaveTermResponseAPI saveTerm(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "term") TermSaveTermAPI term) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	/**
	 * decorateXliff takes a TermDecorationAPI, and its response carries the decorated XLIFF as a
	 * single string field.
	 */
	@WebMethod
	TermDecorateXliffResponseAPI decorateXliff(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "decoration") TermDecorationAPI decoration) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	/**
	 * decorateText takes a TermInTextDecorationAPI instead, and its response wraps a
	 * TermDecorationTO rather than XLIFF text.
	 */
	@WebMethod
	TermDecorateTextResponseAPI decorateText(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "decoration") TermInTextDecorationAPI decoration) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	/**
	 * The params part carries only a customer string, and the response reports only a success
	 * boolean.
	 */
	@WebMethod
	TermDeleteAllTermsResponseAPI deleteAllTerms(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "params") TermDeleteAllTermsAPI params) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	/**
	 * exportTerms and importTerms name their parts export and importTerms, which differ from the
	 * pattern of the other operations.
	 */
	@WebMethod
	TermExportResponseAPI exportTerms(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "export") TermExportAPI export) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	@WebMethod
	TermImportTermsResponseAPI importTerms(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "importTerms") TermImportTermsAPI importTerms) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	/**
	 * obtainTasksHistory and downloadTasksHistory both name their part history. They differ only
	 * in the operation name and in their request and response types.
	 */
	@WebMethod
	TermObtainTasksHistoryResponseAPI obtainTasksHistory(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "history") TermObtainTasksHistoryAPI history) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

	@WebMethod
	TermDownloadTasksHistoryResponseAPI downloadTasksHistory(@WebParam(name = "login") TermLoginAPI login, @WebParam(name = "history") TermDownloadTasksHistoryAPI history) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;
}
