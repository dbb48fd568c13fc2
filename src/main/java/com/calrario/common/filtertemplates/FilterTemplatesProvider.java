/*
 * Loads one client's filter-templates XML file and answers lookups over its entries. The first two
 * constructors end in prepare, which builds the path base/client/file and parses the file only if
 * it exists; the third constructor takes an already parsed FilterTemplatesConf. Every finder reads
 * the shared filterTemplatesConf field. When that field is null they return an empty list or null
 * instead of failing. Any exception raised while querying is logged and swallowed, so callers
 * never see a query failure. The client field only shapes the file path and the log messages.
 */
package com.calrario.common.filtertemplates;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.bind.JAXBException;

/**
 * Provider for Filter templates, which exist in a XML file. Its entries can be easily returned by the {@code FilterTemplateEntry} object.
 * 
 */
public class FilterTemplatesProvider {

	private static final XTMLogger logger = new XTMLogger(FilterTemplatesProvider.class);

	/**
	 * Becomes a directory segment in prepare, so it must be assigned before prepare runs;
	 * otherwise it only appears in error logs.
	 */
	private String client;
	/**
	 * Stays null when no file exists for the client, and every finder checks for that.
	 */
	private FilterTemplatesConf filterTemplatesConf;

	/**
	 * Creates instance of the provider. It tries to read a filter templates file and extract all records from there. <br>
	 * The path of the config file is obtained by composing values "filter-templates-base-dir" and "filter-templates-file-name", which must
	 * be defined at the common context.
	 * @param client
	 *            client for which templates should be loaded.
	 * @throws FilterTemplatesException
	 *             when problem occurred during reading of the common context.
	 */
	public FilterTemplatesProvider(String client) throws FilterTemplatesException {
		this.client = client;
		try {
			CommonContextHelper contexthelper = BaseXTMRegistryHelpers.getCommonContextHelper();
			String filterTemplatesBaseDirPath = contexthelper.getFilterTemplatesBaseDir();
			String filterTemplatesFileName = contexthelper.getFilterTemplatesFileName();
			// prepare reads the client field, which is why the assignment above comes first.
			prepare(filterTemplatesBaseDirPath, filterTemplatesFileName);
		}
		catch (ProcessorException e) {
			// Only a ProcessorException from the context lookup is wrapped here; a
			// FilterTemplatesException thrown by prepare passes through unchanged.
			throw new FilterTemplatesException("Could not read obtain common context.", e);
		}
	}

	/**
	 * Similar to {@code FilterTemplatesProvider(String client)}, but provide the two values filterTemplatesBaseDirPath and
	 * filterTemplatesFileName manually, rather than obtain them from the common context.
	 * @see FilterTemplatesProvider#FilterTemplatesProvider(String)
	 * @param client
	 * @param filterTemplatesBaseDirPath
	 * @param filterTemplatesFileName
	 * @throws FilterTemplatesException
	 */
	public FilterTemplatesProvider(String client, String filterTemplatesBaseDirPath, String filterTemplatesFileName) throws FilterTemplatesException {
		this.client = client;
		// As in the context-based constructor, client is set first because prepare puts it into
		// the path.
		prepare(filterTemplatesBaseDirPath, filterTemplatesFileName);
	}

	/**
	 * Similar to the other constructors, but creates instance of filter templates provider directly from the preloaded instance of FilterTemplatesConf
	 * @param filterTemplatesConf
	 */
	public FilterTemplatesProvider(FilterTemplatesConf filterTemplatesConf) {
		this.filterTemplatesConf = filterTemplatesConf;
		// No path is built from this placeholder; it only shows up in log messages from the
		// finders.
		this.client = "CLIENT_NOT_SET";
	}

	/**
	 * Method tries to read the Filter templates configuration file from the properly formed path.
	 * @param filterTemplatesBaseDirPath
	 * @param filterTemplatesFileName
	 * @throws FilterTemplatesException
	 */
	private void prepare(String filterTemplatesBaseDirPath, String filterTemplatesFileName) throws FilterTemplatesException {
		File filterTemplatesFileForClient = null;
		try {
			// These null checks run before concatenation because string concatenation would
			// otherwise turn a null into the literal path segment "null".
			if (filterTemplatesBaseDirPath == null) {
				throw new FilterTemplatesException("Could not find filter-templates-base-dir entry in common context");
			}
			if (filterTemplatesFileName == null) {
				throw new FilterTemplatesException("Could not find filter-templates-file-name entry in common context");
			}
			// For example, base "/conf", client "Acme" and file "filter-templates.xml" give
			// "/conf/Acme/filter-templates.xml" with a "/" separator.
			filterTemplatesFileForClient = new File(filterTemplatesBaseDirPath + File.separator + client + File.separator + filterTemplatesFileName);
			// A missing file is not an error: filterTemplatesConf stays null, so all finders later
			// return empty results or null.
			if (filterTemplatesFileForClient.exists()) {
				filterTemplatesConf = FilterTemplatesConf.readFromFile(filterTemplatesFileForClient);
			}
		}
		catch (FileNotFoundException e) {
			// The file reference is always assigned here, because only readFromFile, which runs
			// after the assignment, can throw these exceptions.
			throw new FilterTemplatesException("Configuration file: " + filterTemplatesFileForClient.getAbsolutePath() + " not found.", e);
		}
		catch (JAXBException e) {
			throw new FilterTemplatesException("JAXB could not process file " + filterTemplatesFileForClient.getAbsolutePath(), e);
		}
	}

	/**
	 * Finds entries for a given list of customerIds.
	 * @param customerIds
	 * @param allowGlobal
	 *            if true then the result list will contain also global entries
	 * @return a list of {@code FilterTemplateEntry} found in {@code filterTemplatesFile} related with {@code client}
	 */
	public List<FilterTemplateEntry> findEntriesForCustomer(List<String> customerIds, boolean allowGlobal) {
		List<FilterTemplateEntry> result = Lists.newArrayList();
		if (filterTemplatesConf != null) {
			try {
				// Keeps only entries whose customer ID is non-null and listed in customerIds, in
				// file order. A null customerIds makes contains throw, and the catch below then
				// returns the initial empty list.
				result = filterTemplatesConf.getTemplateEntries().stream()
						// get entries related with the given customers
						.filter(template -> (template.getCustomerId() != null) && customerIds.contains(template.getCustomerId()))
						.collect(Collectors.toList());
				// Global entries are appended after the customer entries, so customer-specific
				// entries always come first in the result.
				if (allowGlobal) {
					List<FilterTemplateEntry> globalEntries = findGlobalEntries();
					result.addAll(globalEntries);
				}
			}
			catch (Exception e) {
				// After a failure the method still returns whatever result held, which is the
				// empty list if the stream failed.
				logger.error(ExceptionUtil.getStackTrace("Error while searching for Filter Templates for client=" + client + " and customers=" + customerIds,
						e));
			}
		}
		return result;
	}

	/**
	 * Method returns only global entries.
	 * @return
	 */
	public List<FilterTemplateEntry> findGlobalEntries() {
		List<FilterTemplateEntry> result = Lists.newArrayList();
		if (filterTemplatesConf != null) {
			try {
				// Global entries are returned in file order.
				result = filterTemplatesConf.getTemplateEntries().stream().filter(FilterTemplateEntry::isGlobal).collect(Collectors.toList());
			}
			catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace("Error while searching for global Filter Templates for client=" + client, e));
			}
		}
		return result;
	}

	/**
	 * Method return entry with given id, or null if such an entry could not be found.
	 * @param filterTemplateId
	 * @return
	 */
	public FilterTemplateEntry findEntryById(String filterTemplateId) {
		FilterTemplateEntry result = null;
		// A null id returns null without scanning the entries.
		if (filterTemplatesConf != null && filterTemplateId != null) {
			try {
				// If several entries share an id, the first one in file order wins.
				result = filterTemplatesConf.getTemplateEntries().stream().filter(template -> (filterTemplateId.equals(template.getId()))).findFirst()
						.orElse(null);
			}
			catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace("Error while searching for Filter Templates by id. client=" + client + ", id=" + filterTemplateId,
						e));
			}
		}
		return result;
	}

	/**
	 * Method returns all entries present in a file.
	 * @return
	 */
	public List<FilterTemplateEntry> findAllEntries() {
		List<FilterTemplateEntry> analysisTemplates = null;
		if (filterTemplatesConf != null) {
			try {
				analysisTemplates = filterTemplatesConf.getTemplateEntries();
			}
			catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace("Error while searching for all Filter Templates by client=" + client, e));
			}
		}
		// A null list from the configuration, or a failed read, becomes a new empty list, so this
		// method never returns null.
		return (analysisTemplates != null) ? analysisTemplates : Lists.newArrayList();
	}
}
