/*
 * Style a target marker is drawn with: its colour, as a name or an RGB value, read from the
 * colouring JSON of the client settings.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import java.io.Serializable;

import lombok.Data;

@Data
public class TargetMarkersStyleTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String colour;
}
