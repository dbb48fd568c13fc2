/*
 * Postgres naming strategy on XtmBaseNamingStrategy: it reports no forbidden column names, never
 * asks for a column to be quoted, and supplies a fixed table of shorter names. The table is one
 * static map that all instances share and that getShortnessColumns returns directly.
 */
package com.calrario.common.hibernate.strategy;

import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Strategie de mapping des classes hibernate vers Postgres. <br>
 * 
 *
 */
public class XtmPostgresNamingStrategy extends XtmBaseNamingStrategy {
	private static final long serialVersionUID = -2386441566221972451L;

	public XtmPostgresNamingStrategy(final String applicationName) {
		super(applicationName);
	}

	/**
	 * Maps a long source name to its shorter database name. HashMap lookups are case-sensitive, so
	 * each name is entered twice, once lower-cased and once in the class's own casing.
	 */
	private static Map<String, String> mapTable = new HashMap<>();
	
	static {
		mapTable.put("projectautoestimatefactorbases","estimates_projectfactorbases_auto");
		mapTable.put("projectindividualautoestimateresults", "estimates_projectindividuals_auto");
		mapTable.put("pmdbeditorsegmentfilterdefavailability", "pmeditorsegmentfilterdefavailability");
		//for not lower case class (POJO)
		mapTable.put("ProjectAutoEstimateFactorBases","estimates_projectfactorbases_auto");
		mapTable.put("ProjectIndividualAutoEstimateResults", "estimates_projectindividuals_auto");
		mapTable.put("PMDBEditorSegmentFilterDefAvailability", "pmeditorsegmentfilterdefavailability");
	}

	@Override
	public List<String> getForbiddenColumnName() {
		// Builds a fresh empty list on each call, so no name is ever reported as forbidden for
		// Postgres.
		return Lists.newArrayList();
	}

	/* (non-Javadoc)
	 * @see com.calrario.common.hibernate.strategy.XtmBaseNamingStrategy#getShortnessColumns()
	 */
	@Override
	public Map<String, String> getShortnessColumns() {
		// Returns the shared static map itself, not a copy, so any change made through it affects
		// every instance.
		return mapTable;
	}

	@Override
	public boolean isQuotedColumns(String columnName) {
		return false;
	}
}
