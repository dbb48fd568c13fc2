/*
 * TAUS answer: error severity.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausErrorSeverityResponseTO {
}
