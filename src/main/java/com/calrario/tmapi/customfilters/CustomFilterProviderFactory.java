/*
 * Builds a provider for a client's custom filter definition files from a fixed directory layout
 * under a base path. The factory works out an ordered list of directories, most specific first:
 * the template directory if a template id is given, then the customer directory, then the
 * client-wide directory. It passes that list and the client's jars directory to
 * CustomFilterSimpleProvider, which scans the directories only when files are first requested.
 */
package com.calrario.tmapi.customfilters;

import com.calrario.common.XTMLogger;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedList;

public class CustomFilterProviderFactory {

	private static XTMLogger logger = new XTMLogger(CustomFilterProviderFactory.class);
	
	public static final String CUSTOM_FILTER_DIRECTORY_NAME = "customfilters";
	
	/**
	 * Each addFirst puts the new directory in front, so the last one added comes first. Example:
	 * base "/b", client "test", directory name "customfilters", customer 666, template "t1" gives
	 * [/b/test/customfilters/templates/t1, /b/test/customfilters/customers/666,
	 * /b/test/customfilters].
	 */
	public static CustomFilterSimpleProvider prepareCustomFilterProvider(String clientBaseDirPath, String customFilterDirectoryName, String client,
			Long customerId, String filterTemplateId) {
		CustomFilterSimpleProvider customFilterProvider = null;
		
		if (clientBaseDirPath != null && client != null && customerId != null) {
			LinkedList<String> paths = new LinkedList<>();
			// read custom filter file for all customer
			Path clientFullDirectoryPath = Paths.get(clientBaseDirPath).resolve(client).resolve(customFilterDirectoryName);
			paths.addFirst(clientFullDirectoryPath.toString());
			// read custom filter file for customer
			Path customerFullDirectoryPath = clientFullDirectoryPath.resolve("customers").resolve(customerId.toString());
			paths.addFirst(customerFullDirectoryPath.toString());
			// read custom filter file for template
			if (filterTemplateId != null) {
				Path templateFullDirectoryPath = clientFullDirectoryPath.resolve("templates").resolve(filterTemplateId);
				paths.addFirst(templateFullDirectoryPath.toString());
			}
			
			// The jars directory sits beside the filter directory, not inside it: base "/b" and
			// client "test" give "/b/test/jars".
			String pathToJars = clientBaseDirPath + File.separator + client + File.separator + "jars";
			customFilterProvider = new CustomFilterSimpleProvider(pathToJars, paths);
		} else {
			// In this branch the method returns null, so callers must check the result before use.
			logger.error("one of the param is null. Custom Filters won't be prepared" + clientBaseDirPath + ";" + client + ";" + customerId);
		}
		return customFilterProvider;
	}
}
