/*
 * TAUS answer: segment origin.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausSegmentOriginResponseTO {
}
