/*
 * Serializable wrapper around a set of term tag pairs. Its accessors, equals and hashCode come
 * from Lombok @Data.
 */
package com.calrario.xtmcommon.termapi;

import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.tags.TagsPairsTO;

import java.io.Serializable;
import java.util.Set;

import lombok.Data;

@Data
public class TermTagsPairsTO implements Serializable, TagsPairsTO<TermTagPairTO> {

	/**
	 * Replaces the Lombok toString so that a large set prints in short form: the tags go through
	 * serializeCollectionWithReducedSize with a limit of 3. The printed label reads TmTagsTO.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TmTagsTO [tags=");
		builder.append(SerializationUtils.serializeCollectionWithReducedSize(tags, 3));
		builder.append("]");
		return builder.toString();
	}

	private static final long serialVersionUID = -3543188666005684562L;

	private Set<TermTagPairTO> tags;

	public TermTagsPairsTO(Set<TermTagPairTO> tags){
		this.tags = tags;
	}

	public TermTagsPairsTO() {
	}
}
