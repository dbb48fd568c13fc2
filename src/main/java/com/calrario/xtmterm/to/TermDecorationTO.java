/*
 * Lombok-generated bean pairing decorated text with the terms found in it, keyed by a Long id.
 */
package com.calrario.xtmterm.to;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TermDecorationTO implements Serializable {

	private static final long serialVersionUID = 2442918878662552092L;

	/**
	 * Starts as an empty HashMap when built through the no-args constructor.
	 */
	private Map<Long, TermDTO> termDTO = new HashMap<Long, TermDTO>();


    private String decoratedText;


}
