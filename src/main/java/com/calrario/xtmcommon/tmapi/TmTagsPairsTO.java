/*
 * Serializable wrapper around the set of tag pairs of a TM unit. Its accessors, equals and
 * hashCode come from Lombok @Data.
 */
package com.calrario.xtmcommon.tmapi;

import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.tags.TagsPairsTO;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;

@Data
public class TmTagsPairsTO implements Serializable, TagsPairsTO<TmTagPairTO> {

	private static final long serialVersionUID = 1L;

	private Set<TmTagPairTO> tags;

	public TmTagsPairsTO(Set<TmTagPairTO> tags) {
		this.tags = tags;
	}

	public TmTagsPairsTO() {
	}

	/**
	 * Prints a large set in short form: at most 3 tags.
	 */
	@Override
	public String toString() {
		return "TmTagsPairsTO [tags=" + SerializationUtils.serializeCollectionWithReducedSize(tags, 3) + "]";
	}
}
