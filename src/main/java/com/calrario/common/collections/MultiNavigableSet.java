/*
 * Keeps a sorted working set equal to a main set plus an add set minus a delete set, applied in
 * place at construction. It updates the two delta sets on each effective add or remove.
 */
package com.calrario.common.collections;

import java.util.NavigableSet;
import java.util.SortedSet;

public class MultiNavigableSet <X> {

  private NavigableSet<X> addSet;
  private NavigableSet<X> deleteSet;
  private NavigableSet<X> workableSet;

  public MultiNavigableSet(NavigableSet<X> mainSet,
    NavigableSet<X> addSet, NavigableSet<X> deleteSet) {
    this.addSet = addSet;
    this.deleteSet = deleteSet;

    workableSet = mainSet;
    workableSet.addAll(this.addSet);
    workableSet.removeAll(this.deleteSet);
  }

  public void clearAddAndDeleteSets() {
    addSet.clear();
    deleteSet.clear();
  }

  public SortedSet<X> subset(X start, X end, boolean includeEndElement) {
    // The start is always inclusive; the result is a view backed by the working set.
    SortedSet<X> subset = workableSet.subSet(start, true, end,
      includeEndElement);
    return subset;
  }


  public boolean contains(X element) {
    return workableSet.contains(element);
  }

  public boolean add(X element) {
    boolean added = workableSet.add(element);
    if (added) {
      // Re-adding an element that had been deleted just cancels the delete entry and is not
      // recorded as an add.
      boolean existsInDeleted = deleteSet.remove(element);
      if (!existsInDeleted) {
        addSet.add(element);
      }
    }

    return added;
  }

  public boolean remove(X element) {
    boolean removed = workableSet.remove(element);
    if (removed) {
      boolean existsInAdded = addSet.remove(element);
      if (!existsInAdded) {
        deleteSet.add(element);
      }
    }

    return removed;
  }


  public NavigableSet<X> getWorkableSet() {
    return workableSet;
  }


}
