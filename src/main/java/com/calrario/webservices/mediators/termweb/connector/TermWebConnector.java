/*
 * Operations of a TermWeb client that holds a session. It can log in with a password or an API
 * key, either only when not yet logged in or always. It can also log out, search the terms of a
 * segment for a language pair, add a concept's terms and list templates. Every remote operation
 * can fail with TermWebException.
 */
package com.calrario.webservices.mediators.termweb.connector;

import com.calrario.webservices.mediators.termweb.TermWebException;
import com.calrario.webservices.mediators.termweb.to.TemplateDTO;
import com.calrario.xtmterm.to.termweb.TermWebConceptTO;

import java.util.List;

public interface TermWebConnector
{
	/**
	 * @deprecated Use a method with APIKey authorization instead.
	 */
	@Deprecated
	void login() throws TermWebException;

	void loginWithApiKey() throws TermWebException;

	/**
	 * @deprecated Use a method with APIKey authorization instead.
	 */
	@Deprecated
	void forceLogin() throws TermWebException;

	void forceLoginWithApiKey() throws TermWebException;

	void logout();

	String segmentSearch( String segment, String srcLanguage, String targetLanguage )
			throws TermWebException;

	String addTerms( TermWebConceptTO c ) throws TermWebException;
	
	List<TemplateDTO> getTemplates() throws TermWebException;
}
