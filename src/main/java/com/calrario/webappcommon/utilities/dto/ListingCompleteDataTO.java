/*
 * Pairs a listing form configuration with its data table so both can be passed together.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.xtmcommon.configuration.to.DataTableTO;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;

public class ListingCompleteDataTO {

	private FormListingConfiguration formListing;
	private DataTableTO dataTableTO;
	
	/**
	 * The no-argument constructor leaves both fields null until the setters are called.
	 */
	public ListingCompleteDataTO() {
	}
	
	public ListingCompleteDataTO(FormListingConfiguration formListing, DataTableTO dataTableTO) {
		this.formListing = formListing;
		this.dataTableTO = dataTableTO;
	}

	public FormListingConfiguration getFormListing() {
		return formListing;
	}

	public void setFormListing(FormListingConfiguration formListing) {
		this.formListing = formListing;
	}

	public DataTableTO getDataTableTO() {
		return dataTableTO;
	}

	public void setDataTableTO(DataTableTO dataTableTO) {
		this.dataTableTO = dataTableTO;
	}
	
}
