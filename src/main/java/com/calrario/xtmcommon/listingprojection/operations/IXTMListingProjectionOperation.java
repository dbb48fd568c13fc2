package com.calrario.xtmcommon.listingprojection.operations;

import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

/**
 * Listing projection operation interface.
 * 
 *
 */
public interface IXTMListingProjectionOperation {

    /**
     * Compile listing projection operation.
     * @throws IncorrectXTMListingProjectionException
     */
    void compile() throws IncorrectXTMListingProjectionException;

    /**
     * Get prepared listing projection.
     * @return
     */
    XTMListingProjection getResultProjection();
}
