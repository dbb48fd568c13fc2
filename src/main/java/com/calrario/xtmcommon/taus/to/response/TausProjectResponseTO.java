/*
 * TAUS answer: project.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausProjectResponseTO {
}
