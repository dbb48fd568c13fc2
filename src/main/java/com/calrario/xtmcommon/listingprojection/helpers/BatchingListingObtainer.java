/*
 * Runs one query for a list of IDs bound to a named list parameter, optionally splitting the IDs
 * into fixed-size chunks and concatenating the rows from each run. Whether chunking is on, and the
 * chunk size, are read from the common context once in the constructor. If that lookup fails, the
 * defaults stay: chunking off, size 10,000.
 */
package com.calrario.xtmcommon.listingprojection.helpers;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.hibernate.XTMHibernateQuery;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.util.List;

public class BatchingListingObtainer {
	
	private static XTMLogger logger = new XTMLogger(BatchingListingObtainer.class);
	
	private Boolean batchingActive = false;
	private Integer batchSize = 10_000;
	
	public BatchingListingObtainer() {
		prepareConfiguration();
	}
	
	public List<Object[]> obtainBatching(XTMHibernateQuery query, List<Object> projectionIds, String parameterName) {
		List<Object[]> rows = Lists.newArrayList();
		
		// A single run happens when batching is off, the list is empty, or it is shorter than
		// batchSize. Example: with batchSize 10,000, 25,000 IDs run as chunks of 10,000, 10,000
		// and 5,000.
		if (!batchingActive || ArrayUtils.isEmpty(projectionIds) || (batchingActive && projectionIds.size() < batchSize)) {
			setProjectionIds(projectionIds, parameterName, query);
			rows.addAll(query.list());
		} else {
			logger.info("Batching obtain listing " + batchSize);
			List<List<Object>> partition = Lists.partition(projectionIds, batchSize);
			// The same query object is reused; each chunk rebinds the parameter before list is
			// called.
			partition.stream().forEach(part -> {
				setProjectionIds(part, parameterName, query);
				List<Object[]> partResult = query.list();
				rows.addAll(partResult);
			});
		}
		
		return rows;
	}
	
	/**
	 * Binds only a non-empty list; otherwise the parameter is left as it was.
	 */
	private void setProjectionIds(List<Object> projectionIds, String parameterName, XTMHibernateQuery query) {
		if (ArrayUtils.isNotEmpty(projectionIds)) {
			query.setParameterList(parameterName, projectionIds);
		}
	}
	
	private void prepareConfiguration() {
		try {
			CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
			batchingActive = commonContextHelper.isListingBatchActive();
			batchSize = commonContextHelper.getListingBatchSize();
		} catch (ProcessorException e) {
			logger.warn("Can't check if batching active. Using default value.", e);
		}
	}

}
