/*
 * Finds the smallest positive number not yet used as a numeric suffix in a list of names, so a new
 * name can be made unique. Both overloads collect the integers after the last separator into a
 * sorted set, then count up from 1 until they reach a gap. The three-argument overload only looks
 * at names that begin with the wanted name plus the separator, and it returns the finished name.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class NameUtils {
	private static final XTMLogger LOGGER = new XTMLogger(NameUtils.class);

	/** Default separator */
	public static final String DEFAULT_SEPARATOR = "_";

	/**
	 * Returns first free number for appending to name..
	 * @param similarNames
	 * 				list of names
	 *
	 * @return available
	 */
	public static int getNextFreeName(final List<String> similarNames, final String separator) {
		Set<Integer> registeredIds = new TreeSet<Integer>();

		//get list of ids
		for (String name : similarNames) {
			// contains and split both treat the separator literally, so a separator such as "." or
			// "|" splits at the same places that contains matched.
			if (name.contains(separator)) {

				// split drops trailing empty parts, so "test_5_" gives ["test", "5"] and 5 counts
				// as used.
				String[] nameParts = name.split(Pattern.quote(separator));
				try {
					Integer nameId = Integer.valueOf(nameParts[nameParts.length - 1]);
					registeredIds.add(nameId);
				} catch (NumberFormatException e) {
					LOGGER.debug("Not important NumberFormatException in NameUtils class");
				}
			}
		}

		//find first not used id
		int nextFreeId = 1;
		// Suffixes {1, 3} give 2; an empty set gives 1.
		while (registeredIds.contains(nextFreeId)) {
			nextFreeId++;
		}

		return nextFreeId;
	}

	/**
	 * Returns a new name, which includes the old with addition of the first
	 * free number.
	 *
	 * @param names list of names
	 * @param newName  name we want to set
	 * @return available name
	 */
	public static String getNextFreeName(final List<String> names, final String newName, final String separator) {
		String uniqueName = newName;
		Set<Integer> registeredIds = new TreeSet<Integer>();

		for (String name : names) {
			// Only names of the form newName plus separator count, so "a_bb" is ignored for
			// newName "test".
			if (name.startsWith(newName + separator)) {
				String[] nameParts = name.split(Pattern.quote(separator));
				if (!ArrayUtils.isEmpty(nameParts)) {
					try {
						Integer nameId = Integer.valueOf(nameParts[nameParts.length - 1]);
						registeredIds.add(nameId);
					} catch (NumberFormatException e) {
						LOGGER.debug("Not important NumberFormatException in NameUtils class");
					}
				}
			}
		}

		int nextFreeId = 1;
		while (registeredIds.contains(nextFreeId)) {
			nextFreeId++;
		}

		// The result always carries a separator and a number, even when newName itself is not in
		// the list.
		uniqueName = newName + separator + nextFreeId;
		return uniqueName;
	}

}
