/*
 * TAUS answer: error level.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausErrorLevelResponseTO {
}
