package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

public interface AdobeAcrobatProtocol {

	String REQUEST_PREFIX = "CONVERT:"; //$NON-NLS-1$
	String REQUEST_FILE_PREFIX = "(";
	String REQUEST_FILE_POSTFIX = ")";

	String RESPONSE_SUCCESS_PREFIX = "CONVERT_SUCCESS:"; //$NON-NLS-1$
	String RESPONSE_ERROR_PREFIX = "CONVERT_ERROR:"; //$NON-NLS-1$

	String END_OF_COMUNICATION = "\u0004";// End of Transmission control character
}
