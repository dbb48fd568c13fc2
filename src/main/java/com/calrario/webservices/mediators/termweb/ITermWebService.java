/*
 * Defines a JAX-WS SOAP contract whose annotations bind each parameter and result to a named XML
 * element, so the Java names matter only to callers. Two login variants return a session id.
 * Segment searches take the text plus source and target language codes, and the other methods
 * create a concept from JSON, list templates and log out.
 */
package com.calrario.webservices.mediators.termweb;

import com.calrario.webservices.mediators.termweb.to.TemplateDTO;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Changing name or targetNamespace changes the published contract, and parameters sit in an empty
 * namespace.
 */
@WebService(targetNamespace = "http://endpoint.ws.termweb.org/", name = "Terminology")
public interface ITermWebService {
	@WebResult(name = "sessionId")
	String login(@WebParam(targetNamespace = "", name = "client") String client,
			@WebParam(targetNamespace = "", name = "user") String username,
			@WebParam(targetNamespace = "", name = "password") String password);

	@WebResult(name = "sessionId")
	String loginWithApiKey(@WebParam(targetNamespace = "", name = "apiKey") String apikey,
			@WebParam(targetNamespace = "", name = "user") String username);

	String logout();

	String segmentSearch(@WebParam(targetNamespace = "", name = "segment") String segment,
			@WebParam(targetNamespace = "", name = "srcLangCode") String srcLang,
			@WebParam(targetNamespace = "", name = "tgtLangCode") String tgtLang);

	String segmentSearchTemplate(@WebParam(targetNamespace = "", name = "segment") String segment,
			@WebParam(targetNamespace = "", name = "srcLangCode") String srcLang,
			@WebParam(targetNamespace = "", name = "tgtLangCode") String tgtLang,
			@WebParam(targetNamespace = "", name = "templateName") String template);

	@WebResult(name = "conceptId")
	String createFromJSON(@WebParam(targetNamespace = "", name = "json") String json);

	@WebResult(name = "template")
	List<TemplateDTO> getTemplates();

}
