/*
 * The target languages that a memory document description holds.
 */
package com.calrario.tm.db.tu.to;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;

@Data
public class TargetLanguagesTO implements Serializable {
  private static final long serialVersionUID = 1L;

  private Set<String> targetLanguages;
}
