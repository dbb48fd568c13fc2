/*
 * TAUS answer: project status.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausProjectStatusResponseTO {
}
