/*
 * Holds one preview directory name; Lombok generates the accessors and the one-argument
 * constructor.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class InddToIdmlConversionOptionsTO {

	private String systemPreviewDirectoyName;
}
