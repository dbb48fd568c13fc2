/*
 * Bundles an LQA decision, the reference name of the rated step and the LqaGangInfo entries behind
 * it into one read-only holder, set once through the constructor.
 */
package com.calrario.tm.api.dto.lqa;

import com.calrario.xtmcommon.lqa.LQADecisionType;

import java.util.List;

public class LqaInfo {
  private LQADecisionType decision;
  private String ratedStepReferenceName;
  private List<LqaGangInfo> gangs;

  /**
   * The gangs list is kept by reference, not copied, so later changes by the caller show through
   * getGangs and toString; a null list is stored and returned as is.
   */
  public LqaInfo(final LQADecisionType decision,
      final String ratedStepReferenceName,
      final List<LqaGangInfo> gangs) {
    this.decision = decision;
    this.ratedStepReferenceName = ratedStepReferenceName;
    this.gangs = gangs;
  }

  public LQADecisionType getDecision() {
    return decision;
  }

  public String getRatedStepReferenceName() {
    return ratedStepReferenceName;
  }

  public List<LqaGangInfo> getGangs() {
    return gangs;
  }

  @Override
  public String toString() {
    // The gangs list prints through its own toString, so each LqaGangInfo appears in its bracketed
    // form.
    final StringBuilder builder = new StringBuilder();
    builder.append("LqaInfo [decision=");
    builder.append(decision);
    builder.append(", ratedStepReferenceName=");
    builder.append(ratedStepReferenceName);
    builder.append(", gangs=");
    builder.append(gangs);
    builder.append("]");
    return builder.toString();
  }

}
