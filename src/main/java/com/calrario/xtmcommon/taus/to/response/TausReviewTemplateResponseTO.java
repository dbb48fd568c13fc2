/*
 * TAUS answer: review template.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausReviewTemplateResponseTO {
}
