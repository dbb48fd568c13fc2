/*
 * Value of one form element as a user saved it: the element's name or custom field id, its group,
 * the value, and optionally its order and visibility.
 */
package com.calrario.xtmcommon.configuration.to;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormElementTO {

	private String name;

	private Long customFieldId;

	private Long groupId;

	private String value;

	private Integer orderNum;

	private Boolean visible;
}
