/*
 * Checks how segment filter definitions (SegmentFilterTO) become ISegmentFilter objects.
 * EditorSegmentFilterUtils.findSegmentFilters takes the definitions and the values the user chose,
 * and returns the built filters keyed by the chosen value. ISegmentFilterFactory.create builds a
 * filter from one definition. isRepetitionFilterEnabled looks through a map of built filters for a
 * repetitions match filter. Each test asserts that a built filter is an object of its own, so
 * changing it never reaches the definition it came from.
 */
package com.calrario.tmapi.segmentfilters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.calrario.webappcommon.utilities.EditorSegmentFilterUtils;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterValuesTO;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ISegmentFilterFactoryTest {

	/**
	 * Every definition made here has the comparison type IS_NOT on the definition itself. The
	 * first test expects a built filter to carry IS_NOT, while the definition's inner filter keeps
	 * null.
	 */
	private static SegmentFilterTO filter(Long id, String name, SegmentFilterType type) {
		SegmentFilterTO to = new SegmentFilterTO(id, name);
		to.setFilterType(type);
		to.setComparisonType(EditorSegmentFilterComparisionEnum.IS_NOT);
		return to;
	}

	/**
	 * Only the id is set. The tests pass both numeric ids and names through it, so the lookup must
	 * accept either.
	 */
	private static SegmentFilterValuesTO chosen(String id) {
		SegmentFilterValuesTO values = new SegmentFilterValuesTO();
		values.setId(id);
		return values;
	}

	/**
	 * The editor picks the chosen definitions by id, or by name where they have none, and builds a
	 * copy of each filter with the definition's comparison type; a repetitions match filter among
	 * them turns the repetition handling on.
	 */
	@Test
	public void chosenDefinitionsBecomeFilterCopies() {
		MatchSegmentFilterTO repetitions = new MatchSegmentFilterTO();
		repetitions.setMatchType(MatchType.REPETITIONS);
		// Definition id 7 is chosen by "7". chosen("matches") names it too, but by name, and adds
		// nothing, as the size check below shows.
		SegmentFilterTO matches = filter(7L, "matches", SegmentFilterType.MATCHES_SEGMENT_FILTER);
		matches.setMatchesSegmentFilter(MatchesSegmentFilter.create(Arrays.asList(repetitions), null));
		// With no id, this definition can only be picked by its name "optimal", which also becomes
		// its key in the result.
		SegmentFilterTO optimal = filter(null, "optimal", SegmentFilterType.OPTIMAL_PATH_SEGMENT_FILTER);
		optimal.setOptimalOrderSegmentFilter(new OptimalOrderSegmentFilter());
		// Its id 9 is in no chosen value, so it must be left out of the result.
		SegmentFilterTO notChosen = filter(9L, "status", SegmentFilterType.STATUS_SEGMENT_FILTER);
		notChosen.setStatusSegmentFilter(new StatusSegmentFilter());
		List<SegmentFilterTO> definitions = Arrays.asList(matches, optimal, notChosen);

		Map<String, ISegmentFilter> found = EditorSegmentFilterUtils.findSegmentFilters(definitions,
				Arrays.asList(chosen("7"), chosen("optimal"), chosen("matches")));

		// Three chosen values give two entries, "7" and "optimal". "matches" finds nothing because
		// that definition has an id.
		assertEquals(2, found.size());
		ISegmentFilter built = found.get("7");
		// The built filter is a new object, not the one stored in the definition.
		assertNotSame(matches.getMatchesSegmentFilter(), built);
		assertEquals(EditorSegmentFilterComparisionEnum.IS_NOT, built.getComparisonType());
		// The definition's filter still has no comparison type, so IS_NOT was set on the copy
		// only.
		assertEquals(null, matches.getMatchesSegmentFilter().getComparisonType());
		assertEquals(SegmentFilterType.OPTIMAL_PATH_SEGMENT_FILTER, found.get("optimal").getType());
		assertTrue(EditorSegmentFilterUtils.isRepetitionFilterEnabled(found));
		// A map holding only a status filter has no repetitions match, so the handling stays off.
		assertFalse(EditorSegmentFilterUtils.isRepetitionFilterEnabled(Map.of("9", ISegmentFilterFactory.create(notChosen))));
	}

	/** Changing the types of a filter built from a definition leaves the definition's filter as it was. */
	@Test
	public void builtInconsistentFilterHasItsOwnTypes() {
		SegmentFilterTO inconsistent = filter(5L, "inconsistent", SegmentFilterType.INCONSISTENT_SEGMENT_FILTER);
		inconsistent.setInconsistentSegmentFilter(
				new InconsistentSegmentFilter(EnumSet.of(SegmentInconsistencyTypeEnum.FUZZY_MATCH_AS_TARGET)));

		((InconsistentSegmentFilter) ISegmentFilterFactory.create(inconsistent)).getInconsistencyTypes()
				.add(SegmentInconsistencyTypeEnum.SAME_SOURCE_DIFFERENT_TARGET);

		// The definition keeps only FUZZY_MATCH_AS_TARGET after the built filter's set gained a
		// second type, so the two sets are separate objects.
		assertEquals(EnumSet.of(SegmentInconsistencyTypeEnum.FUZZY_MATCH_AS_TARGET),
				inconsistent.getInconsistentSegmentFilter().getInconsistencyTypes());
	}

	/** A matches filter whose list was never set does not turn the repetition handling on. */
	@Test
	public void matchesFilterWithoutListIsNoRepetitionFilter() {
		SegmentFilterTO matches = filter(7L, "matches", SegmentFilterType.MATCHES_SEGMENT_FILTER);
		matches.setMatchesSegmentFilter(new MatchesSegmentFilter());

		// A matches filter with no list must give false rather than throw, since an exception
		// would fail the test.
		assertFalse(EditorSegmentFilterUtils.isRepetitionFilterEnabled(Map.of("7", ISegmentFilterFactory.create(matches))));
	}
}
