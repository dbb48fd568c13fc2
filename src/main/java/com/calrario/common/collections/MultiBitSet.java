/*
 * Keeps a main bit set in step with add and delete change sets, where change bit i maps to main
 * bit offset+i. The constructor replays both change sets into the caller's main set. updateBit
 * writes main and records the change, and clearBitsets empties the change sets while main keeps
 * its values.
 */
package com.calrario.common.collections;

import java.util.BitSet;

public class MultiBitSet {
	
	private BitSet addBitSet;
	private BitSet deleteBitSet;
	private BitSet mainBitSet;
	private int offset;
	
	public MultiBitSet(BitSet mainBitSet, BitSet addBitSet, BitSet deleteBitSet, int offset) {
		super();
		this.offset = offset;
		this.addBitSet = addBitSet;
		this.deleteBitSet = deleteBitSet;
		this.mainBitSet = mainBitSet;
		
		//now update the workable bitset with the information from the add and delete bitsets
		
		int length = addBitSet.size();
		for (int i = 0; i < length; i++) {
			if (addBitSet.get(i)) {
				mainBitSet.set(offset+i);
			}
		}
		
		// Deletions run last, so a bit in both sets ends cleared; with offset 8, delete bit 2
		// clears main bit 10.
		length = deleteBitSet.size();
		for (int i = 0; i < length; i++) {
			if (deleteBitSet.get(i)) {
				mainBitSet.clear(offset+i);
			}
		}
	}
	
	public void clearBitsets() {
		addBitSet.clear();
		deleteBitSet.clear();
	}
	
	public boolean updateBit(int bit, boolean set) {
		
		boolean changed = false;
		int index = offset + bit;
		if (mainBitSet.get(index) != set) {
			mainBitSet.set(index, set);
			changed = true;
		}
		// Exactly one change set ends up holding this bit, even when main already had the value.
		addBitSet.set(bit, set);
		deleteBitSet.set(bit, !set);
		return changed;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((addBitSet == null) ? 0 : addBitSet.hashCode());
		result = prime * result + ((deleteBitSet == null) ? 0 : deleteBitSet.hashCode());
		result = prime * result + ((mainBitSet == null) ? 0 : mainBitSet.hashCode());
		result = prime * result + offset;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		MultiBitSet other = (MultiBitSet) obj;
		if (addBitSet == null) {
			if (other.addBitSet != null)
				return false;
		} else if (!addBitSet.equals(other.addBitSet))
			return false;
		if (deleteBitSet == null) {
			if (other.deleteBitSet != null)
				return false;
		} else if (!deleteBitSet.equals(other.deleteBitSet))
			return false;
		if (mainBitSet == null) {
			if (other.mainBitSet != null)
				return false;
		} else if (!mainBitSet.equals(other.mainBitSet))
			return false;
		if (offset != other.offset)
			return false;
		return true;
	}
	
	
	
}
