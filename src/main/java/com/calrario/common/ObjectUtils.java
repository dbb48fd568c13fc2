/*
 * Null-coalescing helpers that return the original value when it is non-null and otherwise
 * substitute a fallback, given either directly or through a Supplier.
 */
package com.calrario.common;

import java.util.function.Supplier;

public class ObjectUtils {
	/**
	 * @param orginValue - original value
	 * @param fallback - if orginValue is null the fallback will be returned as a result
	 * @return orginValue if not null, fallback otherwise
	 */
	public static <X> X returnFallbackIfNull(X orginValue, X fallback) {
		X result = orginValue == null ? fallback : orginValue;
		return result;
	}

	/**
	 * @param orginValue - original value
	 * @param fallbackSupplier - if orginValue is null the fallbackSupplier is called and the
	 * value gotten from it is returned as a result
	 * @return orginValue if not null.Otherwise, the result of calling fallbackSupplier.get()
	 * (the getted value might be null as well but no more supplyFallbackIfNull is performed if so)
	 */
	public static <X> X supplyFallbackIfNull(X orginValue,
			Supplier<X> fallbackSupplier) {
		// fallbackSupplier.get() runs only when orginValue is null, so a costly or side-effecting
		// fallback is skipped otherwise, and a null supplier goes unnoticed while orginValue is
		// non-null.
		X result = orginValue == null ? fallbackSupplier.get() : orginValue;
		return result;
	}
}
