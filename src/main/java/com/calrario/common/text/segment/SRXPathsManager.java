/*
 * Builds the candidate SRX rule file paths for a client, optionally narrowed by customer,
 * template, language and file extension, and picks the most specific one that exists on disk. Each
 * constructor computes paths under confDir/client/srx and pushes them into one shared list,
 * ordered from most to least specific. getMostSpecificExistingConfiguration then walks that list.
 * No file is read or checked at construction; existence is tested only at lookup time.
 */
package com.calrario.common.text.segment;

import java.io.File;
import java.util.LinkedList;
import java.util.Optional;

public class SRXPathsManager {
	private static final String SRX_DIR = "srx";
	
	private static final String CUSTOMERS_DIR = "customers";
	private static final String TEMPLATES_DIR = "templates";
	
	/**
	 * Lookup order for getMostSpecificExistingConfiguration. It may hold null entries for levels
	 * that were never built, since LinkedList accepts nulls and the lookup skips them.
	 */
	private final LinkedList<File> srxFilesStartingWithTheMostSpecificOne = new LinkedList<>();
	private File clientConfigDefault;
	private File customerConfigDefault;
	private File clientTemplateConfigDefault;
	private File customerTemplateConfigDefault;

	/**
	 * Each ForExtension variant sits one directory deeper than its default file, in a subdirectory
	 * named after the file extension.
	 */
	private File clientConfigForExtension;
	private File customerConfigForExtension;
	private File clientTemplateConfigForExtension;
	private File customerTemplateConfigForExtension;

	public SRXPathsManager(final String confDir, final String client) {
		final StringBuilder basePath = new StringBuilder();
		basePath.append(confDir).append(File.separator).append(client).append(File.separator).append(SRX_DIR)
				.append(File.separator);

		this.clientConfigDefault = new File(basePath.toString() + ".xml");

		// The client-only form registers this single path as the only candidate; no language or
		// extension is involved.
		this.srxFilesStartingWithTheMostSpecificOne.add(this.clientConfigDefault);
	}

	public SRXPathsManager(final String confDir, final String client, final Long customerId, final String templateId,
			final String lang, final String fileExtension) {
		final StringBuilder basePath = new StringBuilder();
		basePath.append(confDir).append(File.separator).append(client).append(File.separator).append(SRX_DIR)
				.append(File.separator);

		// The language code is lower-cased with the default locale, so EN and en resolve to the
		// same file name; a null lang throws NullPointerException here.
		this.clientConfigDefault = new File(basePath.toString(), lang.toLowerCase() + ".xml");
		StringBuilder pathForExtension = new StringBuilder();
		pathForExtension.append(basePath.toString()).append(fileExtension).append(File.separator);
		this.clientConfigForExtension = new File(pathForExtension.toString(), lang.toLowerCase() + ".xml");

		// Customer-level files are built only when a customer ID is given; customer-template files
		// also need a template ID.
		if (customerId != null) {
			final StringBuilder customersPath = new StringBuilder(basePath.toString());
			customersPath.append(CUSTOMERS_DIR).append(File.separator).append(customerId).append(File.separator);

			this.customerConfigDefault = new File(customersPath.toString(), lang.toLowerCase() + ".xml");
			pathForExtension = new StringBuilder();
			pathForExtension.append(customersPath.toString()).append(fileExtension).append(File.separator);
			this.customerConfigForExtension = new File(pathForExtension.toString(), lang.toLowerCase() + ".xml");

			if (templateId != null) {
				// Copying customersPath leaves it unchanged and nests the template path under it.
				// With confDir /conf, client c1, customerId 42, templateId t1, lang EN and
				// extension docx, the result is
				// /conf/c1/srx/customers/42/templates/t1/docx/en.xml.
				final StringBuilder templatesPath = new StringBuilder(customersPath);
				templatesPath.append(TEMPLATES_DIR).append(File.separator).append(templateId).append(File.separator);

				this.customerTemplateConfigDefault = new File(templatesPath.toString(), lang.toLowerCase() + ".xml");
				pathForExtension = new StringBuilder(templatesPath.toString());
				pathForExtension.append(fileExtension).append(File.separator);
				this.customerTemplateConfigForExtension = new File(pathForExtension.toString(),
						lang.toLowerCase() + ".xml");
			}
		}

		// Client-level template files depend only on templateId, so they are built even when
		// customerId is null.
		if (templateId != null) {
			final StringBuilder templatesPath = new StringBuilder(basePath.toString());
			templatesPath.append(TEMPLATES_DIR).append(File.separator).append(templateId).append(File.separator);

			this.clientTemplateConfigDefault = new File(templatesPath.toString(), lang.toLowerCase() + ".xml");
			pathForExtension = new StringBuilder(templatesPath.toString());
			pathForExtension.append(fileExtension).append(File.separator);
			this.clientTemplateConfigForExtension = new File(pathForExtension.toString(), lang.toLowerCase() + ".xml");
		}

		// Each addFirst goes ahead of the previous one, so the final order is: customer template
		// (extension, then default), client template, customer, client. Reordering these calls
		// changes which file wins.
		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.clientConfigDefault);
		
		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.clientConfigForExtension);

		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.customerConfigDefault);
		
		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.customerConfigForExtension);

		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.clientTemplateConfigDefault);
		
		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.clientTemplateConfigForExtension);
		
		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.customerTemplateConfigDefault);

		this.srxFilesStartingWithTheMostSpecificOne.addFirst(this.customerTemplateConfigForExtension);
	}

	/**
	 * Returns the first non-null candidate that exists, or an empty Optional when none does; the
	 * disk is checked again on every call.
	 */
	public Optional<File> getMostSpecificExistingConfiguration() {
		final Optional<File> mostSpecificExistingConfiguration = this.srxFilesStartingWithTheMostSpecificOne.stream()
				.filter(file -> file != null && file.exists()).findFirst();
		return mostSpecificExistingConfiguration;
	}

	/**
	 * Returned whether or not the file exists.
	 */
	public File getClientConfigDefault() {
		return this.clientConfigDefault;
	}
}
