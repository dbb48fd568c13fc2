/*
 * Holds a mutable range of two boxed Integer bounds, start and end, plus an optional parent range.
 * Equality and hashing look only at start and end, never at the parent, so two ranges with
 * different parents still compare equal. coversParent is the one place the parent is read, to
 * check whether it fits inside this range's bounds.
 */
package com.calrario.common.ranges.impl;

import com.calrario.common.ranges.AIntegerRange;

import java.io.Serializable;

public class IntegerRange extends AIntegerRange implements Serializable {
    private static final long serialVersionUID = -5558033545754983337L;
    private Integer start;
    private Integer end;
    /**
     * Stays null unless a constructor, copyWithParent or setParent supplies one, and a null parent
     * makes coversParent false.
     */
    private AIntegerRange parent;

    public IntegerRange() {
    }

    public IntegerRange(Integer start, Integer end) {
        this.start = start;
        this.end = end;
    }

    public IntegerRange(Integer start, Integer end, IntegerRange parent) {
        this.start = start;
        this.end = end;
        this.parent = parent;
    }

    /**
     * Private Constructor
     */
    private IntegerRange(Integer start, Integer end, AIntegerRange parent) {
        this.start = start;
        this.end = end;
        this.parent = parent;
    }

    /**
     * Copies this range, and adds the supplied Range as the Parent of the copy.
     * @param parent new Parent
     * @return copy of this range with the given parent
     */
    public IntegerRange copyWithParent(AIntegerRange parent) {
        // Calls the private constructor because the parent here is an AIntegerRange. The copy gets
        // the same start and end Integer values and the given parent, not this range's parent.
        return new IntegerRange(getStart(), getEnd(), parent);
    }

    @Override
    public void setParent(AIntegerRange parent) {
        this.parent = parent;
    }

    /**
     * @param createParentUsingChild if the flag is set, the parent defaults to a range
     * with the same start/end values as this range
     */
    public IntegerRange(Integer start, Integer end, boolean createParentUsingChild) {
        this.start = start;
        this.end = end;
        // With the flag set, new IntegerRange(3, 7, true) gets a parent of 3-7, so coversParent is
        // true. Without it the parent stays null and coversParent is false.
        if (createParentUsingChild) {
            this.parent = new IntegerRange(start, end);
        }
    }

    /**
     * return the end
     */
    @Override
    public Integer getEnd() {
        return end;
    }

    /**
     * return the start
     */
    @Override
    public Integer getStart() {
        return start;
    }

    /**
     * @param end assign end
     */
    @Override
    public void setEnd(Integer end) {
        this.end = end;
    }

    /**
     * @param start assign start
     */
    @Override
    public void setStart(Integer start) {
        this.start = start;
    }

    /**
     * return the parent range
     */
    @Override
    public AIntegerRange getParent() {
        return parent;
    }

 
    

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Built from end and then start, treating null as 0, and leaving out the parent to match
        // equals.
        result = prime * result + ((end == null) ? 0 : end.hashCode());
        result = prime * result + ((start == null) ? 0 : start.hashCode());
        return result;
    }

    public boolean hasRange(Integer begin, Integer end) {
        // A range with a null bound matches nothing, not even a query of (null, null).
        if ((start == null) || (this.end == null)) {
            return false;
        }

        // Compares by value with equals, so a range of 2-5 gives true for hasRange(2, 5) whether
        // or not the Integer objects are the same.
        if (this.end.equals(end) && start.equals(begin)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }  
        if (obj == null) {
            return false;
        }  
        // Uses an exact class check, so a subclass instance is never equal to an IntegerRange.
        if (getClass() != obj.getClass())
            return false;
        IntegerRange other = (IntegerRange) obj;
        if (end == null) {
            if (other.end != null) {
                return false;
            }
        } else if (!end.equals(other.end)) {
            return false;
        }
        if (start == null) {
            if (other.start != null) {
                return false;
            }
        } else if (!start.equals(other.start)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints, for example, "IntegerRange:3-7", with a null bound shown as "null".
        return IntegerRange.class.getSimpleName() + ":"+getStart() +"-"+getEnd();
    }

    /**
     * checks start/end to see if this range covers the parent range
     * @return true if the parent range lies within the bounds of this range
     */
    @Override
    public boolean coversParent() {
        // Both bounds are inclusive. A range of 1-10 covers a parent of 3-8 but not one of 0-8.
        // With a parent set, any null bound here or in the parent throws NullPointerException
        // during unboxing.
        boolean covers = getParent() == null ? false : (getParent().getStart() >= getStart() && getParent()
                .getEnd() <= getEnd());
      
        return covers;
    }

}
