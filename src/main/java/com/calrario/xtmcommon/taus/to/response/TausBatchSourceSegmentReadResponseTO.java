/*
 * TAUS answer: batch source segment read.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausBatchSourceSegmentReadResponseTO {
}
