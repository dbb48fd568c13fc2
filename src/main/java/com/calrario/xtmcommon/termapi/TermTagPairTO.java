/*
 * Serializable pair of a tag name id and a tag value id. Lombok @Data generates accessors, equals
 * and hashCode over both ids, which decides when two pairs count as the same element of a set.
 */
package com.calrario.xtmcommon.termapi;

import com.calrario.xtmcommon.tags.TagPairTO;

import java.io.Serializable;

import lombok.Data;

@Data
public class TermTagPairTO implements Serializable, TagPairTO {

	private static final long serialVersionUID = -7621272750638501796L;

	private Long nameId;

	private Long valueId;

	public TermTagPairTO(Long nameId, Long valueId) {
		this.nameId = nameId;
		this.valueId = valueId;
	}

	/**
	 * Leaves both ids null.
	 */
	public TermTagPairTO() {
	}
}
