/*
 * How machine translation is marked in an offline XLIFF file: the attribute written, its state
 * qualifier value and the machine translation type, read as JSON from the client settings.
 */
package com.calrario.xtmcommon.xliff;

import lombok.Data;

@Data
public class InOfflineXliffMachineTranslationConfigTO {

	private String attributeName;
	private String stateQualifier;
	private String machineTranslationType;
}
