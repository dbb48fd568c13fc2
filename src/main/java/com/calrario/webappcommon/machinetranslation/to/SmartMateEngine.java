/*
 * One built SmartMate engine: its OID, which the translate call sends as engineOID, and its name.
 */
package com.calrario.webappcommon.machinetranslation.to;

public class SmartMateEngine {

	private String oid;
	private String name;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
