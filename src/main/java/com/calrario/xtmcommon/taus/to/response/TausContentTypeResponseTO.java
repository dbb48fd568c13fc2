/*
 * A content type TAUS offers: its id and name.
 */
package com.calrario.xtmcommon.taus.to.response;

import lombok.Data;

@Data
public class TausContentTypeResponseTO {

	private Integer id;

	private String name;
}
