/*
 * TAUS answer: batch segment create.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausBatchSegmentCreateResponseTO {
}
