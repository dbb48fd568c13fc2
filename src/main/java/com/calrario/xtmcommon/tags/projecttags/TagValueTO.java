/*
 * One possible value of a project tag: its id, the value text, whether it is active, and the
 * customers it applies to (none means all).
 */
package com.calrario.xtmcommon.tags.projecttags;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TagValueTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String value;

	private boolean active;

	private List<Long> customerIds;
}
