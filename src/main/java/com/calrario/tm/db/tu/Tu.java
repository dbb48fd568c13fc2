/*
 * A translation unit of a memory as a concordance search returns it: source and target text in
 * their languages, where it comes from (customer, project, file, segment), its dates, status and
 * tags, and whether it was matched in reverse (target to source).
 */
package com.calrario.tm.db.tu;

import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class Tu implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Source and target text start empty, not null: a unit found in one side only still has text on
   * the other.
   */
  private String srcText = "";
  /**
   * The target text of the unit.
   */
  private String tuText = "";
  private String srcLang;
  private String tgtLang;
  /**
   * The customer id, as a string.
   */
  private String customer;
  private String project;
  private String filename;
  private String segmentId;
  /**
   * "approved" for an approved unit.
   */
  private String status;
  private Date tudate;
  private Date changeDate;
  private TmTagsPairsTO tagsTo;
  private boolean matchReversed;
}
