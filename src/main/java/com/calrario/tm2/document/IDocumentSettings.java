/*
 * The settings of the document open in the editor that decide how its memory is searched.
 */
package com.calrario.tm2.document;

public interface IDocumentSettings {

  boolean isAllowReverseMemory();

  boolean isAllowVariantMatchingForSource();

  boolean isAllowVariantMatchingForTarget();
}
