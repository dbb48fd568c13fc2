/*
 * Checks updateCurrentSegmentFiltersString on hand-built TOs holding fallback profiles only,
 * single filters only and a mix of both, and asserts the exact JSON produced. Every case marks
 * profile 1 as active, so a profile item survives only when its id is "1". A single item survives
 * only when its id is in currentSingleFilterIds. No joiner is set, so the expected strings hold
 * only the filterItems array.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterDetailsTO;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFilterValuesTO;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

public class EditorSegmentFilterUtilsTest  {
    /**
     * Profiles "1" and "2" with only profile 1 active: "1" is kept even though no single ids are
     * selected, and input order is preserved.
     */
    @Test
    public void updateCurrentSegmentFiltersStringProfiles1() {
        Set<String> currentSingleFilterIds = new HashSet<>();
        Set<Long> activeProfileIds = new HashSet<>();
        activeProfileIds.add(1L);
        SegmentFilterDetailsTO currentFilterTO = new SegmentFilterDetailsTO();
        List<SegmentFilterValuesTO> items = new LinkedList<>();
        SegmentFilterValuesTO filterTO = new SegmentFilterValuesTO();
        filterTO.setId("1");
        // Marked as a profile, the item is checked against activeProfileIds rather than the
        // single-id set, as the expected output shows.
        filterTO.setProfile(true);
        items.add(filterTO);
        SegmentFilterValuesTO filterTO2 = new SegmentFilterValuesTO();
        filterTO2.setId("2");
        filterTO2.setProfile(true);
        items.add(filterTO2);
        currentFilterTO.setFilterItems(items);
        String filterJSON = EditorSegmentFilterUtils.updateCurrentSegmentFiltersString(currentSingleFilterIds,
                activeProfileIds, currentFilterTO);
        Assert.assertEquals("{\"filterItems\":[{\"id\":\"1\",\"isProfile\":true}]}",
                filterJSON);
    }

    /**
     * Profiles "3" and "2" with only profile 1 active: nothing matches. The item list itself was
     * not empty, so the result is JSON with an empty array rather than "".
     */
    @Test
    public void updateCurrentSegmentFiltersStringProfiles2() {
        Set<String> currentSingleFilterIds = new HashSet<>();
        Set<Long> activeProfileIds = new HashSet<>();
        activeProfileIds.add(1L);
        SegmentFilterDetailsTO currentFilterTO = new SegmentFilterDetailsTO();
        List<SegmentFilterValuesTO> items = new LinkedList<>();
        SegmentFilterValuesTO filterTO = new SegmentFilterValuesTO();
        filterTO.setId("3");
        filterTO.setProfile(true);
        items.add(filterTO);
        SegmentFilterValuesTO filterTO2 = new SegmentFilterValuesTO();
        filterTO2.setId("2");
        filterTO2.setProfile(true);
        items.add(filterTO2);
        currentFilterTO.setFilterItems(items);
        String filterJSON = EditorSegmentFilterUtils.updateCurrentSegmentFiltersString(currentSingleFilterIds,
                activeProfileIds, currentFilterTO);
        Assert.assertEquals("{\"filterItems\":[]}",
                filterJSON);
    }

    /**
     * Single filters "2" and "3" with only "2" selected: "3" is dropped, and the active profile
     * set has no effect on non-profile items.
     */
    @Test
    public void updateCurrentSegmentFiltersStringFilters1() {
        Set<String> currentSingleFilterIds = new HashSet<>();
        currentSingleFilterIds.add("2");
        Set<Long> activeProfileIds = new HashSet<>();
        activeProfileIds.add(1L);
        SegmentFilterDetailsTO currentFilterTO = new SegmentFilterDetailsTO();
        List<SegmentFilterValuesTO> items = new LinkedList<>();
        SegmentFilterValuesTO filterTO = new SegmentFilterValuesTO();
        filterTO.setId("2");
        filterTO.setProfile(false);
        items.add(filterTO);
        SegmentFilterValuesTO filterTO2 = new SegmentFilterValuesTO();
        filterTO2.setId("3");
        filterTO2.setProfile(false);
        items.add(filterTO2);
        currentFilterTO.setFilterItems(items);
        String filterJSON = EditorSegmentFilterUtils.updateCurrentSegmentFiltersString(currentSingleFilterIds,
                activeProfileIds, currentFilterTO);
        Assert.assertEquals("{\"filterItems\":[{\"id\":\"2\",\"isProfile\":false}]}",
                filterJSON);
    }

    /**
     * Both single ids are selected, so both items are kept and serialized in list order.
     */
    @Test
    public void updateCurrentSegmentFiltersStringFilters2() {
        Set<String> currentSingleFilterIds = new HashSet<>();
        currentSingleFilterIds.add("2");
        currentSingleFilterIds.add("3");
        Set<Long> activeProfileIds = new HashSet<>();
        activeProfileIds.add(1L);
        SegmentFilterDetailsTO currentFilterTO = new SegmentFilterDetailsTO();
        List<SegmentFilterValuesTO> items = new LinkedList<>();
        SegmentFilterValuesTO filterTO = new SegmentFilterValuesTO();
        filterTO.setId("2");
        filterTO.setProfile(false);
        items.add(filterTO);
        SegmentFilterValuesTO filterTO2 = new SegmentFilterValuesTO();
        filterTO2.setId("3");
        filterTO2.setProfile(false);
        items.add(filterTO2);
        currentFilterTO.setFilterItems(items);
        String filterJSON = EditorSegmentFilterUtils.updateCurrentSegmentFiltersString(currentSingleFilterIds,
                activeProfileIds, currentFilterTO);
        Assert.assertEquals("{\"filterItems\":[{\"id\":\"2\",\"isProfile\":false},{\"id\":\"3\",\"isProfile\":false}]}",
                filterJSON);
    }

    /**
     * Mixed case: profile "1" passes through activeProfileIds and profile "2" fails; single "3"
     * passes through currentSingleFilterIds and single "4" fails. That leaves items 1 and 3, in
     * that order.
     */
    @Test
    public void updateCurrentSegmentFiltersStringMixed() {
        Set<String> currentSingleFilterIds = new HashSet<>();
        currentSingleFilterIds.add("3");
        Set<Long> activeProfileIds = new HashSet<>();
        activeProfileIds.add(1L);
        SegmentFilterDetailsTO currentFilterTO = new SegmentFilterDetailsTO();
        List<SegmentFilterValuesTO> items = new LinkedList<>();
        SegmentFilterValuesTO filterTO = new SegmentFilterValuesTO();
        filterTO.setId("1");
        filterTO.setProfile(true);
        items.add(filterTO);
        SegmentFilterValuesTO filterTO2 = new SegmentFilterValuesTO();
        filterTO2.setId("2");
        filterTO2.setProfile(true);
        items.add(filterTO2);
        SegmentFilterValuesTO filterTO3 = new SegmentFilterValuesTO();
        filterTO3.setId("3");
        filterTO3.setProfile(false);
        items.add(filterTO3);
        SegmentFilterValuesTO filterTO4 = new SegmentFilterValuesTO();
        filterTO4.setId("4");
        filterTO4.setProfile(false);
        items.add(filterTO4);
        currentFilterTO.setFilterItems(items);
        String filterJSON = EditorSegmentFilterUtils.updateCurrentSegmentFiltersString(currentSingleFilterIds,
                activeProfileIds, currentFilterTO);
        Assert.assertEquals("{\"filterItems\":[{\"id\":\"1\",\"isProfile\":true},{\"id\":\"3\",\"isProfile\":false}]}",
                filterJSON);
    }
}
