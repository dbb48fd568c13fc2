/*
 * Signals a custom attribute failure, such as unreadable configuration, a temporary document that
 * cannot be created or an invalid XPath, with a message and an optional cause.
 */
package com.calrario.common.text.segment.customattributes;

import com.calrario.common.text.segment.SegmentInfoProviderException;

public class CustomAttributesGenerationException extends SegmentInfoProviderException
{

  private static final long serialVersionUID = -3818808189760553360L;

  public CustomAttributesGenerationException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public CustomAttributesGenerationException(String message)
  {
    super(message);
  }

}
