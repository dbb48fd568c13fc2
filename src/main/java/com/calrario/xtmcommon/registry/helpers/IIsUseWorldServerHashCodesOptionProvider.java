package com.calrario.xtmcommon.registry.helpers;

/**
 * Provides access to the "Use WorldServer Hash Codes" option from the XML context.
 *
 *
 */
public interface IIsUseWorldServerHashCodesOptionProvider {

    /**
     * Gets whether to use <code>worldserver</code> hash codes option.
     *
     * @return <code>true</code> if to use option.
     */
    boolean isUseWorldServerHashCodes();
}
