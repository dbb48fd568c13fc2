/*
 * Database applications, each mapped to its lower-case name.
 */
package com.calrario.common.db;

public enum DatabaseApplication {
	PM("pm"),
	TERM("term"),
	WORKFLOW("workflow"),
	TM("tm");
	
	private String name;
	
	private DatabaseApplication(String name){
		this.name=name;
	}

	public String getName() {
		return name;
	}
}
