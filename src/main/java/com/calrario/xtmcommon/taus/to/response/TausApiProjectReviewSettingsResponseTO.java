/*
 * TAUS answer: api project review settings.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausApiProjectReviewSettingsResponseTO {
}
