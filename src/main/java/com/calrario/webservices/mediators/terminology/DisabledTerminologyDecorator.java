/*
 * No-op implementation of IUnitTerminologyDecorator. Initialize, close, suspend and restore do
 * nothing, and both decorate overloads return null, so using it leaves text undecorated. Code that
 * uses its results must handle a null TermDecorationTO, and the lifecycle methods can be called in
 * any order.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.common.resources.RestoreResourceException;
import com.calrario.tm2.document.processing.IUnitTerminologyDecorator;
import com.calrario.tm2.document.processing.TerminologyDecoratorException;
import com.calrario.xtmterm.to.TermDecorationRequestOverwritingTO;
import com.calrario.xtmterm.to.TermDecorationTO;

public class DisabledTerminologyDecorator implements IUnitTerminologyDecorator {

	  
	  public DisabledTerminologyDecorator (){}
	  
	  @Override
	  public void initialize(String sourceLanguage, String targetLanguage) {}
	  
	  @Override
	  public void close(){}
	  
	  
	  @Override
	  public TermDecorationTO decorate(
		      String text
		  ) throws TerminologyDecoratorException {

		    // Returns null for every input, never an empty TermDecorationTO; the overwriting
		    // overload below behaves the same way.
		    return null;
		  }

		  @Override
		  public TermDecorationTO decorate(
		      String decorateSource,
		      TermDecorationRequestOverwritingTO overwritingTO
		  ) throws TerminologyDecoratorException {

		    return null;
		  }
		 
		  
		@Override
		public void suspend() {}

		  @Override
		  public void restore() throws RestoreResourceException {}

}
