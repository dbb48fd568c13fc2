/*
 * Decides whether two integer positions are adjacent: PREVIOUS when first is one above second (5,
 * 4), NEXT when first is one below (4, 5), and ANY for either order.
 */
package com.calrario.tmapi.segmentfilters;

public enum SiblingTypeEnum {

  PREVIOUS {
    @Override
    public boolean isSibling(int first, int second) {
      return first - second == 1;
    }
  },

  NEXT {
    @Override
    public boolean isSibling(int first, int second) {
      return second - first == 1;
    }
  },

  ANY {
    @Override
    public boolean isSibling(int first, int second) {
      return Math.abs(first - second) == 1;
    }
  };

  public abstract boolean isSibling(int first, int second);

}
