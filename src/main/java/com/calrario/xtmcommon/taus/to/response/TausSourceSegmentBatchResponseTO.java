/*
 * TAUS answer: source segment batch.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausSourceSegmentBatchResponseTO {
}
