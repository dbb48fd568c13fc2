/*
 * Pairs a term string and id with its TermAdditionalInfo and a noTranslation flag; Lombok
 * generates accessors, equals, hashCode, toString, constructors and a builder.
 */
package com.calrario.xtmterm.to;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Transfer object for a term with its additional information.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class TermDTO implements Serializable {
  private static final long serialVersionUID = 1843900831157947500L;
  private TermAdditionalInfo additionalInfo;
  private String term;
  private Long id;
  private boolean noTranslation = false;

  /**
   * Leaves additionalInfo and id null and noTranslation false.
   */
  public TermDTO(String term) {
    this.term = term;
  }
}
