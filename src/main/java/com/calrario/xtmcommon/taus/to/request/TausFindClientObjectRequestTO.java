/*
 * Looks up the TAUS id of an object by the id the client gave it.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausFindClientObjectRequestTO implements HasClientId {

	private String clientId;
}
