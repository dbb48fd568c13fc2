/*
 * Constant names of the fields used when exporting terms, plus a reflective way to collect all of
 * them into one set. getAllNames reads every declared field except the logger. Any String constant
 * added here therefore joins the set without further changes.
 */
package com.calrario.xtmcommon.termapi;

import com.google.common.collect.ImmutableSet;
import com.calrario.common.XTMLogger;

import java.lang.reflect.Field;
import java.util.Set;

public final class TermExportFieldNames {

	private TermExportFieldNames() {
	}
	
	private static final XTMLogger logger = new XTMLogger(TermExportFieldNames.class);

	public static final String ID = "id";
	public static final String LANG = "lang";
	public static final String TERM = "term";
	public static final String STEMMED = "stemmed";
	public static final String ABBREVIATION = "abbreviation";
	public static final String ABBREVIATED_FORM_FOR = "abbreviatedFormFor";
	public static final String REMARKS = "remarks";
	public static final String CONTEXT = "context";
	public static final String CREATED_BY = "createdBy";
	public static final String CREATED_DATE = "createdDate";

	/**
	 * Snake-case names, unlike the camel-case constants around them. getAllNames includes both
	 * these and MODIFIED_BY and MODIFIED_DATE.
	 */
	public static final String EXCEL_MODIFIED_BY = "last_mod_by";
	public static final String EXCEL_MODIFIED_DATE = "last_mod_date";

	public static final String MODIFIED_BY = "modifiedBy";
	public static final String MODIFIED_DATE = "modifiedDate";
	public static final String STATUS = "status";
	public static final String NOTES = "notes";
	public static final String DOMAIN = "domain";
	public static final String DEFINITION = "definition";
	public static final String EXTERNAL_REF = "externalRef";
	public static final String REFERENCE = "reference";
	public static final String SOURCE_LANG = "sourceLang";
	public static final String CUSTOMER = "customer";

	public static Set<String> getAllNames() {
		final ImmutableSet.Builder<String> builder = ImmutableSet.builder();

		// getDeclaredFields also returns the logger, so it is skipped by name. A field whose value
		// is not a String fails the cast and is only logged, not thrown. The JVM does not
		// guarantee the order of declared fields, so the iteration order of the set is not fixed
		// either.
		for (final Field field : TermExportFieldNames.class.getDeclaredFields()) {
			try {
				if (!field.getName().equals("logger")) {
					// For a static field, the argument to get is ignored. The builder drops a
					// repeated value and keeps its first occurrence.
					builder.add((String) field.get(TermExportFieldNames.class));
				}
			} catch (final Exception e) {
				logger.errorFull("Cannot prepare name from field " + field, e);
			}
		}

		return builder.build();
	}
}
