/*
 * Checks, through its effect on a caller-owned BitSet, that constructing a MultiBitSet folds an
 * add set and a delete set into the main set in place. Bit i of each delta maps to main bit offset
 * + i. Each test builds the expected set, the main set and the two deltas, constructs the
 * MultiBitSet, and compares the main set with the expected one. The last two tests also check that
 * updateBit takes an index relative to the same offset and writes straight through to the main
 * set.
 */
package com.calrario.common.collections;

import java.util.BitSet;

import org.junit.Assert;
import org.junit.Test;

public class MultiBitSetTest {


  @Test
  public void testConstructorEmptySets () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(8);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    BitSet deleteBitSet = new BitSet(12);
    // The object is never read; the test depends on the constructor having changed mainBitSet
    // itself.
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 0);

    // Empty add and delete sets at offset 0 must leave the main set exactly as built.
    Assert.assertEquals(compBitSet, mainBitSet);
  }



  @Test
  public void testConstructorAddSet () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(8);
    compBitSet.set(9);
    compBitSet.set(10);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    addBitSet.set(10);
    addBitSet.set(9);
    BitSet deleteBitSet = new BitSet(12);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 0);

    // With offset 0, add bits 9 and 10 land on main bits 9 and 10, while existing bits stay set.
    Assert.assertEquals(compBitSet, mainBitSet);
  }



  @Test
  public void testConstructorDeleteSet () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(8);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(0);
    deleteBitSet.set(3);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 0);

    // Delete bits 0 and 3 clear the same main bits at offset 0; bits not named in the delete set
    // are untouched.
    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorAddDeleteSet () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(7);
    compBitSet.set(8);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    addBitSet.set(7);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(0);
    deleteBitSet.set(3);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 0);

    // Adds and deletes apply together: bit 7 appears and bits 0 and 3 vanish, giving {5, 6, 7, 8,
    // 11}.
    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorAddSetDifferent () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(8);
    compBitSet.set(9);
    compBitSet.set(10);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    // The size 4 is only a capacity hint; BitSet equality compares set bits, so the deltas need
    // not be as large as the main set.
    BitSet addBitSet = new BitSet(4);
    addBitSet.set(1);
    addBitSet.set(2);
    BitSet deleteBitSet = new BitSet(4);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 8);

    // Offset 8 shifts the add bits: 1 and 2 become main bits 9 and 10.
    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorDeleteSetDifferent () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(8);
    compBitSet.set(11);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(0);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(1);
    deleteBitSet.set(2);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 4);

    // Offset 4 shifts the delete bits: 1 and 2 clear main bits 5 and 6, leaving {0, 3, 8, 11}.
    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorAddDeleteSetDifferent () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(9);
    compBitSet.set(10);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    addBitSet.set(1);
    addBitSet.set(2);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(0);
    deleteBitSet.set(3);
    @SuppressWarnings("unused")
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 8);

    // At offset 8 the adds set bits 9 and 10 and the deletes clear 8 and 11, so {0, 3, 5, 6, 8,
    // 11} becomes {0, 3, 5, 6, 9, 10}.
    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorUpdateTrueAddDeleteSetDifferent () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(8);
    compBitSet.set(9);
    compBitSet.set(10);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    addBitSet.set(1);
    addBitSet.set(2);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(0);
    deleteBitSet.set(3);
    // Here the object is kept because updateBit is called on it after construction.
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 8);

    // Index 0 is relative to the offset, so this sets main bit 8 again, which the delete set had
    // cleared.
    multiBitSet.updateBit(0, true);

    Assert.assertEquals(compBitSet, mainBitSet);
  }


  @Test
  public void testConstructorUpdateFalseAddDeleteSetDifferent () {
    BitSet compBitSet = new BitSet(12);
    compBitSet.set(0);
    compBitSet.set(3);
    compBitSet.set(5);
    compBitSet.set(6);
    compBitSet.set(10);

    BitSet mainBitSet = new BitSet(12);
    mainBitSet.set(0);
    mainBitSet.set(3);
    mainBitSet.set(5);
    mainBitSet.set(6);
    mainBitSet.set(8);
    mainBitSet.set(11);

    BitSet addBitSet = new BitSet(12);
    addBitSet.set(1);
    addBitSet.set(2);
    BitSet deleteBitSet = new BitSet(12);
    deleteBitSet.set(0);
    deleteBitSet.set(3);
    MultiBitSet multiBitSet = new MultiBitSet(mainBitSet,
      addBitSet, deleteBitSet, 8);

    // Index 1 maps to main bit 9, so clearing it leaves only bit 10 of the added pair.
    multiBitSet.updateBit(1, false);

    Assert.assertEquals(compBitSet, mainBitSet);
  }





}
