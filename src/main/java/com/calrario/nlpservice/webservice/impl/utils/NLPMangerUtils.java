/*
 * Helpers for the calls to the NLP service.
 */
package com.calrario.nlpservice.webservice.impl.utils;

import com.calrario.nlpservice.webservice.api.common.NLPAuthAPI;

public class NLPMangerUtils {

	/**
	 * A fresh authentication part for one call.
	 */
	public static NLPAuthAPI prepareAuthAPI() {
		return new NLPAuthAPI();
	}
}
