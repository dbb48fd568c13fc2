/*
 * Immutable pair of listing configurations, one for concordance and one for concordance metadata.
 * Each is exposed both as the configuration object and as a JSON string that
 * GeneralListingProvider.toJSON produces when called.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webappcommon.utilities.formconfiguration.GeneralListingProvider;
import com.calrario.xtmcommon.configuration.to.FormListingConfiguration;

public class FormConfigurationsTO
{
	private final FormListingConfiguration concordanceListing;
	private final FormListingConfiguration concordanceMetadataListing;
	
	
	public FormConfigurationsTO(FormListingConfiguration concordanceListing, FormListingConfiguration concordanceMetadataListing)
	{
		super();
		this.concordanceListing = concordanceListing;
		this.concordanceMetadataListing = concordanceMetadataListing;
	}

	public FormListingConfiguration getConcordanceListing()
	{
		return concordanceListing;
	}

	public FormListingConfiguration getConcordanceMetadataListing()
	{
		return concordanceMetadataListing;
	}
	
	/**
	 * The JSON is rebuilt on every call and nothing is cached, so it always reflects the current
	 * state of the configuration object.
	 */
	public String getConcordanceListingJSON()
	{
		return GeneralListingProvider.toJSON(concordanceListing);
	}
	
	public String getConcordanceMetadataListingJSON()
	{
		return GeneralListingProvider.toJSON(concordanceMetadataListing);
	}
}
