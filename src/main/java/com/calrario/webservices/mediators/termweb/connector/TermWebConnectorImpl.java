/*
 * Keeps one logged-in session against a TermWeb server and runs term searches, concept additions
 * and template listing over it. Logging in builds four SOAP proxies under one base link, for the
 * auth, stemmer, concept and settings services. The session id returned by the auth call is handed
 * to all four as an HTTP header. Each remote operation retries a bounded number of times, and the
 * code parsed from a SOAP fault message decides whether to log, log in again, mute further login
 * warnings or throw. The connector also records when it was last used.
 */
package com.calrario.webservices.mediators.termweb.connector;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webservices.mediators.termweb.ITermWebService;
import com.calrario.webservices.mediators.termweb.TermWebException;
import com.calrario.webservices.mediators.termweb.TermWebInvalidLanguageException;
import com.calrario.webservices.mediators.termweb.to.TemplateDTO;
import com.calrario.xtmterm.to.TermWebConfigurationTO;
import com.calrario.xtmterm.to.termweb.TermWebConceptTO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.ws.soap.SOAPFaultException;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.apache.cxf.message.Message;

/**
 * The proxy fields stay null until the first login, so a search or template call made before any
 * login hits a NullPointerException, which is turned into a login attempt.
 */
public class TermWebConnectorImpl implements TermWebConnector
{
	private static final XTMLogger logger = new XTMLogger( TermWebConnectorImpl.class );
	
	/**
	 * Pulls the numeric code out of fault messages containing text such as (Code:1300); group 1
	 * holds the digits.
	 */
	private static final Pattern ERROR_CODE_PATTERN = Pattern.compile( "\\(Code:([0-9]+)\\)" );
	private static final int ERROR_CODE_GROUP = 1;

	/**
	 * Fault codes read from TermWeb messages; handleException maps each one to an action, and any
	 * other code is thrown.
	 */
	private static final int ALREADY_LOGGED_IN_ERROR = 1003;
	private static final int SESSION_EXPIRED_ERROR = 1300;
	private static final int INVALID_LANGUAGE_ERROR = 1500;
	/**
	 * Also passed in directly when a call finds a service proxy still null.
	 */
	private static final int TERM_WEB_SERVICE_NULL = 2000;
	private static final int TERM_WEB_AUTH_ERROR = 1006;

	/**
	 * Path segments appended to the configured base link, one per service proxy.
	 */
	private static final String AUTH_SERVICE_ENDPOINT = "auth";
	private static final String STEMMER_SERVICE_ENDPOINT = "stemmer";
	private static final String CONCEPT_SERVICE_ENDPOINT = "concept";
	/**
	 * Header that carries the session id returned by login to every service proxy.
	 */
	private static final String SESSION_ID_HEADER_ENTRY = "TermWeb-SessionID";
	private static final String SETTINGS_SERVICE_ENDPOINT = "settings";

	// When add term go wrong, it might be with invalid session error, when we reset the session
	// --> at that moment it is process with request which already is stored into the memory and
	// send to CXF server again
	private static final int MAX_NUMBER_OF_TRIES_FOR_ADD = 2;
	/**
	 * Search and template listing get one more attempt than add; every attempt after a handled
	 * fault resends the same request.
	 */
	private static final int MAX_NUMBER_OF_TRIES_FOR_SEARCH = 3;

	private String authorizationServiceLink;
	private String stemmerServiceLink;
	private String conceptServiceLink;
	private String settingsServiceLink;

	/**
	 * Client, user and password serve the password login; apiKey and user serve the API-key login.
	 */
	private String client;
	private String user;
	private String password;
	private String apiKey;
	
	/**
	 * The factory may replace both on every lookup, and segmentSearch reads them again on each
	 * attempt.
	 */
	private String templateName;
	private String availableTemplates;

	/**
	 * Prefix for every log line and exception message, built once from apiKey and user.
	 */
	private String logDescriptor;

	/**
	 * Each login replaces these with new proxies. authService is replaced before the login call,
	 * so a login that fails still swaps it.
	 */
	private ITermWebService authService;
	private ITermWebService termWebService;
	private ITermWebService conceptService;
	private ITermWebService settingsService;

	// after login is done successfully, it is set as true, otherwise will be false
	private boolean loggedIn;

	// In case authentication data is invalid, which is for example an user config error, this log
	// error is preventing every connector to endlessly log this to log file
	private LogFailedLoginErrors logFailedLoginErrors = LogFailedLoginErrors.LOG;

	/**
	 * Controls the warning about bad credentials. LOG warns once and moves to LOG_AND_MUTE. The
	 * next login attempt triggered by a null service then moves the state to MUTE, after which a
	 * null service no longer triggers a login. Nothing in this class moves it back to LOG.
	 */
	private enum LogFailedLoginErrors
	{
		LOG, LOG_AND_MUTE, MUTE
	}

	// tells the last time the connector was used
	private long lastUsageTimestamp;

	/**
	 * Creates a new instance of the extended <code>TermWeb</code> mediator.
	 * 
	 * @param twConfig
	 *            the <code>TermWeb</code> configuration object
	 */
	TermWebConnectorImpl(TermWebConfigurationTO twConfig)
	{
		// The link must be non-null because it is trimmed without a check; for a base link B, the
		// auth address becomes B/auth, and a base ending in a slash yields a double slash.
		String baseLink = twConfig.getLink().trim();
		this.authorizationServiceLink = baseLink + "/" + AUTH_SERVICE_ENDPOINT;
		this.stemmerServiceLink = baseLink + "/" + STEMMER_SERVICE_ENDPOINT;
		this.conceptServiceLink = baseLink + "/" + CONCEPT_SERVICE_ENDPOINT;
		this.settingsServiceLink = baseLink + "/" + SETTINGS_SERVICE_ENDPOINT;

		// Company name and API key are trimmed when present; user name and password are kept as
		// given.
		this.client = twConfig.getCompanyName() != null ? twConfig.getCompanyName().trim() : null;
		this.user = twConfig.getUsername();
		this.password = twConfig.getPassword();
		this.apiKey = twConfig.getApiKey() != null ? twConfig.getApiKey().trim() : null;
		this.templateName = twConfig.getTemplateName();
		this.availableTemplates = twConfig.getAvailableTemplates();

		this.logDescriptor = "[TermWeb - apiKey: " + this.apiKey + ", user: " + this.user + "]";

		updateLastUsageTimestamp();
	}
	
	@Deprecated
	void updatePassword( String updateTo ) {
		this.password = updateTo;
	}
	
	/**
	 * Called by the factory on every cache hit, so the latest configuration's template settings
	 * win.
	 */
	void updateTemplateName( String updateTo ) {
		this.templateName = updateTo;
	}
	
	void updateAvailableTemplates( String updateTo ) {
		this.availableTemplates = updateTo;
	}

	/**
	 * Logs in to TermWeb with client, user and password, unless already logged in.
	 * 
	 * @throws TermWebException
	 */
	@Override
	@Deprecated
	public synchronized void login()
			throws TermWebException
	{
		// The password login does nothing when already logged in; forceLogin below always logs in
		// again.
		if( !loggedIn ) {
			performLogIn( false );
		}
	}

	@Override
	@Deprecated
	public synchronized void forceLogin()
			throws TermWebException
	{
		performLogIn( false );
	}
	
	@Override
	public synchronized void logout()
	{
		// Clearing loggedIn makes the next loginWithApiKey or login build new proxies.
		authService.logout();
		loggedIn = false;
	}

	/**
	 * Adds term into the TermWeb's database.
	 * 
	 * @param concept
	 *            the <code>Concept</code> that contains the terms to be added and other additional
	 *            informations (client ID, user ID ...)
	 * @return the identifier of the added term
	 * @throws TermWebException
	 *             if an error occurreds
	 */
	@Override
	public String addTerms( TermWebConceptTO concept )
			throws TermWebException
	{
		// A null concept sends nothing and returns null without touching the usage time.
		String result = null;
		if( concept != null ) {
			// Serialized once, so a retry after a fresh login resends the same JSON.
			String conceptJSON = JsonUtils.toGson( concept );

			int numOfTries = 0;
			// At most two attempts. For example, a first try failing with code 1300 forces an
			// API-key login inside handleException, and the second try runs on the new session. If
			// both attempts hit handled faults, null is returned.
			while( result == null && numOfTries < MAX_NUMBER_OF_TRIES_FOR_ADD ) {
				try {
					result = conceptService.createFromJSON( conceptJSON );
				}
				catch( SOAPFaultException e ) {
					Integer errorCode = getErrorCode( e );
					// Returns normally only for handled codes; an invalid language, an unknown
					// code or a fault without a code escapes as an exception.
					handleException( errorCode );
				}
				catch( Exception e ) { // capture other exceptions - eg. from CXF service
					// (timeout,...)
					throw new TermWebException( logDescriptor
							+ " - Unexpected exception was thrown by TermWeb", e );
				}
				numOfTries++;
			}
			// Reached only when no exception escaped, even if the result is still null.
			updateLastUsageTimestamp();
		}
		return result;
	}

	private void performLogIn( boolean viaAPIKey )
			throws TermWebException
	{
		try {
			// One factory is reused for all four proxies by changing its address before each
			// create call.
			JaxWsProxyFactoryBean factory = new JaxWsProxyFactoryBean();
			factory.setServiceClass( ITermWebService.class );

			// 1. login authentication
			factory.setAddress( this.authorizationServiceLink );
			authService = (ITermWebService) factory.create();
			Client authClient = ClientProxy.getClient( authService );
			// define, that session is maintained
			authClient.getRequestContext().put( "javax.xml.ws.session.maintain", true );
			// The API-key login sends apiKey and user, and the password login sends client, user
			// and password; both return the session id.
			String sessionId = viaAPIKey ? authService.loginWithApiKey( this.apiKey, this.user )
					: authService.login( this.client,
					this.user, this.password );

			// 2. share session id for the stemmer service
			Map<String, List<String>> headers = new HashMap<String, List<String>>();
			// The same header map instance goes onto all four clients, including the auth client
			// after its login call.
			headers.put( SESSION_ID_HEADER_ENTRY, Arrays.asList( new String[] { sessionId } ) );
			authClient.getRequestContext().put( Message.PROTOCOL_HEADERS, headers );
			factory.setAddress( this.stemmerServiceLink );
			termWebService = (ITermWebService) factory.create();
			Client stemmerClient = ClientProxy.getClient( termWebService );
			stemmerClient.getRequestContext().put( "javax.xml.ws.session.maintain", true );
			stemmerClient.getRequestContext().put( Message.PROTOCOL_HEADERS, headers );

			// 3. share session id for the concept service
			factory.setAddress( this.conceptServiceLink );
			conceptService = (ITermWebService) factory.create();
			Client conceptClient = ClientProxy.getClient( conceptService );
			conceptClient.getRequestContext().put( "javax.xml.ws.session.maintain", true );
			conceptClient.getRequestContext().put( Message.PROTOCOL_HEADERS, headers );
			
			// 4. share session id for the settings service
			factory.setAddress( this.settingsServiceLink );
			settingsService = (ITermWebService) factory.create();
			Client settingsClient = ClientProxy.getClient( settingsService );
			settingsClient.getRequestContext().put( "javax.xml.ws.session.maintain", true );
			settingsClient.getRequestContext().put( Message.PROTOCOL_HEADERS, headers );

			// Set only after all four proxies exist; any failure leaves the flag as it was.
			loggedIn = true;
		}
		catch( SOAPFaultException e ) {
			// A fault during login also goes through handleException, so code 1003 ends the login
			// quietly with loggedIn unchanged, and code 1006 at most warns.
			Integer errorCode = getErrorCode( e );
			handleException( errorCode );
		}
		catch( Exception e ) { // capture other exceptions - eg. from CXF service
			// (timeout,...)
			throw new TermWebException( logDescriptor
					+ " - Unexpected exception was thrown by TermWeb", e );
		}
	}

	/**
	 * Finds the first (Code:N) in the fault message: a message ending in (Code:1500) gives 1500,
	 * and a message with no match gives null. A digit run too long for an int makes parseInt throw
	 * NumberFormatException.
	 */
	private Integer getErrorCode( SOAPFaultException exception )
	{
		Integer result = null;
		String message = exception.getMessage();
		Matcher matcher = ERROR_CODE_PATTERN.matcher( message );

		String errorCodeValue = null;
		if( ( matcher.find() && ( errorCodeValue = matcher.group( ERROR_CODE_GROUP ) ) != null ) ) {
			result = Integer.parseInt( errorCodeValue );
		}

		return result;
	}

	/**
	 * Turns a fault code into an action: returning lets the caller's loop try again, and throwing
	 * ends the operation. A null code always throws.
	 */
	private void handleException( Integer errorCode )
			throws TermWebException
	{
		if( errorCode != null ) {
			switch( errorCode ) {
			case ALREADY_LOGGED_IN_ERROR:
				// when TermWeb is already logged in and this connector tries to log in again - this
				// condition is received
				// this is covering two cases: this connector is already logged in, or external
				// client logged in
				logger.info( logDescriptor + " - Connector already logged in (by this conector, or external client). "
						+ "No furher login process required." );
				break;
			case TERM_WEB_AUTH_ERROR:
				// invalid authentication data was sent
				if( logFailedLoginErrors.equals( LogFailedLoginErrors.LOG ) ) {
					logger.warn( logDescriptor + " - Invalid authentication data." );
					logFailedLoginErrors = LogFailedLoginErrors.LOG_AND_MUTE;
				}
				break;
			case SESSION_EXPIRED_ERROR:
				// when session expires, we need to log in again and send the request
				logger.info( logDescriptor + " - Session expired. Refreshing session by logging once again." );
				// Logs in again even though loggedIn is still true, replacing all proxies; the
				// caller's next attempt uses them.
				forceLoginWithApiKey();
				break;
			case INVALID_LANGUAGE_ERROR:
				// when trying to add concepts to language combination which is not available in the
				// TermWeb
				logger.info( logDescriptor + " - Attempt to add terms to TermWeb for invalid language combination" );
				// Thrown at once, so no attempt is spent on a language pair the server lacks.
				throw new TermWebInvalidLanguageException(
						logDescriptor + " - Cannot add terms to TermWeb (invalid language combination)" );
			case TERM_WEB_SERVICE_NULL:
				// the TermWeb service is not established yet, so a login is attempted
				if( !logFailedLoginErrors.equals( LogFailedLoginErrors.MUTE ) ) {
					logger.warn( logDescriptor + " - Session was never established . " + "Trying to establish it now." );
					loginWithApiKey();
					if( logFailedLoginErrors.equals( LogFailedLoginErrors.LOG_AND_MUTE ) ) {
						// prevent log is done only once
						logFailedLoginErrors = LogFailedLoginErrors.MUTE;
					}
				}
				break;
			default:
				throw new TermWebException( logDescriptor + " - Unhandled error with code: "
						+ errorCode + " was thrown during connecting to TermWeb." );
			}
		} else {
			throw new TermWebException( logDescriptor + " - Exception without error code was thrown from TermWeb." );
		}
	}

	/**
	 * Performs a login to TermWeb with the API key, unless the connector is already logged in.
	 */
	@Override
	public synchronized void loginWithApiKey()
			throws TermWebException
	{
		// if the web service is already logged in, we don't need to do anything
		if( !loggedIn ) {
			performLogIn( true );
		}
	}

	/**
	 * Performs a login to TermWeb with the API key, even if the connector is already logged in.
	 */
	@Override
	public synchronized void forceLoginWithApiKey()
			throws TermWebException
	{
		performLogIn( true );
	}

	/**
	 * Searches TermWeb for the terms of the segment, using the template when it is set and
	 * available. The search is repeated while the result is null.
	 */
	@Override
	public String segmentSearch( String segment, String source, String target )
			throws TermWebException
	{
		String result = null;

		int numOfTries = 0;
		// Up to three attempts; a null answer keeps the loop going just like a handled fault does.
		while( result == null && numOfTries < MAX_NUMBER_OF_TRIES_FOR_SEARCH ) {
			try {
				// The non-short-circuit & evaluates both sides, which does no harm because the
				// mapping check tests for null itself.
				boolean needToUseTemplate = TextUtils.isNotEmpty( templateName ) & isTemplateNameInMapping();
				result = needToUseTemplate
						? termWebService.segmentSearchTemplate( segment, source, target, templateName )
						: termWebService.segmentSearch( segment, source, target );
			}
			catch( SOAPFaultException e ) {
				Integer errorCode = getErrorCode( e );
				handleException( errorCode );
			}
			catch( NullPointerException e ) {
				// when service is not yet established but it is already in use (e.g. Merlin or
				// CFS)
				handleException( TERM_WEB_SERVICE_NULL );
			}
			catch( Exception e ) { // capture other exceptions - eg. from CXF service (timeout,...)
				throw new TermWebException( logDescriptor + " - Unexpected exception was thrown by TermWeb", e );
			}
			// Counted after every handled fault, so once muted, a missing service returns null
			// after three quick attempts.
			numOfTries++;
		}

		// Updated even when every attempt yielded null.
		updateLastUsageTimestamp();
		return result;
	}
	
	@Override
	public List<TemplateDTO> getTemplates()
			throws TermWebException
	{
		List<TemplateDTO> result = null;

		int numOfTries = 0;
		// Same retry and fault handling as segmentSearch, run against the settings proxy.
		while( result == null && numOfTries < MAX_NUMBER_OF_TRIES_FOR_SEARCH ) {
			try {
				result = settingsService.getTemplates();
			}
			catch( SOAPFaultException e ) {
				Integer errorCode = getErrorCode( e );
				handleException( errorCode );
			}
			catch( NullPointerException e ) {
				// when service is not yet established but it is already in use (e.g. Merlin or
				// CFS)
				handleException( TERM_WEB_SERVICE_NULL );
			}
			catch( Exception e ) { // capture other exceptions - eg. from CXF service (timeout,...)
				throw new TermWebException( logDescriptor + " - Unexpected exception was thrown by TermWeb", e );
			}
			numOfTries++;
		}

		updateLastUsageTimestamp();
		return result;
	}
	
	/**
	 * Compares the name with each comma-separated entry of availableTemplates: with Legal,Medical
	 * available, the name Legal matches, but Med does not.
	 */
	private boolean isTemplateNameInMapping() {
		boolean result = false;
		if( templateName != null && availableTemplates != null ) {
			for( String available : availableTemplates.split( "," ) ) {
				if( available.trim().equals( templateName ) ) {
					result = true;
				}
			}
		}
		
		return result;
	}

	private void updateLastUsageTimestamp()
	{
		lastUsageTimestamp = System.currentTimeMillis();
	}

	/**
	 * Set at creation and after every add, search or template call that does not throw.
	 */
	public long getLastUsageTimestamp()
	{
		return lastUsageTimestamp;
	}
}
