/*
 * Serializable options for an InDesign preview request, carrying an optional page number and
 * trans-unit id as nullable Integers with Lombok accessors.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class InDesignPreviewOptionsTO implements Serializable {
	private static final long serialVersionUID = 145136753109418347L;

	private Integer pageNumber;
	private Integer transUnitId;

	/**
	 * Create options for a given page number.
	 */
	public static InDesignPreviewOptionsTO createForPageNumber(int pageNumber) {
		// transUnitId stays null, and the int argument is autoboxed into the Integer field.
		InDesignPreviewOptionsTO optionsTO = new InDesignPreviewOptionsTO();
		optionsTO.setPageNumber(pageNumber);
		return optionsTO;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("InDesignPreviewOptionsTO{");
		sb.append("pageNumber=").append(pageNumber);
		sb.append(", transUnitId=").append(transUnitId);
		sb.append('}');
		return sb.toString();
	}

}
