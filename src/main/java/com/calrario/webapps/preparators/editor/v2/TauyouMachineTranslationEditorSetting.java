/*
 * The Tauyou machine translation settings of the editor: the user with password, the service URL,
 * the domain and the language pair that TauyouMachineTranslationConnector reads.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.webappcommon.machinetranslation.TauyouMachineTranslationSetting;

import java.io.Serializable;

public class TauyouMachineTranslationEditorSetting implements TauyouMachineTranslationSetting, Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String user;
	/**
	 * This field is not transient, so it is written out with the other fields when the object is
	 * serialized.
	 */
	private String password;
	private String url;
	private String domain;
	/**
	 * Source and target use the LocaleIANACodes.LANGUAGE_CODE type, not free strings, and start as
	 * null until they are set.
	 */
	private LocaleIANACodes.LANGUAGE_CODE source;
	private LocaleIANACodes.LANGUAGE_CODE target;

	@Override
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	@Override
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getSource() {
		return source;
	}

	public void setSource(LocaleIANACodes.LANGUAGE_CODE source) {
		this.source = source;
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getTarget() {
		return target;
	}

	public void setTarget(LocaleIANACodes.LANGUAGE_CODE target) {
		this.target = target;
	}
}
