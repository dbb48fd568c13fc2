/*
 * The history of one translation unit of a memory, as the TM manager service returns it. No code
 * of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm.db.tu.to;

import java.io.Serializable;

public class TuHistoryTO implements Serializable {
  private static final long serialVersionUID = 1L;
}
