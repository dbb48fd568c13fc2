/*
 * In-memory HttpSession for unit tests: getAttribute, setAttribute and removeAttribute share one
 * HashMap, and the max inactive interval is kept in a field, while most other methods return fixed
 * null, zero or false values. getId draws a value from the nested SessionIdentifierGenerator on its
 * first call and returns that same value afterwards, so code that keys data by session id gets a
 * stable key. The wrapper
 * keeps its state between calls, so one instance can stand for one session across several steps of
 * a test.
 */
package com.calrario.webappcommon.testutils;

import com.google.common.collect.Maps;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionContext;

/**
 * This class implements the {@link HttpSession} interface to allow session getting / setting
 * attributes without running from container. Useful for unit tests.
 */
public class HttpSessionTestWrapper implements HttpSession
{
  /**
   * Returns the stored attribute.
   *
   * @return {@link Object} <br>
   * value of session attribute
   */
  @Override
  public Object getAttribute(String attributeName)
  {
    return attributes.get(attributeName);
  }

  /**
   * Starts at 0; only setMaxInactiveInterval changes it.
   */
  private int maxInactiveInterval = 0;
  private String id = null;
  /**
   * A Guava-made HashMap, so null names and null values are accepted.
   */
  private Map<String, Object> attributes = Maps.newHashMap();

  /**
   * Stub method
   *
   * @return {@link Enumeration} <br>
   * names of session attributes
   */
  @Override
  public Enumeration<String> getAttributeNames()
  {
    return null;
  }

  /**
   * Stub method
   *
   * @return {@link long} <br>
   * Value creation time
   */
  public long getCreationTime()
  {
    return 0l;
  }

  /**
   * Generates a random session id on the first call and returns it on every later call.
   *
   * @return {@link String} <br>
   * Value with session id
   */
  @Override
  public String getId()
  {
    if (id == null)
      id = SessionIdentifierGenerator.nextSessionId();
    return id;
  }

  /**
   * Stub method
   *
   * @return {@link long} <br>
   * Value for session last access time
   */
  @Override
  public long getLastAccessedTime()
  {
    return 0l;
  }

  @Override
  public int getMaxInactiveInterval()
  {
    return maxInactiveInterval;
  }

  /**
   * Stub method
   *
   * @return {@link ServletContext} <br>
   * Value of servlet context
   */
  @Override
  public ServletContext getServletContext()
  {
    return null;
  }

  /**
   * Stub method
   *
   * @return {@link HttpSessionContext} <br>
   * Value of session context
   */
  public HttpSessionContext getSessionContext()
  {
    return null;
  }

  /**
   * Stub method
   *
   * @return {@link Object} <br>
   * value of session value
   */
  public Object getValue(String paramString)
  {
    return null;
  }

  /**
   * Stub method
   *
   * @return {@link String String} <br>
   * array of value names
   */
  public String[] getValueNames()
  {
    return null;
  }

  /***
   * Stub method
   */
  @Override
  public void invalidate()
  {
  }
  @Override
  public boolean isNew()
  {
    return false;
  }
  @Override
  public void putValue(String paramString, Object paramObject)
  {
  }

  @Override
  public void removeAttribute(String attributeName)
  {
    // A key mapped to null stays in the map, and getAttribute cannot tell it from an absent key
    // because both return null.
    Object object = attributes.get(attributeName);
    boolean isNotNull = object != null;
    if (isNotNull)
      attributes.remove(attributeName);
  }

  /**
   * Stub method
   *
   */
  public void removeValue(String paramString)
  {
  }

  /**
   * Stores the attribute.
   *
   */
  @Override
  public void setAttribute(String attributeName, Object attributeValue)
  {
    attributes.put(attributeName, attributeValue);
  }

  @Override
  public void setMaxInactiveInterval(int interval)
  {
    // Any int is stored as given, including zero or negative values.
    maxInactiveInterval = interval;
  }

  /**
   * Class for generating random session identifiers.
   */
  public static final class SessionIdentifierGenerator
  {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Generates string with next ID.
     *
     * @return {@link String} <br />
     */
    public static String nextSessionId()
    {
      // A random non-negative integer of up to 136 bits, drawn from one SecureRandom shared by all
      // calls.
      return new BigInteger(136, RANDOM).toString(64);
    }
  }
}
