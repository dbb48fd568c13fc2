/*
 * Resolves where the database upgrade application reads its setup from and loads it into registry
 * contexts. Command-line arguments come first, with a resources folder under the working directory
 * as the fallback. The directory URL from readUpgradesConfigurationDir feeds
 * convertToRegistryContext, which opens the upgrade configuration file inside it.
 * getRegistryContextWithGeneralReplacements, also used by the data provider, first loads the
 * general replacement file from the same directory and applies its values while parsing. Failures
 * are logged and surface as UpgradeInitializationException.
 */
package com.calrario.common.dbUpgrade.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.XmlContext;
import com.calrario.common.dbUpgrade.exceptions.UpgradeInitializationException;
import com.calrario.common.file.FileException;
import com.calrario.common.file.FileUtils;
import com.calrario.common.file.URLUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.servlet.CommonRegistry;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

/**
 * 
 * This class is responsible for loading necessary information for dbUpgrade main application.
 * 
 */
public class UpgradeMainAppHelper {

    private static XTMLogger logger = new XTMLogger(UpgradeMainAppHelper.class);
	
	public static final String DEFAULT_UPGRADE_XTM_CONF = "upgrade-xtm-conf.xml";
	public static final String DEFAULT_CONFIGURATION_RESOURCE_DIRECTORY = "resources"; 
	/**
	 * Relative to the working directory, for example resources/upgrade-xtm-conf.xml where the
	 * separator is a slash.
	 */
	public static final String DEFAULT_CONFIGURATION_FILE_NAME = DEFAULT_CONFIGURATION_RESOURCE_DIRECTORY + File.separator + DEFAULT_UPGRADE_XTM_CONF; 
	/**
	 * Read from the configuration directory to build the replacement map that is applied to every
	 * upgrade configuration context.
	 */
	private static final String DEFAULT_GENERAL_UPGRADE_CONF = "general-upgrade-conf.xml"; 	
	
	/**
	 * Uses args[0] as the configuration file only when exactly two arguments are given and that
	 * file exists; otherwise it tries resources/upgrade-xtm-conf.xml under user.dir. Each failed
	 * attempt records a message; a message still set when no file was found is logged and thrown.
	 */
	protected static File readConfigurationFile(String[] args) throws UpgradeInitializationException {
		File configurationFile = null;
		String errorMessage = null;
		if (args != null && args.length == 2) {
			File argFile = new File(args[0]);
			if (argFile.exists()) {
				configurationFile = argFile;
			} else {
				errorMessage = "The argument: " + args[0] + "doesn't point into real file";
			}
		}
		if (configurationFile == null) {
			// Cannot start with argument file try to read the default file
			String defaultFilePath = System.getProperty("user.dir") + File.separator + DEFAULT_CONFIGURATION_FILE_NAME;
			File defaultFile = new File(defaultFilePath);
			if (defaultFile.exists()) {
				configurationFile = defaultFile;
				errorMessage = null;
			} else {
				errorMessage = "The default Configuration file is not available (" + defaultFilePath + ")";
			}
		}
		if (errorMessage != null) {
			logger.error(errorMessage);
			throw new UpgradeInitializationException(errorMessage);
		}
		return configurationFile;
	}
	
	/**
	 * Returns configuration directory from passed arguments or default configuration directory 
	 * @throws UpgradeInitializationException
	 */
	protected static URL readUpgradesConfigurationDir(String[] args) throws UpgradeInitializationException {
		URL url = null;
		// Any non-empty args make args[0] the local directory path; a malformed path throws at
		// once instead of falling back to the default.
		if(args != null && args.length >= 1) {			
			try {
				url = URLUtils.getURLFromLocalPath(args[0]);
			} catch (MalformedURLException e) {
				logger.error("Given url is not valid: " + args[0], e);
				throw new UpgradeInitializationException(e);
			}			
		}
		
		// Not defined on the args - take default values
		if(url == null) {
			// With no arguments, defaults to the resources directory under user.dir; whether it
			// exists is not checked here.
			String defaultDirectory =  System.getProperty("user.dir") + File.separator + DEFAULT_CONFIGURATION_RESOURCE_DIRECTORY; 
			try {
	            url = URLUtils.getURLFromLocalPath(defaultDirectory);
			} catch (MalformedURLException e) {
				logger.error("Given url is not valid: " + defaultDirectory, e);
				throw new UpgradeInitializationException(e);
			}						
		}
		return url;
	}
	
	/**
	 * Expects the URL to map to a local directory and reads upgrade-xtm-conf.xml inside it. Parse
	 * failures keep their cause, while a URISyntaxException is replaced by a message-only
	 * exception.
	 */
	protected static IRegistryContext convertToRegistryContext(URL upgradesConfigurationDir) throws UpgradeInitializationException {
		IRegistryContext context = null;
		try {
			File upgradesDirFile = URLUtils.getFileFromURL(upgradesConfigurationDir);
			File upgradesConfFile = new File(upgradesDirFile, DEFAULT_UPGRADE_XTM_CONF);
			context = getRegistryContextWithGeneralReplacements(upgradesConfFile.getAbsolutePath(), upgradesConfigurationDir);
		} catch (ProcessorException e) {
			String errorMessage = "Configuration file is corrupted";
			logger.error(errorMessage, e);
			throw new UpgradeInitializationException(errorMessage, e);
		} catch (URISyntaxException e) {
			throw new UpgradeInitializationException("Upgrade configuration files are corrupted");
		}
		return context;
	}		
	
	/**
	 * Gets a registry context loaded with general replacements 
	 * @param path - path to configuration file
	 * @param configurationDir - configuration directory
	 * @return registry context containing general replacements 
	 * @throws URISyntaxException 
	 * @throws ProcessorException 
	 */
	public static IRegistryContext getRegistryContextWithGeneralReplacements(String path, URL configurationDir) throws URISyntaxException, ProcessorException {
        // The replacement file is always taken from configurationDir, whatever directory path
        // points into.
        File upgradesDirFile = URLUtils.getFileFromURL(configurationDir);
        File generalUpgradeConfFile = new File(upgradesDirFile, DEFAULT_GENERAL_UPGRADE_CONF);
        IRegistryContext replacementContext = CommonRegistry.prepareReplacementContext(generalUpgradeConfFile.getAbsolutePath());
        Map<String, String> replacements = CommonRegistry.getReplacements(replacementContext);
	    // Passes upgrade-conf and the replacement map to XmlContext, then calls process() before
	    // returning, so callers always receive a processed context or a ProcessorException.
	    IRegistryContext context = new XmlContext(path, "upgrade-conf", replacements);
	    context.process();
	    return context;
	}
	
	protected static IRegistryContext readRegistryFromArgs(String[] args)  throws UpgradeInitializationException {
		IRegistryContext context = null;

		return context;
	}
	
	protected static URL readUpgradesConfigurationDirFromArgs(String[] args) throws UpgradeInitializationException {
		URL url = null;

		return url;
	}
	
	/**
	 * Returns the whole cluster configuration file as one string; read errors propagate as
	 * FileException.
	 */
	protected static String readClusterConfiguration(File clusterConfigurationFile) throws FileException {
		String clusterConfigFile = FileUtils.readStringFromFile(clusterConfigurationFile);
		return clusterConfigFile;
	}
}
