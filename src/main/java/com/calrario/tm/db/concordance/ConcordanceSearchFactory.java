/*
 * Stand-in: the concordance search runs in the TM server over its own database, which is not part
 * of this tree, so no search can be created here and getInstance always refuses with
 * NotSupportedException.
 */
package com.calrario.tm.db.concordance;

import com.calrario.tm.process.workflow.NotSupportedException;

public final class ConcordanceSearchFactory {

  private ConcordanceSearchFactory() {
  }

  public static IConcordanceSearch getInstance() throws NotSupportedException {
    throw new NotSupportedException("Concordance search needs the TM database, which this application does not hold.");
  }
}
