/*
 * TAUS answer: review settings create.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausReviewSettingsCreateResponseTO {
}
