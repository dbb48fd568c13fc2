/*
 * Orders Tuple pairs by their left value and then by their right value, so that null tuples sort
 * before any non-null tuple and two null tuples count as equal.
 */
package com.calrario.common.collections;

import java.util.Comparator;

public class TupleComparator<Left extends Comparable<Left>, Right extends Comparable<Right>>
		implements Comparator<Tuple<Left, Right>> {

	/**
	 * Comparator que nos permite comparar dúplex
	 * @param o1 Primer dúplex
	 * @param o2 Segundo dúplex
	 * @return positivo si el primer operando es mayor que el segundo; 0 si son iguales; negativo si el primer operando es menor que el segundo.
	 */
	@Override
	public int compare(Tuple<Left, Right> o1, Tuple<Left, Right> o2) {
		int finalResult = 0;
		if (o1 == null && o2 == null) {
			finalResult = 0;
		} else if (o1 == null) {
			finalResult = -1;
		} else if (o2 == null) {
			finalResult = 1;
		} else {
			// A side is compared only when both tuples hold a value there, so a null on either
			// side counts as a tie: (null,1) against (null,2) falls through to the rights and
			// gives a negative result, while (null,1) against ("a",null) stays 0.
			if (o1.getLeft() != null && o2.getLeft() != null) {
				finalResult = o1.getLeft().compareTo(o2.getLeft());
			}
			if (finalResult == 0 && o1.getRight() != null && o2.getRight() != null) {
				finalResult = o1.getRight().compareTo(o2.getRight());
			}
		}
		return finalResult;
	}
}
