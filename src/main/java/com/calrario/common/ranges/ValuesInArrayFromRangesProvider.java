/*
 * Hands out successive packs of up to packSize ints, either counting up from 1 or taking values
 * only from a list of integer ranges, never above maxValue. The strategy is fixed at construction
 * by whether the range list is null. Both strategies read the shared fields and write
 * startSegment, where the next provide() call begins. provide(int) overrides that position for one
 * call and then leaves startSegment just past the returned pack, while reset() sets it back to 1.
 */
package com.calrario.common.ranges;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.util.List;

/**
 * The purpose of this class is to provide packs of identificators from ranges using as will implemented strategy
 * 
 *
 */
public class ValuesInArrayFromRangesProvider {

	/** The max value. */
	private final int maxValue;

	/** The current start seq. */
	private int startSegment = 1;

	/** The strategy. */
	private final IProvideStrategy strategy;

	/** The pack size. */
	private final int packSize;

	/** The identifications ranges. */
	private List<AIntegerRange> ranges;

	/**
	 * Instantiates a new provider of identificators for packs.
	 *
	 * @param packSize
	 *            the pack size
	 * @param maxValue
	 *            the max value
	 */
	public ValuesInArrayFromRangesProvider(int packSize, int maxValue) {
		this(packSize, maxValue, null);
	}

	/**
	 * Instantiates a new provider of identificators for packs without max value.
	 *
	 * @param packSize
	 *            the pack size
	 */
	public ValuesInArrayFromRangesProvider(int packSize) {
		this(packSize, Integer.MAX_VALUE);
	}

	/**
	 * Instantiates a new provider of identificators for packs from ranges.
	 *
	 * @param packSize
	 *            the pack size
	 * @param maxValue
	 *            the max value
	 * @param possibleRanges
	 *            the possible ranges
	 */
	public ValuesInArrayFromRangesProvider(int packSize, int maxValue, List<AIntegerRange> possibleRanges) {
		super();
		this.packSize = packSize;
		this.ranges = possibleRanges;
		// maxValue is capped by the end of the last range: a single range 1..16 with maxValue 15
		// keeps 15, while 2..9 with 15 gives 9. An empty list skips the cap but still selects
		// RangesProvider.
		if (ArrayUtils.isNotEmpty(ranges)) {
			final int lastIndex = ranges.size() - 1;
			AIntegerRange aIntegerRange = ranges.get(lastIndex);
			int end = aIntegerRange.getEnd();
			this.maxValue = Math.min(end, maxValue);
		} else {
			this.maxValue = maxValue;
		}
		// Created last because createStrategy reads ranges, which must already be assigned.
		strategy = createStrategy();
	}

	/**
	 * Calculate identificators.
	 *
	 * @return the int[]
	 */
	public int[] provide() {
		int[] values = provide(startSegment);
		return values;
	}

	/**
	 * Reset.
	 */
	public void reset() {
		startSegment = 1;
	}

	/**
	 * Calculate the ranges in array.
	 *
	 * @param startSegment
	 *            the start seq
	 * @return the int [ ]
	 */
	public int[] provide(int startSegment) {
		int[] values = strategy.internalProvide(startSegment);
		return values;
	}

	/**
	 * Creates the strategy.
	 *
	 * @return the i provide strategy
	 */
	private IProvideStrategy createStrategy() {
		IProvideStrategy strategy;
		if (ranges == null) {
			strategy = new DefaultProvider();
		} else {
			strategy = new RangesProvider();
		}
		return strategy;
	}

	private class DefaultProvider implements IProvideStrategy {

		@Override
		public int[] internalProvide(int startSegment) {
			// Number of values left from startSegment up to maxValue inclusive, e.g. maxValue 8
			// and start 6 give 3, so the pack is 6, 7, 8.
			int leftToEnd = maxValue - (startSegment - 1);
			// once past the max value an empty pack is returned
			int finalSize = Math.max(0, Math.min(packSize, leftToEnd));
			int[] values = new int[finalSize];
			ValuesInArrayFromRangesProvider.this.startSegment = startSegment;
			for (int i = 0; i < finalSize; i++) {
				values[i] = ValuesInArrayFromRangesProvider.this.startSegment + i;
			}
			// Advances by the full packSize even when the pack was trimmed, so after the 6..8 pack
			// the next start is 11 and later calls return empty arrays.
			ValuesInArrayFromRangesProvider.this.startSegment += packSize;
			return values;
		}

	}

	private class RangesProvider implements IProvideStrategy {

		@Override
		public int[] internalProvide(int startSegment) {
			List<Integer> tempValues = Lists.newArrayListWithCapacity(packSize);
			int currentId = -1;
			for (AIntegerRange range : ranges) {
				// Until a start is found, a range containing startSegment begins there and a range
				// starting after it begins at its own start; once found, every later range is
				// taken from its start.
				if (currentId == -1 && range.has(startSegment)) {
					currentId = startSegment;
				} else if (currentId != -1 || range.getStart() > startSegment) {
					currentId = range.getStart();
				}
				if (currentId == -1) {
					continue;
				}
				// Whole ranges are collected even past packSize and trimmed below; values over
				// maxValue are skipped.
				for (int i = currentId; i <= range.getEnd(); i++) {
					if (i <= maxValue) {
						tempValues.add(i);
					}
				}
				if (tempValues.size() >= packSize) {
					break;
				}
			}
			int size = Math.min(tempValues.size(), packSize);
			int[] values = new int[size];
			for (int i = 0; i < size; i++) {
				values[i] = tempValues.get(i);
			}
			if (size > 0) {
				// The next start is one past the last value returned; an empty pack leaves
				// startSegment unchanged, so further calls stay empty.
				ValuesInArrayFromRangesProvider.this.startSegment = values[size - 1] + 1;
			}
			return values;
		}

	}

	private interface IProvideStrategy {

		int[] internalProvide(int startSegment);

	}

}
