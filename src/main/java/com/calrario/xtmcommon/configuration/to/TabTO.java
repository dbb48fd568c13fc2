/*
 * One tab of a TabsTO.
 */
package com.calrario.xtmcommon.configuration.to;

public class TabTO {
}
