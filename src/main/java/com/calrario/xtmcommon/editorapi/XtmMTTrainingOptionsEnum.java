/*
 * XTM MT training mode: full engine training or a simple post-edit run.
 */
package com.calrario.xtmcommon.editorapi;

public enum XtmMTTrainingOptionsEnum {
    RUN_FULL_ENGINE_TRAINING,
    RUN_SIMPLE_POSTEDIT
}
