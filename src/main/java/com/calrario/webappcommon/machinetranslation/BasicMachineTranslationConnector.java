/*
 * Declares the smallest contract for a machine translation engine: translating one text and
 * sending feedback, each answering with a MachineTranslationResponse.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;

import org.apache.commons.httpclient.HttpException;

/**
 * Both methods may fail with several checked exceptions; in Commons HttpClient, HttpException is
 * an IOException, so callers that catch IOException also cover it. An implementation that cannot
 * accept feedback may throw UnsupportedOperationException from sendFeedback, as the Amazon and
 * Bing connectors in this package do.
 */
public interface BasicMachineTranslationConnector {

	/**
	 * Obtains translation for provided segment.
	 * 
	 * @param text
	 *            the text to translate using machine translation engine.
	 * @return response from MT service.
	 * @throws HttpException
	 * @throws IOException
	 * @throws XMLUtilsException
	 * @throws MachineTranslationException
	 */
	public MachineTranslationResponse getTranslation(String text)
			throws HttpException, IOException, XMLUtilsException, MachineTranslationException;

	/**
	 * Sends feedback on translation provided.
	 * 
	 * @param feedback
	 *            the feedback to send.
	 * @return response from MT service.
	 * @throws HttpException
	 * @throws IOException
	 * @throws XMLUtilsException
	 * @throws MachineTranslationException
	 */
	public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedback)
			throws HttpException, IOException, XMLUtilsException, MachineTranslationException;

}
