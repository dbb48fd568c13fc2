/*
 * A tag set on a project: the tag's id and the ids of its chosen values. Two project tags are
 * equal when their ids are equal and they hold the same values the same number of times, in any
 * order.
 */
package com.calrario.xtmcommon.tags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;

public class ProjectTag implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private List<Long> values = new ArrayList<>();

	public ProjectTag() {
	}

	public ProjectTag(Long id) {
		this.id = id;
	}

	public ProjectTag(Long id, List<Long> values) {
		this.id = id;
		this.values = values;
	}

	public Long getId() {
		return id;
	}

	public List<Long> getValues() {
		return values;
	}

	public void addValue(Long value) {
		values.add(value);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ProjectTag)) {
			return false;
		}
		ProjectTag other = (ProjectTag) obj;
		return Objects.equals(id, other.id) && (values == null ? other.values == null
				: other.values != null && CollectionUtils.isEqualCollection(values, other.values));
	}

	@Override
	public int hashCode() {
		int valuesHash = 0;
		if (values != null) {
			for (Long value : values) {
				valuesHash += Objects.hashCode(value);
			}
		}
		return 31 * Objects.hashCode(id) + valuesHash;
	}

	@Override
	public String toString() {
		return "ProjectTag [id=" + id + ", values=" + values + "]";
	}
}
