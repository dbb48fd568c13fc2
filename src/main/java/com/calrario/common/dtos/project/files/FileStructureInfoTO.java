/*
 * Immutable transfer object holding a list of top-level file structure entries. Lombok generates
 * the getters, a private all-args constructor and the builder, and Jackson deserializes through
 * that builder.
 */
package com.calrario.common.dtos.project.files;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = FileStructureInfoTO.FileStructureInfoTOBuilder.class)
public class FileStructureInfoTO implements Serializable {
	private static final long serialVersionUID = 1L;

	List<FileStructureEntry> fileStructure;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Exact class comparison means an instance of a subclass is never equal to this one.
		if (o != null && getClass() == o.getClass()) {
			FileStructureInfoTO that = (FileStructureInfoTO) o;
			return Objects.equals(fileStructure, that.fileStructure);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(fileStructure);
	}

	/**
	 * An empty prefix lets Jackson match builder methods named exactly like the property, such as
	 * fileStructure.
	 */
	@JsonPOJOBuilder(withPrefix = "")
	public static final class FileStructureInfoTOBuilder {
	}

}
