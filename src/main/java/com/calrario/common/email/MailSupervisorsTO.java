/*
 * Collects the supervisor email addresses for a mailing, with the locale and template used to
 * write to them.
 */
package com.calrario.common.email;

import com.calrario.common.locale.LocaleDescriptor;
import com.calrario.common.mailing.TemplateFileTO;
import com.calrario.common.text.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class MailSupervisorsTO {

	/**
	 * Starts empty and is returned by the getter itself, not a copy; addMailSupervisor keeps
	 * duplicates and the setter replaces the whole list.
	 */
	private List<String> supervisorEmails = new ArrayList<String>();
	private LocaleDescriptor languageCodeOfSupervisorEmails;
	private TemplateFileTO templateFileTO;

	public void addMailSupervisor(String email) {
		supervisorEmails.add(email);
	}

	/**
	 * True once at least one address has been added or set.
	 */
	public boolean hasAnySupervisor() {
		boolean thereIsAtLeastOneSupervisor = !ArrayUtils.isEmpty(supervisorEmails);
		return thereIsAtLeastOneSupervisor;
	}

	public List<String> getSupervisorEmails() {
		return supervisorEmails;
	}

	public void setSupervisorEmails(List<String> supervisorEmails) {
		this.supervisorEmails = supervisorEmails;
	}

	public LocaleDescriptor getLanguageCodeOfSupervisorEmails() {
		return languageCodeOfSupervisorEmails;
	}

	public void setLanguageCodeOfSupervisorEmails(LocaleDescriptor languageCodeOfSupervisorEmails) {
		this.languageCodeOfSupervisorEmails = languageCodeOfSupervisorEmails;
	}

	public TemplateFileTO getTemplateFileTO() {
		return templateFileTO;
	}

	public void setTemplateFileTO(TemplateFileTO templateFileTO) {
		this.templateFileTO = templateFileTO;
	}
}
