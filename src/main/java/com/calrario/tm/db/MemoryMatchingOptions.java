/*
 * How a memory is searched: whether reverse matches (target to source) are allowed, and whether
 * variants of the source or the target language are matched too.
 */
package com.calrario.tm.db;

import java.io.Serializable;

import lombok.Value;

@Value
public class MemoryMatchingOptions implements Serializable {
  private static final long serialVersionUID = 1L;

  boolean allowReverseMatching;
  boolean allowVariantMatchingForSource;
  boolean allowVariantMatchingForTarget;
}
