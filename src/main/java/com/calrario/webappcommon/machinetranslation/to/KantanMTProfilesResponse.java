/*
 * Reply of the KantanMT profiles query, read from JSON: the body holding the profiles.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class KantanMTProfilesResponse {

	private KantanMTProfilesBody body;

	public KantanMTProfilesBody getBody() {
		return body;
	}

	public void setBody(KantanMTProfilesBody body) {
		this.body = body;
	}
}
