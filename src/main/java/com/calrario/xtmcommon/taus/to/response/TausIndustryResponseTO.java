/*
 * TAUS answer: industry.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausIndustryResponseTO {
}
