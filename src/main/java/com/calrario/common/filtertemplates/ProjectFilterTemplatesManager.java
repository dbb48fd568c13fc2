/*
 * Turns provider entries into FilterTemplateTO objects for a customer project and decides whether
 * a template may be used. Each public call builds a new FilterTemplatesProvider through
 * createFilterTemplatesProvider. That method uses the explicit directory and file name when both
 * are set, and otherwise the common context. obtainTemplate caches the first prepared list, so a
 * later call with a different customerId reuses the first customer's templates. Provider failures
 * are only logged and show up as a null list or false.
 */
package com.calrario.common.filtertemplates;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.filtertemplate.FilterTemplateTO;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Manager that handles Filter Templates for a Customer project.
 * 
 */
public class ProjectFilterTemplatesManager {
	private static XTMLogger logger = new XTMLogger(ProjectFilterTemplatesManager.class);

	/**
	 * Filled once by obtainTemplate from its first customerId and never refreshed afterwards.
	 */
	private List<FilterTemplateTO> allTemplates;
	private String client;
	private String filterTemplatesBaseDirPath;
	private String filterTemplatesFileName;

	public ProjectFilterTemplatesManager(String client) {
		this.client = client;
	}

	public ProjectFilterTemplatesManager(String client, String filterTemplatesBaseDirPath, String filterTemplatesFileName) {
		this(client);
		this.filterTemplatesBaseDirPath = filterTemplatesBaseDirPath;
		this.filterTemplatesFileName = filterTemplatesFileName;
	}

	public List<FilterTemplateTO> prepareFilterTemplates(Long customerId) {
		Set<FilterTemplateTO> filterTemplates = null;
		try {
			FilterTemplatesProvider provider = createFilterTemplatesProvider();

			List<FilterTemplateEntry> filterTemplateEntries;
			if (customerId == null) {
				// return global entries if customer ID is absent
				filterTemplateEntries = provider.findGlobalEntries();
			}
			else {
				// return entries related with the customer or with a global definition
				filterTemplateEntries = provider.findEntriesForCustomer(Lists.newArrayList(customerId.toString()), true);
			}

			// The set is ordered and deduplicated by name. Entries with equal names collapse to
			// the first one added, and customer entries are added before globals. For example,
			// names B, A, B give [A, B], keeping the first B.
			filterTemplates = new TreeSet<>(new Comparator<FilterTemplateTO>() {
				@Override
				public int compare(FilterTemplateTO filter1, FilterTemplateTO filter2) {
					return filter1.getName().compareTo(filter2.getName());
				}
			});
			for (FilterTemplateEntry filterTemplate : filterTemplateEntries) {
				filterTemplates.add(new FilterTemplateTO(filterTemplate));
			}

		}
		catch (FilterTemplatesException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		List<FilterTemplateTO> result;
		// Callers receive null rather than an empty list when no templates were collected.
		if (ArrayUtils.isEmpty(filterTemplates)) {
			result = null;
		}
		else {
			result = Lists.newArrayList(filterTemplates);
		}
		return result;
	}

	public FilterTemplateTO obtainTemplate(String templateId, Long customerId) {
		if (allTemplates == null) {
			// A null result is replaced by an empty list, so the cache counts as filled and
			// preparation is not retried on later calls.
			allTemplates = prepareFilterTemplates(customerId);
			if (allTemplates == null) {
				allTemplates = Lists.newLinkedList();
			}
		}
		FilterTemplateTO template = null;
		// Linear scan that returns the first template with a matching id, or null.
		for (FilterTemplateTO filterTemplateTO : allTemplates) {
			if (filterTemplateTO.getId().equals(templateId)) {
				template = filterTemplateTO;
				break;
			}
		}
		return template;
	}

	/**
	 * Method checks whether Filter Template exists and whether it is available for a customer. If customerId is provided, a filter is checked first
	 * against global entries and then against entries related with the customer. If customerId is null then only global entries are checked.
	 * @param filterTemplateId
	 * @param customerId
	 * @return
	 */
	public boolean isFilterTemplateAllowedForCustomer(String filterTemplateId, Long customerId) {
		boolean result = false;
		try {
			FilterTemplatesProvider provider = createFilterTemplatesProvider();
			FilterTemplateEntry filterTemplate = provider.findEntryById(filterTemplateId);
			if (filterTemplate != null) {
				if (customerId == null) {
					result = filterTemplate.isGlobal();
				}
				else {
					// A template is allowed when it is global or when its customer ID equals the
					// given ID as text, for example 42 matching "42".
					result = filterTemplate.isGlobal() || customerId.toString().equals(filterTemplate.getCustomerId());
				}
			}
		}
		catch (FilterTemplatesException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	private FilterTemplatesProvider createFilterTemplatesProvider() throws FilterTemplatesException {
		FilterTemplatesProvider provider = null;
		// Both values must be non-empty; if only one is set, the provider falls back to the common
		// context.
		if (!TextUtils.isEmpty(filterTemplatesBaseDirPath) && !TextUtils.isEmpty(filterTemplatesFileName)) {
			provider = new FilterTemplatesProvider(client, filterTemplatesBaseDirPath, filterTemplatesFileName);
		}
		else {
			provider = new FilterTemplatesProvider(client);
		}
		return provider;
	}
}
