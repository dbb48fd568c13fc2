/*
 * Holds one optional all flag for Gson (@Expose), stored as true or null, with a raw getter, a
 * getter that applies a default and a toString that prints true or null.
 */
package com.calrario.tmapi.autoactions;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.apache.commons.lang3.BooleanUtils;

public class AutoApprovingSegmentStatus implements Serializable {

	private static final long serialVersionUID = -694225168480989937L;

	// Held either as true or as null; the setter turns false into null.
	@Expose
	private Boolean all;

	public Boolean getAll() {
		return all;
	}
	
	public Boolean getAll(boolean nullValue) {
		// After setAll(false), getAll(true) returns true, because the stored null reads the same
		// as an unset flag.
		return all == null ? nullValue : all.booleanValue();
	}

	public void setAll(Boolean all) {
		this.all = (BooleanUtils.isTrue(all) ? true : null);
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("AutoApprovingSegmentStatus [all=");
		builder.append(all);
		builder.append("]");
		return builder.toString();
	}
	
}
