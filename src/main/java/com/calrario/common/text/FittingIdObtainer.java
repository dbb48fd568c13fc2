/*
 * Finds the id next to firstId, searching up or down inside the inclusive bounds startId..endId
 * and wrapping from one end to the other. When idRanges is non-empty, only ids inside those ranges
 * count. With existing set it returns the nearest id present in navigableSet; otherwise it returns
 * the nearest id absent from it. Callers construct an instance, call process, then read getResult;
 * process checks the bounds and then dispatches on direction and mode. The free-id searches share
 * currentItem and lastItem across three steps: walk the set ids after firstId, test the id
 * reached, then walk again from the wrapped end.
 */
package com.calrario.common.text;

import com.calrario.common.ranges.AIntegerRange;

import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.SortedSet;
import java.util.TreeSet;

public class FittingIdObtainer {
	private Integer result;
	private NavigableSet<Integer> navigableSet;
	/**
	 * When true, ids present in navigableSet are sought; when false, ids missing from it.
	 */
	private boolean existing;
	private boolean upDirection;
	/**
	 * The search starts beside this id, so it is never the first candidate, though a wrapped
	 * search can come back to it.
	 */
	private Integer firstId;
	private Integer startId;
	private Integer endId;
	/**
	 * Null or empty means the whole startId..endId span counts. The nearest-range lookups scan in
	 * list order, so they find the nearest range only when the list is sorted ascending.
	 */
	private List<AIntegerRange> idRanges;
	/**
	 * Shared by the free-search steps; after each step they tell where the next step resumes.
	 */
	private Integer currentItem; // item in currently checked range
	private Integer lastItem; // item in previously checked range
	
	public FittingIdObtainer(NavigableSet<Integer> navigableSet,
			boolean existing,
			boolean upDirection,
			Integer firstId,
			Integer startId,
			Integer endId,
			List<AIntegerRange> idRanges) {
		this.navigableSet = navigableSet;
		this.existing = existing;
		this.upDirection = upDirection;
		this.firstId = firstId;
		this.startId = startId;
		this.endId = endId;
		this.idRanges = idRanges;
	}

	/** returns -1 if no item found */
	public Integer getResult() {
		if (this.result == null) {
			this.result = -1;
		}
		return this.result;
	}
	
	/**
	 * checkParameters must run first because it replaces a null set before search reads it; result
	 * is never reset, so each instance serves one search.
	 */
	public void process() throws Exception {
		checkParameters();
		search();
	}
	
	private void search() {
		if (this.upDirection) {
			upSearch();
		} else {
			downSearch();
		}
	}

	private void upSearch() {
		if (this.existing) {
			upSearchExisting(this.firstId);
		} else {
			upSearchFree(this.firstId);
		}
	}
	
	private void downSearch() {
		if (this.existing) {
			downSearchExisting(this.firstId);
		} else {
			downSearchFree(this.firstId);
		}
	}


	/**
	 * Mirror of upSearchFree: step below firstId, walk down through taken ids at or below it, test
	 * the id reached, then walk again from the wrapped top through ids at or above the splitter.
	 */
	private void downSearchFree(Integer currentInt) {
		this.currentItem = getPreviousIntegerInRange(currentInt);
		this.lastItem = currentItem;

		Integer splitter = this.currentItem;
		
		obtainResultFromHeadSetDown(splitter);
		if (this.result == null) {
			obtainResultFromRangeDown();
		}
		if (this.result == null) {
			this.lastItem = this.currentItem;
			obtainResultFromTailSetDown(splitter);
		}
		
	}

	/**
	 * Last downward pass: lastItem starts at the wrapped top, and items at or above splitter are
	 * read from highest down.
	 */
	private void obtainResultFromTailSetDown(Integer splitter) {
		NavigableSet<Integer> tailSet = this.navigableSet.tailSet(splitter, true);
		
		Iterator<Integer> iterator = tailSet.descendingIterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			// An item below lastItem means lastItem is not in the set, so lastItem is free if it
			// lies in range.
			if (item < this.lastItem) {
				boolean goodRange = belongsToRange(this.lastItem);
				if (goodRange == true) {
					this.result = this.lastItem;
					break;
				}
			}
			
			if (item > this.lastItem) {
				continue; // we didn't find last item yet
			}
			this.currentItem = getPreviousIntegerInRange(this.lastItem);
			// A step down should lower lastItem; a higher value means it wrapped past startId, so
			// the pass ends.
			if (this.currentItem > this.lastItem) { // we got cycle
				break;
			}
			this.lastItem = this.currentItem;
		}
	}

	/**
	 * Once the set walk ends without a gap, currentItem is the id below the last taken one, so
	 * only the range test remains; it steps down one in-range id at a time until it wraps upward
	 * or cannot move.
	 */
	private void obtainResultFromRangeDown() {
		while (this.currentItem <= this.lastItem) {
			boolean goodRange = belongsToRange(this.currentItem);
			if (goodRange == true) {
				this.result = this.currentItem;
				break;
			}
			
			this.lastItem = this.currentItem;
			this.currentItem = getPreviousIntegerInRange(this.currentItem);
			if (this.currentItem.equals(this.lastItem)) { // we got cycle
				break;
			}
		}
	}

	private void obtainResultFromHeadSetDown(Integer splitter) {
		// Same view as headSet(splitter, true); if splitter is Integer.MAX_VALUE the sum overflows
		// and the view is empty.
		NavigableSet<Integer> headSet = this.navigableSet.headSet(splitter + 1, false);
		
		if (headSet == null || headSet.isEmpty()) {
			return;
		}
		
		Iterator<Integer> iterator = headSet.descendingIterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			if (item < this.lastItem) {
				boolean goodRange = belongsToRange(this.lastItem);
				if (goodRange == true) {
					this.result = this.lastItem;
					break;
				}
			}
			
			if (item > this.lastItem) {
				continue; // we didn't find last item yet
			}
			this.currentItem = getPreviousIntegerInRange(this.lastItem);
			if (this.currentItem > this.lastItem) { // we got cycle
				break;
			}
			this.lastItem = this.currentItem;
		}
		
	}

	/**
	 * Finds the nearest in-range member below firstId, otherwise wraps to the highest in-range
	 * member.
	 */
	private void downSearchExisting(Integer currentInt) {
		// firstly let's check if we have an occurrence before start or end of range
		Integer splitter = currentInt;
		if (areRangesDefined() == true) {
			// Moves firstId down into a range, or wraps to the last range's end when firstId lies
			// below every range; a splitter above currentInt then marks the wrap.
			splitter = previousFromRange(currentInt);
		}
		
		NavigableSet<Integer> headSet = this.navigableSet.headSet(splitter + 1, false);
		
		Iterator<Integer> iterator = headSet.descendingIterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			// After a wrap, every member at or below splitter is a candidate, because firstId has
			// already been left behind.
			if (splitter > currentInt) { // before start of range
				boolean goodRange = belongsToRange(item);
				if (goodRange == false) {
					continue;
				}
				this.result = item;
			} else { // before end of range
				// Without a wrap, firstId itself is skipped and only members strictly below it
				// count.
				if (item < currentInt) {
					boolean goodRange = belongsToRange(item);
					if (goodRange == false) {
						continue;
					}
					this.result = item;
				} else {
					continue;
				}
			}
			break;
		}
		
		// The wrapped fallback takes the highest in-range member at or above splitter, which may
		// be firstId itself.
		if (this.result == null) {
			// take last element from tailSet
			NavigableSet<Integer> tailSet = this.navigableSet.tailSet(splitter, true);
			Iterator<Integer> iterator2 = tailSet.descendingIterator();
			
			while (iterator2.hasNext()) {
				Integer item = iterator2.next();
				boolean goodRange = belongsToRange(item);
				if (goodRange == true) {
					this.result = item;
					break;
				}
			}
		}

	}

	/**
	 * Example with bounds 1..10, no ranges, set {3,4,5,8} and firstId 2: splitter and lastItem
	 * become 3; the tail walk meets 3, 4 and 5 and moves lastItem to 6; item 8 is above 6, so 6 is
	 * returned.
	 */
	private void upSearchFree(Integer currentInt) {
		this.currentItem = getNextIntegerInRange(currentInt);
		this.lastItem = this.currentItem;

		
		Integer splitter = this.currentItem;
		
		obtainResultFromTailSetUp(splitter);
		if (this.result == null) {
			obtainResultFromRangeUp();
		}
		if (this.result == null) {
			// currentItem now holds the wrapped id (startId or the first range's start), so the
			// head walk starts from the bottom.
			this.lastItem = this.currentItem;
			obtainResultFromHeadSetUp(splitter);
		}
	}

	/**
	 * Final upward pass over set items at or below splitter, ascending from the wrapped start,
	 * using the same gap rule as the tail walk.
	 */
	private void obtainResultFromHeadSetUp(Integer splitter) {
		SortedSet<Integer> headSet = this.navigableSet.headSet(splitter + 1);
		
		Iterator<Integer> iterator = headSet.iterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			if (item > this.lastItem) {
				boolean goodRange = belongsToRange(this.lastItem);
				if (goodRange == true) {
					this.result = this.lastItem;
					break;
				}
			}
			
			if (item < this.lastItem) {
				continue; // we didn't find last item yet
			}
			this.currentItem = getNextIntegerInRange(this.lastItem);
			if (this.currentItem < this.lastItem) { // we got cycle
				break;
			}
			this.lastItem = this.currentItem;
		}
	}

	private void obtainResultFromRangeUp() {
		// The loop runs while stepping moves up. A smaller currentItem means the step wrapped past
		// endId; an equal one means stepping is stuck, as when startId equals endId with no
		// ranges, where the step from 5 returns 5.
		while (this.currentItem >= this.lastItem) {
			boolean goodRange = belongsToRange(this.currentItem);
			if (goodRange == true) {
				this.result = this.currentItem;
				break;
			}
			
			this.lastItem = this.currentItem;
			this.currentItem = getNextIntegerInRange(this.currentItem);
			if (this.currentItem.equals(this.lastItem)) { // we got cycle
				break;
			}
		}
	}

	/**
	 * First upward pass over set items at or above splitter. Each item equal to lastItem is taken,
	 * so lastItem moves to the next in-range id; an item above lastItem means lastItem is free.
	 */
	private void obtainResultFromTailSetUp(Integer splitter) {
		SortedSet<Integer> tailSet = this.navigableSet.tailSet(splitter);

		if (tailSet == null || tailSet.isEmpty()) {
			return;
		}
		
		Iterator<Integer> iterator = tailSet.iterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			if (item > this.lastItem) {
				boolean goodRange = belongsToRange(this.lastItem);
				if (goodRange == true) {
					this.result = this.lastItem;
					break;
				}
			}
			
			if (item < this.lastItem) {
				continue; // we didn't find last item yet
			}
			this.currentItem = getNextIntegerInRange(this.lastItem);
			// A step up that lands lower than lastItem has wrapped past endId.
			if (this.currentItem < this.lastItem) { // we got cycle
				break;
			}
			this.lastItem = this.currentItem;
		}
		
	}

	/**
	 * Example with bounds 1..10, no ranges and set {2,5,9}: firstId 5 gives 9 from the tail set;
	 * firstId 9 finds nothing above and wraps to 2 from the head set.
	 */
	private void upSearchExisting(Integer currentInt) {
		// firstly let's check if we have an occurrence after start or end of range
		Integer splitter = currentInt;
		if (areRangesDefined() == true) {
			splitter = nextFromRange(currentInt);
		}
		
		SortedSet<Integer> tailSet = this.navigableSet.tailSet(splitter);
		
		Iterator<Integer> iterator = tailSet.iterator();

		while (iterator.hasNext()) {
			Integer item = iterator.next();
			// splitter below currentInt means nextFromRange wrapped, so every in-range member from
			// splitter up qualifies.
			if (splitter < currentInt) { // after start of range
				boolean goodRange = belongsToRange(item);
				if (goodRange == false) {
					continue;
				}
				this.result = item;
			} else { // after end of range
				if (item > currentInt) {
					boolean goodRange = belongsToRange(item);
					if (goodRange == false) {
						continue;
					}
					this.result = item;
				} else {
					continue;
				}
			}
			break;
		}
		
		// The wrapped fallback takes the lowest in-range member at or below splitter.
		if (this.result == null) {
			// take first element from headSet
			SortedSet<Integer> headSet = this.navigableSet.headSet(splitter + 1);
			Iterator<Integer> iterator2 = headSet.iterator();
			
			while (iterator2.hasNext()) {
				Integer item = iterator2.next();
				boolean goodRange = belongsToRange(item);
				if (goodRange == true) {
					this.result = item;
					break;
				}
			}
		}
	}
	
	/**
	 * One step up, then pulled into a range: with ranges [1-3] and [7-9] and bounds 1..10, 3
	 * becomes 4 and then 7.
	 */
	private Integer getNextIntegerInRange(Integer currentInt) {
		Integer result = getNextInteger(currentInt);
		
		if (areRangesDefined() == true) {
			result = nextFromRange(result);
		}

		return result;
	}

	/**
	 * Returns currentInt if a range holds it, else the start of the first listed range beginning
	 * above it, else the first range's start as a wrap. The result is then forced into
	 * startId..endId, with both out-of-bounds sides mapping to startId.
	 */
	private Integer nextFromRange(Integer currentInt) {
		for (int i = 0; i < this.idRanges.size(); i++) {
			AIntegerRange range = this.idRanges.get(i);
			if (range.has(currentInt)) {
				break;
			} else if (range.getStart() > currentInt) {
				currentInt = range.getStart();
				break;
			}
			
			if (i == this.idRanges.size() - 1) {
				currentInt = this.idRanges.get(0).getStart(); // too big, so we take first item from first range
			}
		}
		
		if (currentInt < this.startId) {
			currentInt = this.startId;
		} else if (currentInt > this.endId) {
			currentInt = this.startId;
		}

		return currentInt;
	}
	
	/**
	 * Scans from the last range: keeps currentInt if a range holds it, else takes the end of the
	 * first range ending below it, else wraps to the last range's end; both out-of-bounds sides
	 * map to endId.
	 */
	private Integer previousFromRange(Integer currentInt) {
		for (int i = (this.idRanges.size() - 1); i >= 0; i--) {
			AIntegerRange range = this.idRanges.get(i);
			if (range.has(currentInt)) {
				break;
			} else if (range.getEnd() < currentInt) {
				currentInt = range.getEnd();
				break;
			}
			
			if (i == 0) {
				currentInt = this.idRanges.get(this.idRanges.size() - 1).getEnd(); // too small, so we take last item from last range
			}
		}
		
		if (currentInt < this.startId) {
			currentInt = this.endId;
		} else if (currentInt > this.endId) {
			currentInt = this.endId;
		}

		return currentInt;
	}

	
	/**
	 * Adds one with wrap: endId + 1 becomes startId, and values below startId are raised to it.
	 */
	private Integer getNextInteger(Integer currentInt) {
		Integer result = currentInt + 1;
		
		if (result < this.startId) {
			result = this.startId;
		} else if (result > this.endId) {
			result = this.startId;
		}

		return result;
	}

	private Integer getPreviousIntegerInRange(Integer currentInt) {
		Integer result = getPreviousInteger(currentInt);
		
		if (areRangesDefined() == true) {
			result = previousFromRange(result);
		}

		return result;
	}

	
	/**
	 * Subtracts one with wrap: startId - 1 becomes endId.
	 */
	private Integer getPreviousInteger(Integer currentInt) {
		Integer result = currentInt - 1;
		
		if (result < this.startId) {
			result = this.endId;
		} else if (result > this.endId) {
			result = this.endId;
		}

		return result;
	}

	private boolean areRangesDefined() {
		boolean result = false;
		
		if (this.idRanges != null && this.idRanges.isEmpty() == false) {
			result = true;
		}
		return result;
	}

	/**
	 * True when item lies within startId..endId and, if ranges exist, inside at least one of them.
	 */
	private boolean belongsToRange(Integer item) {
		boolean result = true;
		
		if (item < this.startId || item > this.endId) {
			result = false;
		}
		
		if (result == true && areRangesDefined() == true) {
			result = false;
			for (int i = 0; i < this.idRanges.size(); i++) {
				AIntegerRange range = this.idRanges.get(i);
				if (range.has(item)) {
					result = true;
					break;
				}
			}
		}
		
		return result;
	}

	/**
	 * A null startId or endId fails here with NullPointerException on unboxing. A null set becomes
	 * an empty TreeSet, so an existing search then yields -1.
	 */
	private void checkParameters() throws Exception {
		if (this.navigableSet == null) {
			this.navigableSet = new TreeSet<Integer>();
		}

		// Bounds are inclusive; startId equal to endId is allowed and gives a one-id space.
		if (this.startId > this.endId) {
			throw new Exception("Start id is greater than end id.");
		}
		if (this.endId < 0) {
			throw new Exception("End id is less than 0.");
		}
	}

}
