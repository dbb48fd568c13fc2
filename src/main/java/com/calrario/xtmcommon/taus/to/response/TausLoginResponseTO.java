/*
 * Session that TAUS opens at login; the service wraps it in an outer object.
 */
package com.calrario.xtmcommon.taus.to.response;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TausLoginResponseTO {

	private String sessionId;

	@Getter
	@Setter
	public static class TausLoginResponseWrapperTO {

		private TausLoginResponseTO loginResponse;
	}
}
