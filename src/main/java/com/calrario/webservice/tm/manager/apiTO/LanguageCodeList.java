/*
 * Transfer class of the TM manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.webservice.tm.manager.apiTO;

import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class LanguageCodeList implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<LANGUAGE_CODE> languageCodes;

	public List<LANGUAGE_CODE> getLanguageCodes() {
		return languageCodes;
	}

	public void setLanguageCodes(List<LANGUAGE_CODE> languageCodes) {
		this.languageCodes = languageCodes;
	}
}
