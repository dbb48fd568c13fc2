/*
 * How repeated segments of a document are handled, handed to the editor and the TM manager in
 * their login data. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm2.document;

import java.io.Serializable;

public class DuplicateHandlingSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
