/*
 * Signals a failure to load CSS rules configuration, with a message and an optional cause; callers
 * may catch it as a SegmentInfoProviderException.
 */
package com.calrario.common.text.segment.cssrules;

import com.calrario.common.text.segment.SegmentInfoProviderException;

public class CssRulesException extends SegmentInfoProviderException
{

  private static final long serialVersionUID = -6611470456632619062L;

  public CssRulesException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public CssRulesException(String message)
  {
    super(message);
  }

}
