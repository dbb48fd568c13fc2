/*
 * Lazily created singleton that caches each client's term Lucene options, keyed by client code.
 * refreshOptions loads a client's options from its client properties helper and stores them. Until
 * a client has been refreshed, the lookups fall back to defaults: restriction on, and
 * TermLuceneOptions.TERM_MAX_LENGTH as the maximum length.
 */
package com.calrario.xtmcommon.term;

import com.google.common.collect.Maps;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;

import java.util.Map;

public class TermLuceneOptionCache {

	/**
	 * A concurrent map lets refreshes and lookups for different clients run from different threads
	 * without extra locking.
	 */
	private Map<String, TermLuceneOptions> cache = Maps.newConcurrentMap();

	private static TermLuceneOptionCache instance = null;

	private TermLuceneOptionCache() {
		super();
	}

	public static synchronized TermLuceneOptionCache getInstance() {
		if (instance == null) {
			instance = new TermLuceneOptionCache();
		}
		return instance;
	}

	public void refreshOptions(String client) {
		final ClientPropertiesHelper clientPropertiesHelper = BaseXTMRegistryHelpers.getClientPropertiesHelper(client);
		final TermLuceneOptions termLuceneOptions = clientPropertiesHelper.getTermLuceneOptions();

		// Replaces any earlier entry for the client, so only the most recent refresh counts.
		cache.put(client, termLuceneOptions);
	}

	public boolean isUseLuceneRestriction(String client) {
		boolean result = true;
		if (cache.containsKey(client)) {
			result = cache.get(client).isLuceneRestriction();
		}
		return result;
	}
	
	public Integer getTermLuceneMaxLength(String client) {
		Integer result = TermLuceneOptions.TERM_MAX_LENGTH;
		if (cache.containsKey(client)) {
			result = cache.get(client).getTermMaxLength();
		}
		return result;
	}

	/**
	 * Refusing to clone keeps getInstance the only way to reach the cache.
	 */
	@Override
    protected Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }
}
