/*
 * Marks the terms of a termbase in the text of a unit, for one language pair set by initialize.
 * It can be suspended and restored while a document is being processed, and is closed at the end.
 */
package com.calrario.tm2.document.processing;

import com.calrario.common.resources.IRestorable;
import com.calrario.xtmterm.to.TermDecorationRequestOverwritingTO;
import com.calrario.xtmterm.to.TermDecorationTO;

public interface IUnitTerminologyDecorator extends IRestorable {

  void initialize(String sourceLanguage, String targetLanguage);

  TermDecorationTO decorate(String text) throws TerminologyDecoratorException;

  TermDecorationTO decorate(String text, TermDecorationRequestOverwritingTO overwritingTO)
      throws TerminologyDecoratorException;

  void close();
}
