/*
 * TAUS answer: project template.
 */
package com.calrario.xtmcommon.taus.to.response;

public class TausProjectTemplateResponseTO {
}
