/*
 * Holds the listing setup for one form type: a FormListingGroup and a nullable default flag.
 */
package com.calrario.xtmcommon.configuration.to;

public class FormListingConfiguration implements Cloneable {
	private int formType;
	private FormListingGroup formListingGroup;
	private Boolean defaultConfiguration;

	public int getFormType() {
		return formType;
	}

	public void setFormType(int formType) {
		this.formType = formType;
	}

	public FormListingGroup getFormListingGroup() {
		return formListingGroup;
	}

	public void setFormListingGroup(FormListingGroup formListingGroup) {
		this.formListingGroup = formListingGroup;
	}

	public Boolean getDefaultConfiguration() {
		return defaultConfiguration;
	}

	public void setDefaultConfiguration(Boolean defaultConfiguration) {
		this.defaultConfiguration = defaultConfiguration;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		final Object result = super.clone();
		if (formListingGroup != null) {
			final FormListingConfiguration newFormListingConfiguration = (FormListingConfiguration) result;
			newFormListingConfiguration.setFormListingGroup((FormListingGroup) formListingGroup.clone());
		}
		return result;
	}

}
