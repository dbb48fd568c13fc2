/*
 * Builds a Woodstox StAX input factory with its attribute size limit raised to Integer.MAX_VALUE,
 * so long attribute values are not rejected.
 */
package com.calrario.common.xml;

import com.ctc.wstx.stax.WstxInputFactory;

import javax.xml.stream.XMLInputFactory;

public class XMLInputFactoryUtils {
	public static XMLInputFactory newInstance() {
		WstxInputFactory xmlInputFactory = new WstxInputFactory();
		xmlInputFactory.getConfig().setMaxAttributeSize(Integer.MAX_VALUE);
		return xmlInputFactory;
	}
}
