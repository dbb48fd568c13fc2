/*
 * Names the project and customer whose reference files are to be updated, held as two descriptor
 * fields with getter and setter pairs. The XmlType property order writes customerDescriptor before
 * projectDescriptor, the reverse of the field declarations. Every propOrder entry must match a
 * property name, so renaming an accessor pair means updating that list too. Nothing requires
 * either descriptor to be set or checks that the project belongs to the customer.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.materials;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Stores the data concerning the <i>reference files</i> to be updated for a certain project.
 * </p>
 * 
 *
 */
@XmlType(propOrder =
{
	"customerDescriptor",
	"projectDescriptor"
})
public class XTMUpdateReferenceFilesAPI
		implements Serializable
{	
	// -> [FIELDS] ----------------------------------------------------------------------------------

	// -> private ------------------------------------------------------------------------------------
	
	/**
	 * The project related with the reference files.
	 */
	private XTMProjectDescriptorAPI		projectDescriptor;
	
	/**
	 * The customer related with the reference files.
	 */
	private XTMCustomerDescriptorAPI	customerDescriptor;
	
	// -> [ACCESSORS] -------------------------------------------------------------------------------
	
	/**
	 * The project related with the object to import as reference.
	 * 
	 * @return The project related with the object to import as reference.
	 */
	public XTMProjectDescriptorAPI getProjectDescriptor()
	{
		// Returns the stored project descriptor by reference, or null when unset.
		return projectDescriptor;
	}
	
	/**
	 * The project related with the object to import as reference.
	 * 
	 * @param projectDescriptor The project related with the object to import as reference.
	 */
	public void setProjectDescriptor(
			XTMProjectDescriptorAPI projectDescriptor )
	{
		// Stores the reference without checking it against customerDescriptor.
		this.projectDescriptor = projectDescriptor;
	}
	
	/**
	 * The customer descriptor related with the object to import as reference.
	 * 
	 * @return The customer descriptor related with the object to import as reference.
	 */
	public XTMCustomerDescriptorAPI getCustomerDescriptor()
	{
		// Returns the stored customer descriptor by reference, or null when unset.
		return customerDescriptor;
	}
	
	/**
	 * The customer descriptor related with the object to import as reference.
	 * 
	 * @param customerDescriptor
	 *            The customer descriptor related with the object to import as reference.
	 */
	public void setCustomerDescriptor(
			XTMCustomerDescriptorAPI customerDescriptor )
	{
		// Accepts null, which leaves the request with no customer recorded.
		this.customerDescriptor = customerDescriptor;
	}
	
	// -> [SLOTS] -----------------------------------------------------------------------------------
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Prints projectDescriptor first, matching the field order rather than the XmlType order,
		// and shows null for any unset descriptor.
		StringBuilder builder = new StringBuilder();
		builder.append( "XTMUpdateReferenceFilesAPI [projectDescriptor=" );
		builder.append( this.projectDescriptor );
		builder.append( ", customerDescriptor=" );
		builder.append( this.customerDescriptor );
		builder.append( "]" );
		return builder.toString();
	}
	
	// -> [END] -------------------------------------------------------------------------------------
}
