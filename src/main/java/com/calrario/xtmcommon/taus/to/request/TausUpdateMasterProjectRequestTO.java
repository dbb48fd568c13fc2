/*
 * Changes an existing TAUS master project, identified by its id and key.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausUpdateMasterProjectRequestTO extends TausAddMasterProjectRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;
}
