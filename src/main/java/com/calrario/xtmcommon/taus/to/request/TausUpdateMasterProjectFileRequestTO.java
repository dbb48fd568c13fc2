/*
 * Changes a file of a TAUS master project.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausUpdateMasterProjectFileRequestTO extends TausAddMasterProjectFilesRequestTO {

	private Integer fileId;
}
