package com.calrario.xtmcommon.listingprojection.helpers;

import com.calrario.xtmcommon.listingprojection.exceptions.XTMListingProjectionPreparingException;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.List;

public interface IXTMListingProjectionProvider {
	
	public XTMListingProjection getXTMProjection(List<Object> projectionIds, String idColumn, String sortColumn, boolean sortable, boolean sortDown) throws XTMListingProjectionPreparingException;
	
	public void close();

}
