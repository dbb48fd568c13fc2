/*
 * Turns the editor's selected segment filter items into filter objects, additional-data maps, JSON
 * strings and profile objects. findSegmentFilters and isSpecificOrderFilterEnabled both match
 * SegmentFilterTO definitions against id strings, then build one ISegmentFilter per match through
 * ISegmentFilterFactory. Each match is keyed by its filter definition id as text or, when that id
 * is null, by its name. The repetition and optimal-path checks then scan those built filters. No
 * state is kept between calls, so the methods may be called in any order.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.tmapi.segmentfilters.ISegmentFilter;
import com.calrario.tmapi.segmentfilters.ISegmentFilterFactory;
import com.calrario.tmapi.segmentfilters.SegmentFilterProfileTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterUtils;
import com.calrario.tmapi.segmentfilters.SegmentFiltersConstants;
import com.calrario.webapps.preparators.editor.configuration.CurrentSegmentFiltersTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterDetailsTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterValuesTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class EditorSegmentFilterUtils implements SegmentFiltersConstants {
    private static XTMLogger logger = new XTMLogger(EditorSegmentFilterUtils.class);
    /**
     * Items flagged as profile-with-fallback are left out, so only single filter ids reach the
     * lookup; no detail items gives an empty id list and so an empty map.
     */
    public static Map<String, ISegmentFilter> findSegmentFilters(Collection<SegmentFilterTO> filters, List<SegmentFilterValuesTO> filterDetails) {
        List<String> filterIds = new ArrayList<>();
        if (ArrayUtils.isNotEmpty(filterDetails)) {
            filterIds = filterDetails.stream().filter(filterTO -> !filterTO.isProfileWithFallback())
                    .map(filterTO -> {
                        return filterTO.getId();
                    }).collect(Collectors.toList());
        }
        return findSegmentFiltersByIds(filters, filterIds);
    }

    /**
     * Only the built filters in the map are tested; the keys play no part.
     */
    public static boolean isRepetitionFilterEnabled(Map<String, ISegmentFilter> segmentFilters) {
        boolean result = isFilterPresent(segmentFilters.values(), (filter) -> SegmentFilterUtils.isRepetitionFilter(filter));
        return result;
    }

    public static boolean isOptimalPathFilterEnabled(Map<String, ISegmentFilter> segmentFilters) {
        boolean result = isFilterPresent(segmentFilters.values(), (filter) -> SegmentFilterUtils.isOptimalPathFilter(filter));
        return result;
    }

    /**
     * Shared by the repetition and optimal-path checks: findAny stops at the first match, and an
     * empty collection gives false.
     */
    private static boolean isFilterPresent(Collection<ISegmentFilter> segmentFilters, Predicate<ISegmentFilter> predicate) {
        Optional<ISegmentFilter> filter = segmentFilters.stream().filter(predicate).findAny();
        boolean result = filter.isPresent();
        return result;
    }

    public static boolean isSpecificOrderFilterEnabled(CurrentSegmentFiltersTO currentSegmentFiltersTO, List<SegmentFilterTO> segmentFilters, Set<String> activeSegmentFilterIds) {
        // Starts true only for a non-null, active current-filter TO. If either the definition list
        // or the active id set is empty, that true is returned unchanged. Only when both hold
        // items does the result narrow to whether a repetition or optimal-path filter is among the
        // active ones. E.g. active TO, definitions with ids 5 and 7, active ids {"7"}: only
        // definition 7 is built and checked.
        boolean result = currentSegmentFiltersTO != null && currentSegmentFiltersTO.isActive();
        if (result) {
            if (ArrayUtils.isNotEmpty(segmentFilters) && ArrayUtils.isNotEmpty(activeSegmentFilterIds)) {
                // Uses the same keying as findSegmentFiltersByIds; two matching definitions that
                // give the same key make Collectors.toMap throw IllegalStateException.
                Map<String, ISegmentFilter> foundSegmentFilters = segmentFilters.stream().filter((filterTO) -> {
                    return filterTO.getFilterDefId() != null ? activeSegmentFilterIds.contains(filterTO.getFilterDefId().toString()) : activeSegmentFilterIds.contains(filterTO.getName());
                }).collect(Collectors.toMap((filterTO) -> {
                    return filterTO.getFilterDefId() != null ? filterTO.getFilterDefId().toString() : filterTO.getName();
                }, ISegmentFilterFactory::create));
                result = isRepetitionFilterEnabled(foundSegmentFilters) || isOptimalPathFilterEnabled(foundSegmentFilters);
            }

        }
        return result;
    }

    private static Map<String, ISegmentFilter> findSegmentFiltersByIds(Collection<SegmentFilterTO> filters, List<String> filterIds) {
        Map<String, ISegmentFilter> segmentFilters = new HashMap<>();
        // Either input empty leaves the fresh empty HashMap as the result, so callers get a map,
        // never null.
        if (!ArrayUtils.isEmpty(filters) && !ArrayUtils.isEmpty(filterIds)) {
            segmentFilters = filters.stream().filter((filter) -> {
                boolean canAdd = false;
                // A definition with an id is matched only by that id as text; e.g. filterDefId 12
                // matches "12", and its name is then not consulted.
                if (filter.getFilterDefId() != null) {
                    canAdd = filterIds.contains(filter.getFilterDefId().toString());
                } else {
                    canAdd = filterIds.contains(filter.getName());
                }

                return canAdd;
            }).collect(Collectors.toMap((filter) -> {
                return filter.getFilterDefId() != null ? filter.getFilterDefId().toString() : filter.getName();
            }, ISegmentFilterFactory::create));
        }

        return segmentFilters;
    }

    public static Map<String, Map<String, String>> findFiltersAdditionalData(List<SegmentFilterValuesTO> filtersDetails) {
        // With no items a fresh empty map is returned. Otherwise entries with empty values are
        // dropped, and each remaining values map is copied, so later edits to the TO do not reach
        // the result. Repeated ids make toMap throw.
        if (!ArrayUtils.isNotEmpty(filtersDetails)) {
            return new HashMap();
        } else {
            Map<String, Map<String, String>> result = filtersDetails
            .stream()
            .filter(filterTO -> ArrayUtils.isNotEmpty(filterTO.getValues()))
            .collect(Collectors.toMap(SegmentFilterValuesTO::getId, filterTO -> new HashMap<>(filterTO.getValues())));
            return result;
        }
    }

    /**
     * Returns the current segment filters as JSON, dropping the single filters
     * and the fallback profiles that are not active
     */
    public static String updateCurrentSegmentFiltersString(Set<String> currentSingleFilterIds,
                                                           Set<Long> activeProfileIds,
                                                                  SegmentFilterDetailsTO currentFilterDetailsTO) {
        String updatedString = "";
        List<SegmentFilterValuesTO> currentFilterDetails = currentFilterDetailsTO.getFilterItems();
        if (ArrayUtils.isNotEmpty(currentFilterDetails)) {
            List<SegmentFilterValuesTO> updatedFilterDetails = currentFilterDetails.stream()
                    .filter(filterTO -> {
                        // Single filters are kept when their id is in currentSingleFilterIds,
                        // fallback profiles when their id parsed as a long is in activeProfileIds;
                        // a profile id that is not a number makes Long.parseLong throw
                        // NumberFormatException.
                        return (
                                !filterTO.isProfileWithFallback() && currentSingleFilterIds.contains(filterTO.getId())) ||
                                (
                                        filterTO.isProfileWithFallback() && activeProfileIds.contains(Long.parseLong(filterTO.getId())));
                    })
                    .collect(Collectors.toList());

            // The joiner is carried over unchanged; an empty item list skips this and yields ""
            // instead of JSON.
            SegmentFilterDetailsTO updatedTO = new SegmentFilterDetailsTO(updatedFilterDetails, currentFilterDetailsTO.getJoiner());
            updatedString = JsonUtils.toGson(updatedTO);
        }
        return updatedString;
    }

    public static SegmentFilterProfileTO createBasicProfileTO(String profileName,
                                                                         SegmentFilterDetailsTO filtersDetails) {
        SegmentFilterProfileTO profileTO = new SegmentFilterProfileTO();
        profileTO.setName(profileName);
        // Each item's id maps to its values-with-fallback; repeated ids or a null values map make
        // Collectors.toMap throw.
        Map<String, Map<String, String>> filtersData = filtersDetails
                .getFilterItems()
                .stream()
                .collect(Collectors.toMap(SegmentFilterValuesTO::getId, SegmentFilterValuesTO::getValuesWithFallback));

        profileTO.setFilters(filtersData);
        profileTO.setJoiner(filtersDetails.getJoiner());
        return profileTO;
    }

}
