/*
 * TAUS answer: translation.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausTranslationResponseTO {
}
