/*
 * Compares dotted version strings part by part, numerically where both parts are numbers; a
 * version with more parts ranks above its prefix ("10.0.0.1" > "10.0.0"). Gives -1, 0 or 1.
 */
package com.calrario.common.dbUpgrade.version;

import java.util.Comparator;

public class VersionComparator implements Comparator<String> {

	@Override
	public int compare(String version1, String version2) {
		String[] parts1 = version1.trim().split("\\.");
		String[] parts2 = version2.trim().split("\\.");
		for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
			if (i >= parts1.length || i >= parts2.length) {
				return i >= parts1.length ? -1 : 1;
			}
			int result;
			try {
				result = Long.compare(Long.parseLong(parts1[i]), Long.parseLong(parts2[i]));
			} catch (NumberFormatException e) {
				result = parts1[i].compareTo(parts2[i]);
			}
			if (result != 0) {
				return Integer.signum(result);
			}
		}
		return 0;
	}
}
