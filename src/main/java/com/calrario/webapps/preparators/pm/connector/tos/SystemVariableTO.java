/*
 * Pairs a system variable name with its value. It can be created empty and filled through setters,
 * or filled in one step by the two-argument constructor.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

public class SystemVariableTO {

	private String systemVariableName;
	
	private String systemVariableValue;
	
	public SystemVariableTO() {
		
	}
	
	/**
	 * Stores name and value as given, null included, with no checks.
	 */
	public SystemVariableTO(String name, String value) {
		this.systemVariableName = name;
		this.systemVariableValue = value;
	}
	
	public String getSystemVariableName() {
		return systemVariableName;
	}
	public void setSystemVariableName(String systemVariableName) {
		this.systemVariableName = systemVariableName;
	}
	public String getSystemVariableValue() {
		return systemVariableValue;
	}
	public void setSystemVariableValue(String systemVariableValue) {
		this.systemVariableValue = systemVariableValue;
	}
	
}
