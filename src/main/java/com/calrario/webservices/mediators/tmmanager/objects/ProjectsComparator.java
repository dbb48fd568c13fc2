/*
 * Orders projects by value, not by name. Null projects come first, then any project whose value is
 * all, ALL or All, then the rest by a Collator for the given locale, with a null value compared as
 * the empty string.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ProjectsComparator implements Comparator<Project> {
	
	private Collator collator;
	private static final List<String> ALL = Arrays.asList("all", "ALL", "All");

	public ProjectsComparator(String localeName) {
		// new Locale treats the string as a language, so pl gives Polish collation rules.
		collator = Collator.getInstance(new Locale(localeName));
	}

	@Override
	public int compare(Project p1, Project p2) {
		if (p1 == null && p2 == null) {
			return 0;
		} else if (p1 == null) {
			return -1;
		} else if (p2 == null) {
			return 1;
		} else {
			if (ALL.contains(p1.getValue())) {
				return ALL.contains(p2.getValue()) ? 0 : -1;
			} else if (ALL.contains(p2.getValue())) {
				return 1;
			}
			
			String p1Name = p1.getValue() == null ? "" : p1.getValue();
			String p2Name = p2.getValue() == null ? "" : p2.getValue();
			
			if (collator != null) {
				return collator.compare(p1Name, p2Name);
			} else {
				return p1Name.compareTo(p2Name);
			}
        }
	}

}
