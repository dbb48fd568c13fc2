/*
 * Holds the input projections and a result projection for operations that combine or reshape
 * listing projections. Subclasses read the inputs through the protected getters, check them with
 * validate, and write into the result, which starts empty. getXTMProjectionIds gathers the
 * first-column values of the first input's rows.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract listing table projection operation.
 * 
 *
 */
public abstract class AXTMListingProjectionOperation {
    private XTMListingProjection xtmProjection;
    private XTMListingProjection secondXtmProjection;
    /**
     * Created empty in the constructor. setResultProjection can replace it, and the sort operation
     * does so when it joins in provider data.
     */
    private XTMListingProjection resultProjection;
    
    public AXTMListingProjectionOperation(XTMListingProjection xtmProjection, XTMListingProjection secondXtmProjection) {
	super();
	this.xtmProjection = xtmProjection;
	this.secondXtmProjection = secondXtmProjection;
	this.resultProjection = new XTMListingProjection();
    }

    public XTMListingProjection getResultProjection() {
        return resultProjection;
    }

    public void setResultProjection(XTMListingProjection resultProjection) {
        this.resultProjection = resultProjection;
    }

    protected XTMListingProjection getXtmProjection() {
        return xtmProjection;
    }

    protected XTMListingProjection getSecondXtmProjection() {
        return secondXtmProjection;
    }
    
    /**
     * Returns true only when at least one projection is passed and none of them is null. For
     * example, validate(p, null) gives false, and a call with no arguments gives false.
     */
    protected boolean validate(XTMListingProjection... xtmProjections) {
	boolean result = false;
	
	if (xtmProjections != null && xtmProjections.length > 0) {
	    result = true;
	    
	    for (XTMListingProjection xtmListingProjection : xtmProjections) {
		if (xtmListingProjection == null) {
		    result = false;
		}
	    }
	}
	
	return result;
    }
    
    /**
     * Reads column 0 of each row of the first projection and skips null values. Duplicates are
     * kept and the order follows the rows, so every row must have at least one element.
     */
    protected List<Object> getXTMProjectionIds() {
	List<Object> ids = new ArrayList<Object>();
	
	for (Object[] row : getXtmProjection().getRows()) {
	    if (row[0] != null) {
		ids.add(row[0]);
	    }
	}
	return ids;
    }
}
