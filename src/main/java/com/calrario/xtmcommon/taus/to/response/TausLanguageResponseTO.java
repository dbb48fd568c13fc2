/*
 * TAUS answer: language.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausLanguageResponseTO {
}
