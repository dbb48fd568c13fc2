/*
 * Serializable transfer object that groups the InDesign, Photoshop and Acrobat server connection
 * settings with an NLP web service URL. Lombok generates a getter and setter for every field, and
 * any field may be left null.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat.AcrobatServerConnectionTO;
import com.calrario.xtmcommon.tmapi.filegeneration.services.indesign.InDesignServerConnectionTO;
import com.calrario.xtmcommon.tmapi.filegeneration.services.photoshop.PhotoshopServerConnectionTO;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AdobeServersConnectionTO implements Serializable {
	private static final long serialVersionUID = 6440884062029311826L;

	private InDesignServerConnectionTO inDesignServerConnectionTO;
	private PhotoshopServerConnectionTO photoshopServerConnectionTO;
	private AcrobatServerConnectionTO acrobatServerConnectionTO;
	private String nlpWebserviceUrl;

	/**
	 * Nested transfer objects are printed through their own toString. Unset fields print as "null"
	 * because StringBuilder.append accepts null references.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AdobeServersConnectionTO [inDesignServerConnectionTO=");
		builder.append(inDesignServerConnectionTO);
		builder.append(", photoshopServerConnectionTO=");
		builder.append(photoshopServerConnectionTO);
		builder.append(", acrobatServerConnectionTO=");
		builder.append(acrobatServerConnectionTO);
		builder.append(", nlpWebserviceUrl=");
		builder.append(nlpWebserviceUrl);
		builder.append("]");
		return builder.toString();
	}
}
