/*
 * Checked exception raised by Token and TokenParser for bad indices and wrapped parse or
 * serialization failures.
 */
package com.calrario.common.text.token;

public class TokenException extends Exception {
  
	private static final long serialVersionUID = 7066087452772054087L;

  public TokenException ( String msg ) {
    super(msg);
  }

  public TokenException ( Throwable err ) {
    super(err);
  }
}
