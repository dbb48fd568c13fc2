/*
 * Holds, per key, a main bit set plus add and delete change sets, where change bit i maps to main
 * bit offset+i. The constructor merges each key's additions and then its deletions into mainMap,
 * creating a main set when a key has none. updateBit later writes main while recording the change
 * in both change maps. get hands out the live main set, and clearMaps empties the change maps
 * without touching main.
 */
package com.calrario.common.collections;

import java.util.BitSet;
import java.util.Map;

public class MultiBitSetMap<K> {
	
	private Map<K, BitSet> 
					addMap, 
					deleteMap, 
					mainMap;
	private int offset;
	private int length;
	private int smallLength;
	
	public MultiBitSetMap(Map<K, BitSet> mainMap, Map<K, BitSet> addMap,
			Map<K, BitSet> deleteMap, int length, int offset, int smallLength) {
		super();
		this.offset = offset;
		this.length = length;
		this.addMap = addMap;
		this.deleteMap = deleteMap;
		this.mainMap = mainMap;
		this.smallLength = smallLength;
		//now update the workable bitset with the information from the add and delete maps
		
		for (Map.Entry<K, BitSet> entry : addMap.entrySet()) {
			K key = entry.getKey();
			BitSet value = entry.getValue();
			BitSet oldBitSet = mainMap.get(key);
			if (oldBitSet == null)
				oldBitSet = new BitSet(length);
			
			// length() stops after the highest set bit, so trailing clear bits are skipped; an add
			// value of bits {0,3} with offset 4 sets main bits 4 and 7.
			for (int i = 0; i < value.length(); i++) {
				int index = i+offset;
				boolean valueToSet = oldBitSet.get(index) || value.get(i) ;
				oldBitSet.set(index, valueToSet);
			}
			this.mainMap.put(key, oldBitSet);
		}
		
		
		for (Map.Entry<K, BitSet> entry : this.deleteMap.entrySet()) {
			K key = entry.getKey();
			BitSet value = entry.getValue();
			BitSet oldBitSet = mainMap.get(key);
			// A delete for a key absent from mainMap still stores an empty main set for that key.
			if (oldBitSet == null)
				oldBitSet = new BitSet(length);
			
			for (int i = 0; i < value.length(); i++) {
				int index = i+offset;
				boolean valueToSet = oldBitSet.get(index) && ! value.get(i) ;
				oldBitSet.set(index, valueToSet);
			}
			this.mainMap.put(key, oldBitSet);
		}
		
	}
	
	public void clearMaps() {
		addMap.clear();
		deleteMap.clear();
	}
	
	public BitSet get(K key) {
		return mainMap.get(key);
	}
	
	public boolean updateBit(K key, int bit, boolean set) {
		
		boolean changed = false;
		// Change sets are sized by smallLength and main sets by length; these are only initial
		// capacities, and BitSet grows past them.
		BitSet bitSet = addMap.get(key);
		if (bitSet == null) {
			bitSet = new BitSet(smallLength);
			addMap.put(key, bitSet);
		}
		bitSet.set(bit, set);
		
		bitSet = deleteMap.get(key);
		if (bitSet == null) {
			bitSet = new BitSet(smallLength);
			deleteMap.put(key, bitSet);
		}
		bitSet.set(bit, !set);
		
		bitSet = mainMap.get(key);
		if (bitSet == null) {
			bitSet = new BitSet(length);
			mainMap.put(key, bitSet);
		}
		int index = offset + bit;
		if (bitSet.get(index) != set) {
			changed = true;
			bitSet.set(offset+bit, set);
		}
		
		
		return changed;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("MultiBitSetMap [mainMap=");
		sb.append(mainMap);
		sb.append(", addMap=");
		sb.append(addMap);
		sb.append(", deleteMap=");
		sb.append(deleteMap);
		sb.append(", offset=");
		sb.append(offset);
		sb.append(", length=");
		sb.append(length);
		sb.append(", smallLength=");
		sb.append(smallLength);
		sb.append("]");
		return sb.toString();
	}
	
	
	
}
