/*
 * A translation unit of a document as the editor sees it: the kind of repetition it is and the
 * unit it was matched with.
 */
package com.calrario.tm2.document;

import java.io.Serializable;

import lombok.Data;

@Data
public class TuDTO implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * INTERNAL: the unit repeats another unit of the same document; EXTERNAL: of another file.
   */
  public static enum RepetitionType {
    INTERNAL,
    EXTERNAL
  }

  private RepetitionType repetitionType;
  /**
   * The id of the unit this one was matched with.
   */
  private String origin;
}
