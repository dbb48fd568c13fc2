/*
 * An empty class with no fields, constructors or methods declared.
 */
package com.calrario.xtmcommon.registry.helpers;

public class ExtractMultiXMLHelper {
}
