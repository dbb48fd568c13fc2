/*
 * Serializable pair of a tag name id and a tag value id of a TM unit. Lombok @Data generates
 * accessors, equals and hashCode over both ids.
 */
package com.calrario.xtmcommon.tmapi;

import com.calrario.xtmcommon.tags.TagPairTO;

import java.io.Serializable;

import lombok.Data;

@Data
public class TmTagPairTO implements Serializable, TagPairTO {

	private static final long serialVersionUID = 1L;

	private Long nameId;

	private Long valueId;
}
