/*
 * TAUS answer: project target lang.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausProjectTargetLangResponseTO {
}
