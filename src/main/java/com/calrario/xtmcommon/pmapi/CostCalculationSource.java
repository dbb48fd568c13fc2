/*
 * Enumerates the sources a cost calculation can draw on. Its predicates group each plain value
 * with its time-combined counterpart, so callers can test for metrics or statistics without naming
 * every constant. The two static lists let a caller offer either every choice or only the four
 * without a time option.
 */
package com.calrario.xtmcommon.pmapi;

import java.util.Arrays;
import java.util.List;

/**
 * The calculation source used for the cost calculation. 'metrics' - means that
 * the calculation needs to be done based on metrics (initial or current).
 * 'statistics' - means that the calculation needs to be done based on
 * statistics (source or target). The TIME_OR_ values combine the time option
 * with the corresponding metrics or statistics.
 */
public enum CostCalculationSource {

	INITIAL_METRICS,

	CURRENT_METRICS,

	STATISTICS_SOURCE,

	STATISTICS_TARGET,

	TIME_OR_STATISTICS_SOURCE,

	TIME_OR_STATISTICS_TARGET,

	TIME_OR_METRICS_INITIAL,

	TIME_OR_METRICS_CURRENT;

	/**
	 * True for the four metrics-based values, both plain and time-combined; all statistics values
	 * return false.
	 */
	public boolean areMetrics() {
		return this == INITIAL_METRICS || this == CURRENT_METRICS || this == TIME_OR_METRICS_INITIAL
				|| this == TIME_OR_METRICS_CURRENT;
	}

	public boolean areInitialMetrics() {
		return this == INITIAL_METRICS || this == TIME_OR_METRICS_INITIAL;
	}

	public boolean areCurrentMetrics() {
		return this == CURRENT_METRICS || this == TIME_OR_METRICS_CURRENT;
	}

	public boolean areSourceStatistics() {
		return this == STATISTICS_SOURCE || this == TIME_OR_STATISTICS_SOURCE;
	}

	public boolean areTargetStatistics() {
		return this == STATISTICS_TARGET || this == TIME_OR_STATISTICS_TARGET;
	}

	/**
	 * @return all values of the enumeration.
	 */
	public static List<CostCalculationSource> getFullValuesList() {
		// Arrays.asList gives a fixed-size list, so adding or removing elements throws
		// UnsupportedOperationException.
		return Arrays.asList(CostCalculationSource.values());
	}

	/**
	 * @return all values of the enumeration without
	 *         TIME_OR_STATISTICS/TIME_OR_METRICS.
	 */
	public static List<CostCalculationSource> getNoTimeValuesList() {
		// Built by hand, so a new non-time constant is not included until it is added here as
		// well.
		return Arrays.asList(CostCalculationSource.INITIAL_METRICS,
				CostCalculationSource.CURRENT_METRICS, CostCalculationSource.STATISTICS_SOURCE,
				CostCalculationSource.STATISTICS_TARGET);
	}

}
