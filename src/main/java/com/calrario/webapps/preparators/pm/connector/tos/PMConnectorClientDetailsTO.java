/*
 * Adds a client's personal details, address and an updateDB flag to the base connector object.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import com.calrario.common.hibernate.components.AddressBase;
import com.calrario.common.hibernate.components.PersonalBaseDetails;

public class PMConnectorClientDetailsTO extends PMConnectorBaseTO
{
	private PersonalBaseDetails personalBaseDetails;
	private AddressBase addressBase;
	/**
	 * Defaults to false, so the flag is off unless setUpdateDB(true) is called.
	 */
	private boolean updateDB;


	public PersonalBaseDetails getPersonalBaseDetails()
	{
		return personalBaseDetails;
	}

	public void setPersonalBaseDetails(PersonalBaseDetails personalBaseDetails)
	{
		this.personalBaseDetails = personalBaseDetails;
	}

	public AddressBase getAddressBase()
	{
		return addressBase;
	}

	public void setAddressBase(AddressBase addressBase)
	{
		this.addressBase = addressBase;
	}

	public boolean isUpdateDB() {
		return updateDB;
	}

	public void setUpdateDB(boolean updateDB) {
		this.updateDB = updateDB;
	}
}
