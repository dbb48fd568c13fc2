/*
 * Resolves NLP service locations and options from the registry context. These cover temporary
 * directories for alignment and conversion, BabelNet configuration and resource directories, two
 * properties files inside the configuration directory, a flag for creating new dictionaries, and a
 * thread allocation string. Both properties-file getters build on getBabelnetPropertiesDirectory,
 * so they follow that key.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

import java.io.File;

public class NlpServicePublicContextHelper extends AContextHelper implements
		PublicContextHelperConstants {
	private static final long serialVersionUID = 3727440057463525486L;
	private static XTMLogger logger = new XTMLogger(
			NlpServicePublicContextHelper.class
			);

	public NlpServicePublicContextHelper(IRegistryContext context) {
		super(context);
	}

	/**
	 * A missing key is logged with its stack trace and turned into a null return. Callers must
	 * check for null rather than catch NotFoundException; the same holds for the conversion
	 * directory below.
	 */
	public File getAlignTempDirectory() {
		File tempDirectory = null;
		try {
			String tempDirectoryPath = 
					context.getString("align-temp-directory-path");
			tempDirectory = new File(tempDirectoryPath);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return tempDirectory;
	}

	public File getConvertTempDirectory() {
		File tempDirectory = null;
		try {
			String tempDirectoryPath = 
					context.getString("convert-temp-directory-path");
			tempDirectory = new File(tempDirectoryPath);
		} catch (NotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return tempDirectory;
	}

	public File getBabelnetPropertiesDirectory() {
		File propertiesDirectory = null;
		String propertiesDirectoryPath = 
				context.getStringSilently(
						"babelnet-conf-directory-path", null
						);
		if (propertiesDirectoryPath != null) {
			propertiesDirectory = new File(propertiesDirectoryPath);
		}
		return propertiesDirectory;
	}

	public File getBabelnetResourcesDirectory() {
		File propertiesDirectory = null;
		String propertiesDirectoryPath = 
				context.getStringSilently(
						"babelnet-resources-directory-path", null
						);
		if (propertiesDirectoryPath != null) {
			propertiesDirectory = new File(propertiesDirectoryPath);
		}
		return propertiesDirectory;
	}

	/**
	 * Joins the fixed file name babelnet.properties onto the configured properties directory. The
	 * same directory also supplies jlt.properties below.
	 */
	public File getBabelnetPropertiesFile() {
		final File propertiesFile = 
				new File(getBabelnetPropertiesDirectory(), "babelnet.properties");
		return propertiesFile;
	}

	public File getBabelnetJltPropertiesFile() {
		final File propertiesFile = 
				new File(getBabelnetPropertiesDirectory(), "jlt.properties");
		return propertiesFile;
	}

	/**
	 * Creating new dictionaries during alignment stays off unless the registry enables it.
	 */
	public boolean canCreateNewDicts() {
		boolean canCreateNewDicts = 
				context.getBooleanSilently(
						"align-allow-to-create-new-dictionaries", false
						);
		return canCreateNewDicts;
	}

	/**
	 * Returned as raw text, falling back to UNKNOWN:1 when unset; parsing is left to the caller.
	 */
	public String getNumberOfThreadsPerThreadNames() {
		String numberOfThreadsPerThreadNames = null;
		numberOfThreadsPerThreadNames =
				context.getStringSilently(
						"nlp-number-of-threads", "UNKNOWN:1"
						);
		return numberOfThreadsPerThreadNames;
	}
}
