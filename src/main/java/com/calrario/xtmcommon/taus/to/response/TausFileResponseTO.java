/*
 * TAUS answer: file.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausFileResponseTO {
}
