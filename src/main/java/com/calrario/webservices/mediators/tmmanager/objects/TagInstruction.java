/*
 * How ProcessUpdatedUnitStaxParser treats one kind of tag of a unit updated by a translation
 * memory: action 2 writes the tag back, any other action drops it and keeps its text; and whether
 * the text inside it is entity-encoded.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

public class TagInstruction {

	private final int action;
	private final boolean convertEntites;

	public TagInstruction(int action, boolean convertEntites) {
		this.action = action;
		this.convertEntites = convertEntites;
	}

	public int getAction() {
		return action;
	}

	public boolean isConvertEntites() {
		return convertEntites;
	}
}
