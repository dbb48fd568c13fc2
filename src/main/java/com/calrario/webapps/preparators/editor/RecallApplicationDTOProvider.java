/*
 * Builds the recall DTOs for one HTTP session from a base application URL, a base server URL and a
 * logout action name fixed at construction. Each obtain method checks its inputs first. When they
 * are missing it logs a warning and returns null, so callers must handle null. The main builder
 * asks BrowserAvailabilityManager for a pair of UUIDs and turns them into update-session links.
 * The license and general builders need only the session id and caller data.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.BrowserAvailabilityManager;
import com.calrario.webappcommon.utilities.UpdateSessionUUIDDescription;

import javax.servlet.http.HttpSession;

public class RecallApplicationDTOProvider {
	/**
	 * Parameter name used in activation link to identify the contractor that subcontractor belongs.
	 */
	public static final String SUBCONTRACTOR_OF_LICENCE_CONTRACTOR_ID = "subcontractorOfLicenceContractorId";
	
	private static XTMLogger logger = new XTMLogger(RecallApplicationDTOProvider.class);
	
	/** given base application url. */
	private String baseApplicationURL;
	/** given logout action name. */
	private String logoutActionName;
	/** given base server url. */
	private String baseServerURL;
	/** given http session. */
	protected HttpSession session;
	
	/**
	 * Constructor.
	 * @param baseApplicationURL base application url
	 * @param baseServerURL base server url
	 * @param session given http session
	 * @param logoutActionName logout action name
	 */
	public RecallApplicationDTOProvider(String baseApplicationURL, String baseServerURL, HttpSession session, String logoutActionName) {
		this.baseApplicationURL = baseApplicationURL;
		this.baseServerURL = baseServerURL;
		this.session = session;
		this.logoutActionName = logoutActionName;
	}

	/**
	 * obtains recall application DTO, with the initial UUIDs
	 * @return the RecallApplicationDTO
	 */
	public RecallApplicationDTO obtainRecallApplicationDTO() {
  		// Passes null so the recall time falls back to the session-derived default.
  		return obtainRecallApplicationDTO(null);
	}
	
	/**
	 * obtains recall application DTO in the new execution cycle
	 * @param recallTime the cycle recall time to be used; if null, the recall time is set to {@link HttpSession#getMaxInactiveInterval()}/30
	 * @return null, if the base application url is empty or there is no session
	 */
	public RecallApplicationDTO obtainRecallApplicationDTO(Integer recallTime) {
		RecallApplicationDTO result = null;
		if (!TextUtils.isEmpty(baseApplicationURL) && session != null) {
			result = new RecallApplicationDTO();

			Integer sessionRecallTime = recallTime;
			if (sessionRecallTime == null) {
				// Integer division truncates: an 1800-second interval gives 60, a 45-second one
				// gives 1, and any value from -29 to 29 gives 0.
				sessionRecallTime = session.getMaxInactiveInterval() / 30;
			}
			// Called on every build, before the links are formed, because both links and
			// activeUUID need the values it returns.
			UpdateSessionUUIDDescription uuids = BrowserAvailabilityManager.getInstance().initializeLastInternalAppPingTime(session);

			logger.info("UUIDS prepared: " + uuids);

			String baseUpdateSessionURL = baseApplicationURL + "/updateSession.serv";
			String sessionActiveLink = baseUpdateSessionURL + "?" + "uuid" + "=" + uuids.getUuidUpdate();
			String sessionFinishedLink = baseUpdateSessionURL + "?" + "uuid" + "=" + uuids.getUuidReset();
			result.setSessionActiveLink(sessionActiveLink);
			result.setSessionFinishedLink(sessionFinishedLink);
			result.setSessionRecallTime(sessionRecallTime);
			result.setSessionId(session.getId());
			result.setActiveUUID(uuids.getUuidUpdate());
			// Plain concatenation with no separator, so logoutActionName must itself start with
			// whatever joins it to the base URL.
			String logoutURL = baseApplicationURL + logoutActionName;
			result.setInvalidateSessionLink(logoutURL);
			result.setBaseApplicationUrl(baseApplicationURL);
			result.setBaseServerUrl(baseServerURL);
		}
		else {
			logger.warn("Cannot prepare RecallApplicationDTO object: " + baseApplicationURL + ", " + session + ", " + logoutActionName);
		}
		return result;
	}

	/**
	 * Prepares license recall object
	 * @param client name of the client
	 * @param lspId id of the lsp
	 * @param servletName servlet name
	 * @param createFullLicenseRecall is it possible to activate full recall or not
	 * @return LicenseRecallApplicationDTO 
	 */
	public LicenseRecallApplicationDTO obtainLicenseRecallApplicationDTO(String client, Long lspId, String servletName, boolean createFullLicenseRecall) {
		LicenseRecallApplicationDTO result = null;
		// Base URL, session, client and servletName must all be present; lspId is not checked.
		if (!TextUtils.isEmpty(baseApplicationURL) && session != null 
				&& !TextUtils.isEmpty(client) && !TextUtils.isEmpty(servletName)) {
			result = new LicenseRecallApplicationDTO();
			result.setSessionId(session.getId());
			result.setClient(client);
			
			// When false, the DTO is still returned with session id and client set, but
			// activationLink stays unset.
			if (createFullLicenseRecall) {
				// Shape: base URL + servletName +
				// ?client=<client>&subcontractorOfLicenceContractorId=<lspId>. Values are
				// concatenated as they are, with no encoding.
				String baseActivationLink = baseApplicationURL + servletName 
						+ "?client=" + client 
						+ "&" + SUBCONTRACTOR_OF_LICENCE_CONTRACTOR_ID + "=" + lspId;
				result.setActivationLink(baseActivationLink);
			} else {
				logger.warn("Licence is already used in subcontractor and it's not calculated for contractor " + client);
			}
		} else {
			logger.warn("Cannot prepare LicenseRecallApplicationDTO object: " + baseApplicationURL + ", " + session + ", " + client);
		}
		
		return result;
	}
	
	/**
	 * Prepares GeneralRecallApplicationDTO object.
	 * @return GeneralRecallApplicationDTO
	 */
	public GeneralRecallApplicationDTO obtainGeneralRecallApplicationDTO() {
		GeneralRecallApplicationDTO result = null;
		// Only a session is needed here; the base URLs are not checked.
		if (session != null) {
			result = new GeneralRecallApplicationDTO();
			result.setSessionId(session.getId());
		} else {
			logger.warn("Cannot prepare GeneralRecallApplicationDTO object: " + session);
		}
		
		return result;
	}
}
