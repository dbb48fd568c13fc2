/*
 * Builds a Woodstox StAX output factory, the writing counterpart of XMLInputFactoryUtils, so all
 * writers come from the same implementation whatever other StAX providers are on the class path.
 */
package com.calrario.common.xml;

import com.ctc.wstx.stax.WstxOutputFactory;

import javax.xml.stream.XMLOutputFactory;

public class XMLOutputFactoryUtils {
	public static XMLOutputFactory newInstance() {
		return new WstxOutputFactory();
	}
}
