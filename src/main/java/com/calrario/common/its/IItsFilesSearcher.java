/*
 * Finds the ITS file provider that best matches a selector and reports lookup failures as
 * ItsException.
 */
package com.calrario.common.its;

import com.calrario.common.its.chain.ItsSelectorTO;

public interface IItsFilesSearcher {

    /**
     * @return will return found, most likely option for ITS file which should be used to read configuration.
     * @throws ItsException
     */
    public IItsFileProvider findItsConfEntry( ItsSelectorTO itsSelector ) throws ItsException;

}
