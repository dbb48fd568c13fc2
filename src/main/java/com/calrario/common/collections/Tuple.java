/*
 * Holds an immutable pair of references, either of which may be null, with value-based equality
 * and hashing over both elements. hashCode, equals and the left and right helpers all treat null
 * as a value equal only to null, and toString prints it as the word null.
 */
package com.calrario.common.collections;

import java.io.Serializable;

/*
 * This class is a collection of two objects single collection,
 * or preciisely - a pair. Order of this two objects in this class 
 * should be regarded as constant and not to be changed by any client
 * code in any way. See its methods to inquire about an additional
 * semantics of Left and Right objects. 
 */
public class Tuple<Left, Right> implements Serializable {

  private static final long serialVersionUID = -23314897554021261L;
  /**
   * Text printed by toString in place of a null element.
   */
  private static final String NULL = "null";

  private final Left left;
  private final Right right;





  /**
   * Creates an instance of this class with specified Left and Right
   * objects of two different types
   *
   * @param <Left> an object of first type
   * @param <Right> an object of second type
   * @param left a {@code Left} implementation
   * @param right a {@code Right} implementation
   * 
   * @return new instance of this {@code Tuple} class
   */
  public static <Left, Right> Tuple<Left, Right> of(Left left,
    Right right) {
    Tuple<Left, Right> pair = new Tuple<Left, Right>(left, right);
    return pair;
  }



  /**
   * Constructor used internally by means of {@code of} method.
   * See the method {@code of(left, right)} for details
   * 
   * @param left a Left element of this Pair
   * @param right a Right element of this Pair
   */
  public Tuple(Left left, Right right) {
    // Fields are final, so a tuple never changes which objects it holds after construction.
    super();
    this.left = left;
    this.right = right;
  }



  /**
   * Getter for the left element of this {@code Pair}
   *
   * @return a {@code Left} object of this {@code Pair}
   */
  public Left getLeft() {
    return left;
  }



  /**
   * Getter for the right element of this {@code Pair}
   *
   * @return a {@code Right} object of this {@code Pair}
   */
  public Right getRight() {
    return right;
  }



  /**
   * Standard implementation of {@code hashCode} contract.
   * 
   * @return combined hashCode of {@code Left} and {@code Right} elements.
   * 
   * The method leftHashCode() and rightHashCode() calculate the hashCode
   * of the left or right elements of this {@code Tuple}
   */
  @Override
  public int hashCode() {
    // A null element contributes 0 and the right hash is weighted by 19; for element hashes 1 and
    // 2 the result is 1 + 19 * 2 = 39. int arithmetic wraps on overflow, and the result changes if
    // a mutable element changes.
    return (left != null ? left.hashCode() : 0)
      + ((32 - 13) * (right != null ? right.hashCode() : 0));
  }



  /**
   * The method leftHashCode() and rightHashCode() calculate the hashCode
   * of the left or right elements of this {@code Tuple}
   */
  public int leftHashCode() {
    // Matches the left term of hashCode, so hashCode equals leftHashCode() + 19 * rightHashCode().
    return left != null ? left.hashCode() : 0;
  }




  /**
   * The method leftHashCode() and rightHashCode() calculate the hashCode
   * of the left or right elements of this {@code Tuple}
   */
  public int rightHashCode() {
    return right != null ? right.hashCode() : 0;
  }



  /**
   * Implementation of {@code equals} method of Java Object class
   */
  @Override
  public boolean equals(Object other) {
    boolean result = true;

    if (other == null) {
      result = false;
    } else {
      try {
        @SuppressWarnings("unchecked")
          Tuple<Left, Right> otherTuple = (Tuple<Left, Right>) other;
        Left otherLeft = otherTuple.getLeft();
        Right otherRight = otherTuple.getRight();

        // Elements are compared with their own equals, so two tuples are equal only when both
        // positions match, null matching only null; equal tuples therefore have equal hash codes.
        result = (left != null ? left.equals(otherLeft) : left == otherLeft)
          && (right != null ? right.equals(otherRight) : right == otherRight);

      } catch (ClassCastException cce) {
        result = false;
      }
    }

    return result;
  }



  /**
   * A lithe simplified version of {@code equals(other)} method, that just
   * compares one of this tuple object to other - in case, if we are not sure
   * that neither other is tuple and/or it contains elements of the same
   * type as that of this tuple elements
   * 
   * @param other the object to compare with
   * @return {@code true} if this object Left element is equals
   * to {@code other}, or {@code false} otherwise
   */
  public boolean leftEquals(Object other) {
    // A null left element matches only a null argument.
    return left != null ? left.equals(other) : left == other;
  }



  /**
   * A lithe simplified version of {@code equals(other)} method, that just
   * compares one of this tuple object to other - in case, if we are not sure
   * that neither other is tuple and/or it contains elements of the same
   * type as that of this tuple elements
   *
   * @param other the object to compare with
   * @return {@code true} if this object Right element is equals
   * to {@code other}, or {@code false} otherwise
   */
  public boolean rightEquals(Object other) {
    // Same null rule as leftEquals, applied to the right element.
    return right != null ? right.equals(other) : right == other;
  }



  /**
   * {@code toString} method of the {@code Tuple} class returns both
   * elements in parentheses, separated by a comma and a space
   */
  @Override
  public String toString() {
    // For elements 1 and null this gives (1, null).
    return "(" + (left != null ? left.toString() : NULL) + ", "
      + (right != null ? right.toString() : NULL) + ")";
  }



}
