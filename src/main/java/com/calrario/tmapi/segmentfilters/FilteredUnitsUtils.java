/*
 * Static helpers for paging and neighbour checks over filtered units. calculatePage maps a
 * zero-based unit index to a one-based page. isSibling resolves two units to positions, either
 * directly or through their place in a filtered id list, before asking the sibling type to compare
 * them.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.common.text.ArrayUtils;

import java.util.List;

/**
 * Container for utility methods related to filtered units
 */
public final class FilteredUnitsUtils {

    /**
     * Calculates referenced page for specific unit index <br>
     * Note: page index starts from 1 not from 0
     * @param unitsPerPage units per page 
     * @param index the unit index
     * @return the referenced page 
     */
    public static int calculatePage(int unitsPerPage, int index) {
        // This is ceiling division of index+1 by unitsPerPage. With 10 per page, index 9 gives
        // 10/10=1 with no remainder, so page 1, and index 10 gives 11/10=1 plus a remainder, so
        // page 2. A unitsPerPage of zero throws ArithmeticException.
        int page = (index + 1) / unitsPerPage;
        if ((index + 1) % unitsPerPage != 0) {
            page++;
        }
        
        return page;
    }
    
    /**
     * Checks whether provided two units are <code>siblings</code> <br>
     * If the list of units ids is empty, the provided values are used directly as indexes,
     * otherwise they are looked up in the list as units ids
     * @param unitsIds the list of filtered units ids
     * @param firstUnitIndex the first unit
     * @param secondUnitIndex the second unit
     * @param siblingType the sibling type to check     
     * @return <code>true</code> if are siblings, otherwise return <code>false</code>
     */
    public static boolean isSibling(List<Integer> unitsIds, int firstUnitIndex, int secondUnitIndex, SiblingTypeEnum siblingType) {
        boolean result = false;
        
        boolean nullUnitsIds = ArrayUtils.isEmpty(unitsIds);
        // For ids [5, 8, 12], units 8 and 12 become positions 1 and 2. indexOf returns -1 for an
        // id not in the list, which leaves the result false.
        int firstUnitIdx = nullUnitsIds ? firstUnitIndex : unitsIds.indexOf(firstUnitIndex);
        int secondUnitIdx = nullUnitsIds ? secondUnitIndex : unitsIds.indexOf(secondUnitIndex);
        if (firstUnitIdx != -1 && secondUnitIdx != -1) {
            result = siblingType.isSibling(firstUnitIdx, secondUnitIdx);
        }
        
        return result;
    }
}
