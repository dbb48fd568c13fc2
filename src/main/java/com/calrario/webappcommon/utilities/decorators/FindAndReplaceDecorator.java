/*
 * Adapts the find-text decorator from the document-processing hunters to the web-app
 * ITextDecorator contract, giving it the find-and-replace options and passing decoration straight
 * to the parent.
 */
package com.calrario.webappcommon.utilities.decorators;

import com.calrario.tm2.internal.document.processing.hunters.FindTextDecorator;
import com.calrario.webappcommon.utilities.dto.BasicFindAndReplaceExTO;
import com.calrario.webapps.utils.decorators.ITextDecorator;

public class FindAndReplaceDecorator extends FindTextDecorator implements ITextDecorator {


	public FindAndReplaceDecorator(BasicFindAndReplaceExTO findAndReplaceTO) {
		super(findAndReplaceTO);
	}


	@Override
	public String decorate(String textToDecorate) {
		return super.decorate(textToDecorate);
	}

}
