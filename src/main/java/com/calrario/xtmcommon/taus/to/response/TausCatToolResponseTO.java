/*
 * TAUS answer: cat tool.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausCatToolResponseTO {
}
