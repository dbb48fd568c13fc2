/*
 * Holds the KantanMTProfile list of a profiles body.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

public class KantanMTProfilesBody {

	private List<KantanMTProfile> profiles;

	public List<KantanMTProfile> getProfiles() {
		return profiles;
	}

	public void setProfiles(List<KantanMTProfile> profiles) {
		this.profiles = profiles;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("KantanMTProfilesBody [profiles=");
		// StringBuilder prints a null list as "null", so toString does not throw before
		// setProfiles is called.
		builder.append(profiles);
		builder.append("]");
		return builder.toString();
	}
}
