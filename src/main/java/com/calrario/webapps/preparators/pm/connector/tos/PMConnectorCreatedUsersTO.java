/*
 * Adds a useXTMPortal flag to the base connector object and prints itself with the base object's
 * text nested inside.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

public class PMConnectorCreatedUsersTO extends PMConnectorBaseTO {

	/** Whether XTM/XTM Portal used.*/
	private boolean useXTMPortal;


	public boolean isUseXTMPortal() {
		return useXTMPortal;
	}

	public void setUseXTMPortal(boolean useXTMPortal) {
		this.useXTMPortal = useXTMPortal;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return toCustomString();
	}

	/**
	 * Prints the object using clean required sentences.
	 * @return string representation of the object.
	 */
	private String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PMConnectorCreatedUsersTO [useXTMPortal=");
		builder.append(useXTMPortal);
		// super.toString() supplies whatever PMConnectorBaseTO prints, labelled toString()= within
		// the brackets.
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
