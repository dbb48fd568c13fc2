/*
 * A filter template offered for a project: the id and name of its filter template entry.
 */
package com.calrario.xtmcommon.filtertemplate;

import com.calrario.common.filtertemplates.FilterTemplateEntry;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class FilterTemplateTO {

	private final String id;

	private final String name;

	public FilterTemplateTO(FilterTemplateEntry entry) {
		this.id = entry.getId();
		this.name = entry.getName();
	}
}
