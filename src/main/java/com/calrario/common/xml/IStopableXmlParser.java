/*
 * Adds to the IXmlParser event callbacks a stop method that returns a boolean.
 */
package com.calrario.common.xml;

public interface IStopableXmlParser extends IXmlParser {
    public boolean stop();
}
