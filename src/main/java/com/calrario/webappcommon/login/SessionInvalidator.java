/*
 * Keeps a process-wide, thread-safe record of session ids marked as invalid, without touching the
 * sessions themselves. isSessionInvalidated consumes the mark, so it answers true once per
 * marking, while peekIsSessionInvalidated checks without removing it.
 */
package com.calrario.webappcommon.login;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import javax.servlet.http.HttpSession;

public class SessionInvalidator {
  
  private static ConcurrentMap<String, InvalidatedSessionDetails> invalidatedSessions = new ConcurrentHashMap<String, InvalidatedSessionDetails>();

  public static void invalidateSession(HttpSession session) {
    InvalidatedSessionDetails details = new InvalidatedSessionDetails();
    
    invalidatedSessions.put(session.getId(), details);
  }
  
  public static boolean isSessionInvalidated(HttpSession session) {
    String id = session.getId();
    
    return invalidatedSessions.remove(id) != null;
  }
  
  public static boolean peekIsSessionInvalidated(String id) {
    return invalidatedSessions.containsKey(id);
  }
}
