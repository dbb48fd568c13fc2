/*
 * Exercises MultiBitSetMap against a main map from String keys to BitSets, plus an add map and a
 * remove map, by checking the main map after construction and after updateBit. The tests expect
 * the constructor to write into the passed main map in place: bits from the add map are set and
 * bits from the remove map are cleared, both shifted by the fifth argument. updateBit takes an
 * index relative to that same shift, changes the main BitSet at shift plus index, and records the
 * change in the add or remove map. Every assertion uses Map.equals, and BitSet.equals compares
 * only set bits, so the size hints passed to BitSet constructors never affect a result.
 */
package com.calrario.common.collections;

import com.google.common.collect.Maps;

import java.util.BitSet;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Each test builds its own maps, so no state is shared between tests; only the side effects of the
 * constructor and updateBit on the passed maps are asserted, and the constructed instances are
 * otherwise discarded.
 */
public class MultiBitSetMapTest {
    // Add map and delete map are empty
    @Test
    public void testMultiBitSetMapConstructorEmptyAddAndRemoveMaps() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        // Main BitSet for "akk" holds bits {0,2,5,6,9,11}; the same starting pattern, or a close
        // variant with 8 in place of 9, recurs in the later tests.
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // The expected value must be a separate copy, because the constructor may change the main
        // BitSet in place; sharing the object would make the assertion compare a set with itself
        // and always pass.
        resultMap.put("akk", (BitSet)bitSet.clone());
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();

        // With both add and remove maps empty, nothing may change even though a shift of 4 is
        // given, so the main map must still equal the copy.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 4, 4);

        Assert.assertEquals(resultMap, mainMap);
    }


    // Not empty Add map
    @Test
    public void testMultiBitSetMapConstructorAddMapNotEmpty() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Expected result is main {0,2,5,6,9,11} joined with add bits {1,7} at shift 0, giving
        // {0,1,2,5,6,7,9,11}.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(1);
        origBitSet.set(2);
        origBitSet.set(5);
        origBitSet.set(6);
        origBitSet.set(7);
        origBitSet.set(9);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(     12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        // Created without a size hint; equality with the expected set is unaffected, because
        // BitSet.equals ignores capacity.
        BitSet addBitSet = new BitSet();
        addBitSet.set(1);
        addBitSet.set(7);
        addMap.put("akk", addBitSet);
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        // Shift 0, so add bit 1 lands on main bit 1 and add bit 7 on main bit 7.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 0, 12);


        Assert.assertEquals(resultMap, mainMap);
    }

    // Not empty Add map with different info
    @Test
    public void testMultiBitSetMapConstructorAddMapNotEmptyDifferent() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Worked case with shift 4: add bits {0,2,3} become {4,6,7}, and OR-ing them into main
        // {0,2,5,6,8,11} gives {0,2,4,5,6,7,8,11}; bit 6 was already set and stays set.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(2);
        origBitSet.set(4);
        origBitSet.set(5);
        origBitSet.set(6);
        origBitSet.set(7);
        origBitSet.set(8);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(     12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet();
        addBitSet.set(0);
        addBitSet.set(2);
        addBitSet.set(3);
        addMap.put("akk", addBitSet);
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();

        // The fifth argument 4 is what moves add bit 0 to main bit 4 here.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 4, 4);

        Assert.assertEquals(resultMap, mainMap);
    }

    // Add map is not empty for different key
    @Test
    public void testMultiBitSetMapConstrucotrAddNotEmptyForDifferentKey() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // "akk" must stay as it was, since the add map has no entry for it.
        BitSet origBitSet1 = new BitSet(12);
        origBitSet1.set(0);
        origBitSet1.set(2);
        origBitSet1.set(5);
        origBitSet1.set(6);
        origBitSet1.set(9);
        origBitSet1.set(11);
        resultMap.put("akk", origBitSet1);
        // "akk1" is absent from the main map, so the expected entry is a new one holding exactly
        // the add bits {1,7}.
        BitSet origBitSet2 = new BitSet(12);
        origBitSet2.set(1);
        origBitSet2.set(7);
        resultMap.put("akk1", origBitSet2);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(     12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(12);
        addBitSet.set(1);
        addBitSet.set(7);
        addMap.put("akk1", addBitSet);
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        // The constructor is expected to insert the missing "akk1" key into the main map rather
        // than skip it.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 0, 12);
        Assert.assertEquals(resultMap, mainMap);
    }

    // Delete map is not empty
    @Test
    public void testMultiBitSetMapConstructorDeleteMapNotEmpty() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Main {0,2,5,6,9,11} with bits {0,11} cleared leaves {2,5,6,9}.
        BitSet origBitSet1 = new BitSet(12 );
        origBitSet1.set(2);
        origBitSet1.set(5);
        origBitSet1.set(6);
        origBitSet1.set(9);
        resultMap.put("akk", origBitSet1);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(     12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(12);
        addBitSet.set(0);
        addBitSet.set(11);
        // This set goes into the remove map, so at shift 0 bits 0 and 11 are cleared in the main
        // "akk" set.
        removeMap.put("akk", addBitSet);
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 0, 12);
        Assert.assertEquals(resultMap, mainMap);
    }

    // Delete map contain different info
    @Test
    public void testMultiBitSetMapDeleteMapNotEmptyDifferent() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Remove bits {0,1} shifted by 4 become {4,5}; bit 4 was already clear and bit 5 is
        // cleared, so {0,2,5,6,8,11} becomes {0,2,6,8,11}.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(2);
        origBitSet.set(6);
        origBitSet.set(8);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet();
        removeBitSet.set(0);
        removeBitSet.set(1);
        removeMap.put("akk", removeBitSet);
        // Bits 0 and 1 of the main set stay set, which shows the remove bits are shifted before
        // they are applied.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 4, 4);
        Assert.assertEquals(resultMap, mainMap);
    }

    // Delete maps is not empty for different keys
    @Test
    public void testMultiBitSetMapConstructorDeleteMapNotEmptyForDifferentKey() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        BitSet origBitSet1 = new BitSet(12);
        origBitSet1.set(0);
        origBitSet1.set(2);
        origBitSet1.set(5);
        origBitSet1.set(6);
        origBitSet1.set(9);
        origBitSet1.set(11);
        resultMap.put("akk", origBitSet1);
        // A remove entry for a key absent from the main map is still expected to create that key,
        // with no bits set; if the key were left absent, Map.equals would fail.
        resultMap.put("akk1", new BitSet());
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(     12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add maps
        Map<String, BitSet> addMap = Maps.newHashMap();
        // Delete maps
        Map<String, BitSet> removeMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(12);
        addBitSet.set(0);
        addBitSet.set(11);
        // Only "akk1" gets remove bits, so "akk" must come through unchanged.
        removeMap.put("akk1", addBitSet);
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 0, 12);
        Assert.assertEquals(resultMap, mainMap);
    }

    // Not empty maps
    @Test
    public void testMultiBitSetMapConstructorMapsNotEmpty() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Add {3,10} and remove {0,11} at shift 0 applied to {0,2,5,6,9,11} give {2,3,5,6,9,10};
        // the two sets are disjoint, so this does not show whether setting or clearing runs first.
        BitSet origBitSet1 = new BitSet(12);
        origBitSet1.set(3);
        origBitSet1.set(2);
        origBitSet1.set(5);
        origBitSet1.set(6);
        origBitSet1.set(9);
        origBitSet1.set(10);
        resultMap.put("akk", origBitSet1);
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(9);
        bitSet.set(11);

        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(12);
        addBitSet.set(3);
        addBitSet.set(10);
        addMap.put("akk",addBitSet);

        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet(12);
        removeBitSet.set(0);
        removeBitSet.set(11);
        removeMap.put("akk", removeBitSet);
        // Both the add and remove maps carry an entry for the same key, so a single construction
        // must apply both kinds of change.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 0, 12);

        Assert.assertEquals(resultMap, mainMap);
    }

    // Add and delete maps contain different bits
    @Test
    public void testMultiBitSetMapMapsNotEmptyDifferentLen() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // With shift 4, add {3} becomes bit 7 and remove {0,1,2} becomes {4,5,6}; from
        // {0,2,5,6,8,11} that clears 5 and 6 and sets 7, giving {0,2,7,8,11}.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(2);
        origBitSet.set(7);
        origBitSet.set(8);

        origBitSet.set(11);
        resultMap.put("akk", origBitSet);
        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet();
        addBitSet.set(3);
        addMap.put("akk",addBitSet);

        // Delete map
        Map<String, BitSet> removeMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet();
        removeBitSet.set(0);
        removeBitSet.set(1);
        removeBitSet.set(2);
        removeMap.put("akk", removeBitSet);
        // Main bits 0 and 2 survive even though the remove set names 0 and 2, again because of the
        // shift of 4.
        new MultiBitSetMap<>(mainMap, addMap, removeMap, 12, 4, 4);

        Assert.assertEquals(resultMap, mainMap);
    }

    // Maps contain info for different ranges
    @Test
    public void testMultiBitSetMapConstructorMapsNotEmptyFodDifferentKeys() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Expected state after two constructions over the same main map, each touching a different
        // 4-bit range.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(1);
        origBitSet.set(2);
        origBitSet.set(3);
        origBitSet.set(5);
        origBitSet.set(6);
        resultMap.put("akk", origBitSet);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);
        // Add map
        Map<String, BitSet> addMap1 = Maps.newHashMap();
        BitSet addBitSet1 = new BitSet();
        addBitSet1.set(0);
        addBitSet1.set(1);
        addBitSet1.set(2);
        addBitSet1.set(3);
        addMap1.put("akk", addBitSet1);
        // Delete map
        Map<String, BitSet> removeMap1 = Maps.newHashMap();
        // An empty remove set must leave the main set untouched in the first range.
        BitSet removeBitSet1 = new BitSet();
        removeMap1.put("akk", removeBitSet1);
        // Add maps
        Map<String, BitSet> addMap2 = Maps.newHashMap();
        BitSet addBitSet2 = new BitSet();
        addMap2.put("akk", addBitSet2);
        // Delete maps
        Map<String, BitSet> removeMap2 = Maps.newHashMap();
        // Remove bits {0,1,2,3} are meant for the second construction at shift 8, which maps them
        // to main bits 8 to 11.
        BitSet removeBitSet2 = new BitSet();
        removeBitSet2.set(0);
        removeBitSet2.set(1);
        removeBitSet2.set(2);
        removeBitSet2.set(3);
        removeMap2.put("akk", removeBitSet2);

        // First pass at shift 0 sets bits 0 to 3, turning {0,2,5,6,8,11} into {0,1,2,3,5,6,8,11}.
        new MultiBitSetMap<>(mainMap, addMap1, removeMap1, 12, 0, 4);
        // Second pass runs on the map already changed by the first and clears bits 8 to 11,
        // leaving {0,1,2,3,5,6}; the two passes only compose because each writes into the shared
        // map in place.
        new MultiBitSetMap<>(mainMap, addMap2, removeMap2, 12, 8, 4);

        Assert.assertEquals( resultMap, mainMap);
    }


    // Empty maps. Bit is updated to true
    @Test
    public void testMultiBitSetMapUpdateTrueMethodForEmptyMps() {
        // Expected main set is the starting set plus bit 4, which is window index 0 at shift 4.
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Expected
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(0);
        origBitSet.set(2);
        origBitSet.set(4);
        origBitSet.set(5);
        origBitSet.set(6);
        origBitSet.set(8);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);

        // Expected delete and add maps
        Map<String, BitSet> originalAddMap = Maps.newHashMap();
        // The add map is expected to record the window-relative index 0, not the absolute main
        // index 4.
        BitSet origAddBitSet = new BitSet(4);
        origAddBitSet.set(0);
        originalAddMap.put("akk", origAddBitSet);
        Map<String, BitSet> originalDeleteMap = Maps.newHashMap();
        // The delete map is expected to stay empty, since setting a bit should not touch it.
        BitSet origDeleteBitSet = new BitSet(4);
        originalDeleteMap.put("akk", origDeleteBitSet);


        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);

        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(4);
        addMap.put("akk",addBitSet);

        // Delete map
        Map<String, BitSet> deleteMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet(4);
        deleteMap.put("akk", removeBitSet);
        // Add and delete maps are empty, so construction leaves the main map as it was and only
        // updateBit changes it.
        MultiBitSetMap<String> mbsmap = new MultiBitSetMap<>(mainMap, addMap, deleteMap, 12, 4, 4);

        // Index 0 plus shift 4 sets main bit 4, and the add map for "akk" gains bit 0.
        mbsmap.updateBit("akk", 0, true);
        Assert.assertEquals( resultMap, mainMap);
        // The add and delete maps passed in are also expected to be changed in place, not copied.
        Assert.assertEquals( originalAddMap, addMap);
        Assert.assertEquals( originalDeleteMap, deleteMap);
    }

    // Empty Maps. Bit is updated to false
    @Test
    public void testMultiBitSetMapUpdateFalseEmptyMaps() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Expected main set is the starting set with bit 0 cleared, since the shift here is 0.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set(2);
        origBitSet.set(5);
        origBitSet.set(6);
        origBitSet.set(8);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);

        // Expected Delete and Add maps
        Map<String, BitSet> originalAddMap = Maps.newHashMap();
        BitSet origAddBitSet = new BitSet(4);
        originalAddMap.put("akk", origAddBitSet);
        Map<String, BitSet> originalDeleteMap = Maps.newHashMap();
        // Clearing index 0 is expected to be recorded as bit 0 in the delete map while the add map
        // stays empty.
        BitSet origDeleteBitSet = new BitSet(4);
        origDeleteBitSet.set(0);
        originalDeleteMap.put("akk", origDeleteBitSet);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);

        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(4);
        addMap.put("akk",addBitSet);

        // Delete map
        Map<String, BitSet> deleteMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet(4);
        deleteMap.put("akk", removeBitSet);
        MultiBitSetMap<String> mbsmap = new MultiBitSetMap<>(mainMap, addMap, deleteMap, 12, 0, 4);

        // The main set had bit 0 set, so this call does change it and logs the change in the
        // delete map.
        mbsmap.updateBit("akk", 0, false);
        Assert.assertEquals( resultMap, mainMap);
        Assert.assertEquals( originalAddMap, addMap);
        Assert.assertEquals( originalDeleteMap, deleteMap);
    }

    // Add and delete maps are not empty. Bit is updated to true
    @Test
    public void testMultiBitSetMapUpdateTrueNotEmptyMaps() {
        // Expected
        Map<String, BitSet> resultMap = Maps.newHashMap();
        // Expected main set is the result of construction, {1,2,5,6,8,11}, plus bit 3 set by
        // updateBit.
        BitSet origBitSet = new BitSet(12);
        origBitSet.set( 1);
        origBitSet.set(2);
        origBitSet.set(3);
        origBitSet.set(5);
        origBitSet.set(6);
        origBitSet.set(8);
        origBitSet.set(11);
        resultMap.put("akk", origBitSet);

        // Expected delete and add maps
        Map<String, BitSet> originalAddMap = Maps.newHashMap();
        // The add map keeps its earlier bit 1 and gains bit 3; updateBit adds to the existing
        // record instead of replacing it.
        BitSet origAddBitSet = new BitSet(4);
        origAddBitSet.set(1);
        origAddBitSet.set(3);
        originalAddMap.put("akk", origAddBitSet);
        Map<String, BitSet> originalDeleteMap = Maps.newHashMap();
        // The delete map keeps bit 0 unchanged, because setting bit 3 has no bearing on it.
        BitSet origDeleteBitSet = new BitSet(4);
        origDeleteBitSet.set(0);
        originalDeleteMap.put("akk", origDeleteBitSet);

        // Current map
        Map<String, BitSet> mainMap = Maps.newHashMap();
        BitSet bitSet = new BitSet(12);
        bitSet.set(0);
        bitSet.set(2);
        bitSet.set(5);
        bitSet.set(6);
        bitSet.set(8);
        bitSet.set(11);
        mainMap.put("akk", bitSet);

        // Add map
        Map<String, BitSet> addMap = Maps.newHashMap();
        BitSet addBitSet = new BitSet(4);
        addBitSet.set(1);
        addMap.put("akk",addBitSet);

        // Delete map
        Map<String, BitSet> deleteMap = Maps.newHashMap();
        BitSet removeBitSet = new BitSet(4);
        removeBitSet.set(0);
        deleteMap.put("akk", removeBitSet);
        // Construction first applies add {1} and delete {0} at shift 0, so main {0,2,5,6,8,11}
        // becomes {1,2,5,6,8,11} before updateBit runs.
        MultiBitSetMap<String> mbsmap = new MultiBitSetMap<>(mainMap, addMap, deleteMap, 12, 0, 4);

        // Setting index 3 at shift 0 gives main {1,2,3,5,6,8,11} and add map {1,3}, matching the
        // expected maps checked below.
        mbsmap.updateBit("akk", 3, true);
        Assert.assertEquals( resultMap, mainMap);
        Assert.assertEquals( originalAddMap, addMap);
        Assert.assertEquals( originalDeleteMap, deleteMap);
    }
}
