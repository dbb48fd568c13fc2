/*
 * Tracks, per HTTP session, when the browser, the user and an attached internal application were
 * last seen, and holds the linked recall applications. The state lives in two static concurrent
 * maps shared through a single instance. BROWSERS_AVAILABILITIES maps a session id to its
 * SessionDescription, and BROWSERS_SESSIONS_UIDS maps each update and reset UUID to an
 * UpdateSessionUUIDDescription naming that session. Methods that take a session go through
 * obtainSessionDescription, which creates the entry on first use. An internal application is
 * registered by initializeLastInternalAppPingTime, pings with its update UUID through
 * updateLastInternalAppPingTime(String), and is detached by resetInternalAppPing or removeSession.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextCompareUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.uuid.UUIDGenerator;
import com.calrario.webappcommon.utilities.exceptions.BrowserAvailabilityException;
import com.calrario.webappcommon.utilities.response.ServletBaseResponse;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;
import com.calrario.xtmcommon.utils.XTMModuleCommunicationUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

public class BrowserAvailabilityManager {
  private static XTMLogger logger = new XTMLogger(BrowserAvailabilityManager.class); 

  /**
   * Eager singleton; the private constructor leaves getInstance as the only way to reach it, and
   * the static maps make all state shared anyway.
   */
  private static BrowserAvailabilityManager browserAvailabilityManager
    = new BrowserAvailabilityManager();
  
  /**
   * Package-visible, so other classes in this package can read it; ConcurrentHashMap lets request
   * threads update it without outside locking.
   */
  final static Map<String, SessionDescription> BROWSERS_AVAILABILITIES
    = new ConcurrentHashMap<String, SessionDescription>();
  
  /**
   * Each registration adds two keys, the update UUID and the reset UUID, both mapped to the same
   * description object.
   */
  final static Map<String, UpdateSessionUUIDDescription> BROWSERS_SESSIONS_UIDS
    = new ConcurrentHashMap<String, UpdateSessionUUIDDescription>();
  
  private BrowserAvailabilityManager() {
  }
  
  public static BrowserAvailabilityManager getInstance() {
    return browserAvailabilityManager;
  }
  
  public void updateLastBrowserPingTime(HttpSession session) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    
    sessionDescription.setLastBrowserPingTime(Long.valueOf(new Date().getTime()));
  }
  
  public void updateLastInternalAppPingTime(HttpSession session) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    
    sessionDescription.setLastInternalAppPingTime(Long.valueOf(new Date().getTime()));
  }
  
  public void setHasBrowserPing(HttpSession session, boolean hasBrowserPing) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    sessionDescription.setHasBrowserPing(hasBrowserPing);
  }
  
  public void setHasUserAccess(HttpSession session, boolean hasUserAccess) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    sessionDescription.setHasUserAccess(hasUserAccess);
  }
  
  public void setExtendedInternalApp(HttpSession session, boolean extendedInternalApp) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    sessionDescription.setExtendedInternalApp(extendedInternalApp);
  }
  
  public void initializeLicenseRecallApplication(LicenseRecallApplicationDTO licenseRecallApplication,
      HttpSession session) throws BrowserAvailabilityException {
    // A null DTO or a missing activation link makes the whole method do nothing, without an error.
    if ((licenseRecallApplication != null) && (licenseRecallApplication.getActivationLink() != null)) {
      logger.info("PMActivateLicence call: " + licenseRecallApplication.getActivationLink() + ", "
          + licenseRecallApplication.getSessionId());
      String activationLink = XTMModuleCommunicationUtils.getLocalAddressIfPossible(
          licenseRecallApplication.getActivationLink());

      String response = RemoteConnectionUtilsStatic.obtainSite(
          activationLink,
          (String) null,
          licenseRecallApplication.getSessionId(), 0);
      RecallApplicationDTO licenseRecallApplicationDTO = null;
      if (!TextUtils.isEmpty(response)) {
        // Tells json-lib to build the addition property as a RecallApplicationDTO, which the cast
        // on the success path depends on.
        Map<String, Class> mappingClasses = new HashMap<String, Class>();
        mappingClasses.put("addition", RecallApplicationDTO.class);
        ServletBaseResponse baseResponse = (ServletBaseResponse) JSONObject.toBean(
            JSONObject.fromObject(response), ServletBaseResponse.class, mappingClasses);
        if (ServletBaseResponse.ServletStatus.SUCCESS == baseResponse.getServletStatus()) {
          licenseRecallApplicationDTO = (RecallApplicationDTO) baseResponse.getAddition();
          setLicenseRecallApplication(licenseRecallApplicationDTO, session);
        } else {
          logger.info("PMActivateLicence call response: " + response);
          throw new BrowserAvailabilityException("Cannot initialize activate license: "
              + licenseRecallApplication, baseResponse.getDescription());
        }
      }
      // Still null when the response was empty or when a successful response carried no addition;
      // both cases are treated as invalid.
      if (licenseRecallApplicationDTO == null) {
        throw new BrowserAvailabilityException("Invalid response from license servlet: "
            + licenseRecallApplication);
      }
    } 
  }
  
  public String updateLastInternalAppPingTime(String uuid) {
    // Results: USER_ACCESS by default; NO_USER_ACCESS when the user-access time is null or older
    // than the session timeout; SESSION_EXPIRED when the UUID, its session or the update-UUID
    // match is missing.
    String result = "USER_ACCESS";
    UpdateSessionUUIDDescription sessionUUIDDescription = BROWSERS_SESSIONS_UIDS.get(uuid); 
    if (sessionUUIDDescription != null) { 
      SessionDescription sessionDescription = BROWSERS_AVAILABILITIES.get(
          sessionUUIDDescription.getSessionId());
      // Only the update UUID counts as a ping. The reset UUID maps to the same description but
      // fails this comparison, so sending it detaches the application through resetInternalAppPing
      // and returns SESSION_EXPIRED.
      if ((sessionDescription != null) && (TextCompareUtils.equals(uuid, 
          sessionUUIDDescription.getUuidUpdate()))) {
        sessionDescription.setLastInternalAppPingTime(Long.valueOf(new Date().getTime()));
        
        long currentTime = new Date().getTime();
        HttpSession httpSession = sessionDescription.getSession();
        // getMaxInactiveInterval is in seconds, so 1800 becomes 1,800,000 ms; the product is
        // computed as an int before it is widened to long.
        long timeout = httpSession.getMaxInactiveInterval() * 1000;
        if ((sessionDescription.getLastUserAccessTime() == null) || 
            (timeout >= 0 && (sessionDescription.getLastUserAccessTime() + timeout) < currentTime)) {
          result = "NO_USER_ACCESS";
        }
      } else {
        resetInternalAppPing(sessionUUIDDescription);
        result = "SESSION_EXPIRED";
      }
    } else {
      result = "SESSION_EXPIRED";
      logger.warn("There is no UpdateSessionUUIDDescription with the uuid: "
          + uuid);
    }
    return result;
  }
  
  public UpdateSessionUUIDDescription initializeLastInternalAppPingTime(HttpSession session) {
    // Both UUIDs go back to the caller, and the update UUID also becomes the session's active
    // UUID. The session id is read from the session stored in the description.
    UpdateSessionUUIDDescription sessionUUIDDescription = new UpdateSessionUUIDDescription();
    SessionDescription sessionDescription = obtainSessionDescription(session);
    final String uuidUpdate = UUIDGenerator.generate();
    final String uuidReset = UUIDGenerator.generate();
    sessionDescription.setActiveUUID(uuidUpdate);
    sessionUUIDDescription.setUuidUpdate(uuidUpdate);
    sessionUUIDDescription.setUuidReset(uuidReset);
    sessionUUIDDescription.setSessionId(sessionDescription.getSession().getId());
    // Both keys point to one object, so either UUID finds the session in
    // obtainSessionDescriptionByActiveUUID, and obtainUpdateSessionUUIDDescription returns it
    // twice.
    BROWSERS_SESSIONS_UIDS.put(uuidUpdate, sessionUUIDDescription);
    BROWSERS_SESSIONS_UIDS.put(uuidReset, sessionUUIDDescription);
    return sessionUUIDDescription;
  }
  
  public void updateLastUserAccessTime(HttpSession session, LongActionEnum longActionType) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    
    long newTime = new Date().getTime();
    sessionDescription.setLastUserAccessTime(Long.valueOf(newTime));
    
    // long actions prolong the browser ping deadline
    newTime += (long) (60000 * longActionType.getMinutes());
    if (newTime > sessionDescription.getLastBrowserPingTime()) {
      sessionDescription.setLastBrowserPingTime(Long.valueOf(newTime));
    } 
  }
  
  public void updateLastUserAccessTime(HttpSession session) {
    updateLastUserAccessTime(session, LongActionEnum.SHORT);
  }
  
  public void resetUserAccess(HttpSession session) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    // Clears the user-access time; the next access update sets it again.
    sessionDescription.setLastUserAccessTime(null);
  }
  
  public void resetInternalAppPing(UpdateSessionUUIDDescription sessionUUIDDescription) {
    BROWSERS_SESSIONS_UIDS.remove(sessionUUIDDescription.getUuidUpdate());
    BROWSERS_SESSIONS_UIDS.remove(sessionUUIDDescription.getUuidReset());
    // Runs after this pair has been removed, so it finds only other registrations for the same
    // session; the internal app ping time is cleared only when none remain.
    List<UpdateSessionUUIDDescription> sessionUUIDDescriptions = obtainUpdateSessionUUIDDescription(sessionUUIDDescription.getSessionId());
    if (ArrayUtils.isEmpty(sessionUUIDDescriptions)) {
      // there are no update sessionIds - we do not have application logged in
      SessionDescription sessionDescription = BROWSERS_AVAILABILITIES.get(
          sessionUUIDDescription.getSessionId());
      if (sessionDescription != null) {
        sessionDescription.setLastInternalAppPingTime(null);
      }
    }
  }
  
  public void removeSession(String sessionId) {
    
    // Only the UUID map is cleaned here; the session's SessionDescription stays in
    // BROWSERS_AVAILABILITIES.
    List<UpdateSessionUUIDDescription> sessionUUIDDescriptions = obtainUpdateSessionUUIDDescription(sessionId);
    if (!ArrayUtils.isEmpty(sessionUUIDDescriptions)) {
      for (UpdateSessionUUIDDescription sessionUUIDDescription : sessionUUIDDescriptions) {
        BROWSERS_SESSIONS_UIDS.remove(sessionUUIDDescription.getUuidUpdate());
        // Each description appears twice in the list, so these removals repeat; the second pass
        // finds nothing and has no effect.
        BROWSERS_SESSIONS_UIDS.remove(sessionUUIDDescription.getUuidReset());
      }
    }
  }
  
  private List<UpdateSessionUUIDDescription> obtainUpdateSessionUUIDDescription(String sessionId) {
    List<UpdateSessionUUIDDescription> result = new ArrayList<UpdateSessionUUIDDescription>();
    // Linear scan over every registration, matching session ids with TextCompareUtils.equals.
    for (UpdateSessionUUIDDescription description : BROWSERS_SESSIONS_UIDS.values()) {
      if (TextCompareUtils.equals(sessionId, description.getSessionId())) {
        result.add(description);
      }
    }
    return result;
  }
  
  public HttpSession obtainSessionDescriptionByActiveUUID (String activeUUID) {
    HttpSession result = null;
    // Either the update or the reset UUID resolves here, since both are keys; the result is null
    // when the UUID or its session entry is missing.
    UpdateSessionUUIDDescription uuidDescription = BROWSERS_SESSIONS_UIDS.get(activeUUID);
    if (uuidDescription != null) {
      String sessionId = uuidDescription.getSessionId();
      result = obtainHttpSession(sessionId);
    }
    return result;
  }
  
  public void setRecallApplication(RecallApplicationDTO recallApplication,
      HttpSession session) {
    obtainSessionDescription(session).setRecallApplication(recallApplication);
  }
  
  public void setLicenseRecallApplication(RecallApplicationDTO licenseRecallApplication,
      HttpSession session) {
    obtainSessionDescription(session).setLicenseRecallApplication(licenseRecallApplication);
  }
  
  public void setClient(String client, HttpSession session) {
    obtainSessionDescription(session).setClient(client);
  }
  
  public void changeLicenceRecallApplication(RecallApplicationDTO newLicenceRecallApplication, HttpSession session) {
    SessionDescription sessionDescription = obtainSessionDescription(session);
    RecallApplicationDTO currentLicenseRecallApplication = sessionDescription.getLicenseRecallApplication();
    
    // The old license application, possibly null, is passed on before it is overwritten; swapping
    // these two lines would pass the new one instead.
    BrowsersAvailabilityChecker.internalAppSessionFinished(currentLicenseRecallApplication);
    sessionDescription.setLicenseRecallApplication(newLicenceRecallApplication);
  }
  
  public RecallApplicationDTO getLicenceRecallApplication(HttpSession session) {
    RecallApplicationDTO currentLicenseRecallApplication = null;
    SessionDescription sessionDescription = obtainSessionDescription(session);
    currentLicenseRecallApplication = sessionDescription.getLicenseRecallApplication();
    
    return currentLicenseRecallApplication;
  }

  public HttpSession obtainHttpSession(String sessionId) {
    HttpSession result = null;
    SessionDescription sessionDescription = BROWSERS_AVAILABILITIES.get(sessionId);
    if (sessionDescription != null) {
      result = sessionDescription.getSession();
    }
    return result;
  }
  
  public boolean logoutFromMainApplication(HttpSession session) {
    boolean result = false;
    SessionDescription sessionDescription = obtainSessionDescription(session);
    // Without a recall application there is nothing to log out of, and false is returned.
    if (sessionDescription.getRecallApplication() != null) {
      String logoutLink = sessionDescription.getRecallApplication().getInvalidateSessionLink();
      if (!TextUtils.isEmpty(logoutLink)) {
        String response = RemoteConnectionUtilsStatic.obtainSite(logoutLink, 
            (String) null, sessionDescription.getRecallApplication().getSessionId(), 0);
        // Only a body shaped like a JSON object is parsed; any other reply leaves the result
        // false, as does a non-success status.
        if (response.startsWith("{") && (response.endsWith("}"))) { 
          ServletBaseResponse baseResponse = (ServletBaseResponse) JSONObject.toBean(
              JSONObject.fromObject(response), ServletBaseResponse.class);
          if (ServletBaseResponse.ServletStatus.SUCCESS == baseResponse.getServletStatus()) {
            result = true;
          }
        }
      } else {
        logger.warn("Trying to logout from main application, but logout link is not provided!");
      }
    }
    return result;
  }
  private SessionDescription obtainSessionDescription(HttpSession session) {
    String sessionId = session.getId();
    SessionDescription sessionDescription = BROWSERS_AVAILABILITIES.get(sessionId);
    if (sessionDescription == null) {
      // A new entry starts with the browser ping and user access times both at now, while the
      // internal app ping time stays unset until an app pings.
      Long time = new Date().getTime();
      sessionDescription = new SessionDescription();
      sessionDescription.setSession(session);
      sessionDescription.setLastBrowserPingTime(time);
      sessionDescription.setLastUserAccessTime(time);
      SessionDescription existing = BROWSERS_AVAILABILITIES.putIfAbsent(sessionId,
          sessionDescription);
      if (existing != null) {
        sessionDescription = existing;
      }
    }
    return sessionDescription;
  }

  public void updateSessionId(String oldSessionId, String newSessionId) {
    // Moves the same SessionDescription object to the new key; if the old id is unknown, nothing
    // is added.
    SessionDescription sessionDescription = BROWSERS_AVAILABILITIES.remove(oldSessionId);
    if (sessionDescription != null) {
      BROWSERS_AVAILABILITIES.put(newSessionId, sessionDescription);
      for (UpdateSessionUUIDDescription uuidDescription
          : obtainUpdateSessionUUIDDescription(oldSessionId)) {
        uuidDescription.setSessionId(newSessionId);
      }
    }
  }
}
