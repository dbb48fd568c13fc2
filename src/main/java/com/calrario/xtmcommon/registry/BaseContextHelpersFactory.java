/*
 * Hands out the common and links context helpers to callers that cannot handle checked exceptions.
 * Each getter delegates to the matching BaseXTMRegistryHelpers method through one wrapper, which
 * turns a ProcessorException into an IllegalStateException that carries it as the cause.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.common.functionalinterfaces.SupplierExcGeneric;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

public class BaseContextHelpersFactory {
	/**
	 * Gets common context helper.
	 *
	 * @return common context helper
	 */
	public static CommonContextHelper getCommonContextHelper() {
		// A fresh helper is built on every call, and nothing is cached here.
		CommonContextHelper commonContextHelper = getContextHelperThrowingUncheckedException(BaseXTMRegistryHelpers::getCommonContextHelper);
		return commonContextHelper;
	}

	/**
	 * Gets links context helper.
	 *
	 * @return links context helper
	 */
	public static LinksContextHelper getLinksContextHelper() {
		LinksContextHelper linksContextHelper = getContextHelperThrowingUncheckedException(BaseXTMRegistryHelpers::getLinksContextHelper);
		return linksContextHelper;
	}

	/**
	 * Converts checked exception from given {@code contextHelperSupplier} to {@link IllegalStateException} if it throws {@link ProcessorException}
	 * @param contextHelperSupplier supplier of the context helper
	 * @param <T> returned {@code contextHelper} type
	 * @return context helper
	 */
	static <T> T getContextHelperThrowingUncheckedException(SupplierExcGeneric<T, ProcessorException> contextHelperSupplier) {
		final T contextHelper;
		try {
			contextHelper = contextHelperSupplier.get();
		} catch (ProcessorException e) {
			// Keeping the original exception as the cause preserves the registry failure message
			// for whoever catches the unchecked error.
			throw new IllegalStateException(e);
		}
		return contextHelper;
	}
}
