/*
 * Creates a TAUS child project under the parent with the given key.
 */
package com.calrario.xtmcommon.taus.to.request;

import com.calrario.xtmcommon.taus.TausChildProjectTypeTOEnum;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausCreateChildProjectRequestTO {

	private String parentKey;

	private String name;

	private TausChildProjectTypeTOEnum type;

	private String assignee;

	private String clientId;
}
