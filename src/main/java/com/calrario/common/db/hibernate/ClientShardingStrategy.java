package com.calrario.common.db.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.lucene.document.Document;
import org.apache.lucene.search.Similarity;
import org.hibernate.search.SearchException;
import org.hibernate.search.filter.FullTextFilterImplementor;
import org.hibernate.search.spi.WritableBuildContext;
import org.hibernate.search.store.DirectoryProvider;
import org.hibernate.search.store.DirectoryProviderFactory;
import org.hibernate.search.store.FSDirectoryProvider;
import org.hibernate.search.store.IndexShardingStrategy;
import org.hibernate.search.util.ClassLoaderHelper;
import org.hibernate.util.StringHelper;

public class ClientShardingStrategy implements IndexShardingStrategy {

	private static XTMLogger logger = new XTMLogger(ClientShardingStrategy.class);

	private DirectoryProvider<?>[] providers;

	private Map<String, DirectoryProvider<?>> providersMap = new HashMap<String, DirectoryProvider<?>>();

	private Properties properties;

	// needed in order to create providers for each client dynamically.
	private WritableBuildContext context;
	private Similarity similarity;

	public ClientShardingStrategy() {
		// noop
	}

	/**
	 * Routes an added document to the shard of the client taken from its id; the first addition
	 * for a client creates that client's provider.
	 */
	public DirectoryProvider<?> getDirectoryProviderForAddition(Class<?> entity, Serializable id, String idInString, Document document) {
		String client = ClientShardingStrategyUtils.obtainClient(idInString);
		return getProviderForClient(entity, client);
	}

	public DirectoryProvider<?>[] getDirectoryProvidersForAllShards() {
		synchronized (this) {
			List<DirectoryProvider<?>> all = new ArrayList<DirectoryProvider<?>>(Arrays.asList(providers));
			all.addAll(providersMap.values());
			return all.toArray(new DirectoryProvider<?>[all.size()]);
		}
	}

	/**
	 * A null id means every shard is hit, since without an id no client can be derived; otherwise
	 * only the client's own shard is returned.
	 */
	public DirectoryProvider<?>[] getDirectoryProvidersForDeletion(Class<?> entity, Serializable id, String idInString) {
		DirectoryProvider<?>[] providersArray = getDirectoryProvidersForAllShards();
		if (idInString != null) {
			String client = ClientShardingStrategyUtils.obtainClient(idInString);
			providersArray = new DirectoryProvider[] { getProviderForClient(entity, client) };
		}
		return providersArray;
	}

	public DirectoryProvider<?>[] getDirectoryProvidersForQuery(FullTextFilterImplementor[] fullTextFilters) {

		String client = null;
		String entityName = null;

		// If several filters start with "clientFilter", the last one wins; with none, client and
		// entityName stay null.
		for (FullTextFilterImplementor filter : fullTextFilters) {
			if (filter.getName().startsWith("clientFilter")) {
				client = (String) filter.getParameter("client");
				entityName = (String) filter.getParameter("entityName");
			}
		}

		if (entityName == null) {
			return getDirectoryProvidersForAllShards();
		}

		// resolve the entity class named by the client filter
		Class<?> entity = null;
		// A class that cannot be loaded is logged and reported as a search failure.
		try {
			entity = Thread.currentThread().getContextClassLoader().loadClass(entityName);
		} catch (ClassNotFoundException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new SearchException("Unable to load entity class: " + entityName, e);
		}

		return new DirectoryProvider[] { getProviderForClient(entity, client) };
	}

	/**
	 * Keeps the statically configured providers; providers[0] is later read for similarity, so
	 * this array must not be empty.
	 */
	public void initialize(Properties properties, DirectoryProvider<?>[] providers) {

		this.providers = providers;
		this.properties = properties;

		// no need for createing providers here, they will be created dynamically
		// when needed in getProviderForClient(...) method.
	}

	public void setWritableBuildContext(WritableBuildContext context) {
		this.context = context;
	}

	/**
	 * Synchronized because providersMap is a plain HashMap filled lazily from addition, deletion
	 * and query paths. The map is keyed by client and entity, so each entity of a client gets
	 * its own index path.
	 */
	private synchronized DirectoryProvider<?> getProviderForClient(Class<?> entity, String client) {
		String key = client + "/" + entity.getName();
		DirectoryProvider<?> provider = providersMap.get(key);
		if (provider == null) {
			provider = createDirectoryProvider(client, properties, entity, context);
			providersMap.put(key, provider);
		}
		return provider;
	}

	/*
	 * Creates and registers a directory provider for the given client and entity.
	 */
	@SuppressWarnings("unchecked")
	private DirectoryProvider<?> createDirectoryProvider(String directoryProviderName, Properties indexProps, Class<?> entity,
			WritableBuildContext context) {
		try {
			// Builds the index name as client, then "lucene", then the entity's canonical name,
			// e.g. "acme/lucene/com.x.Foo" on Unix.
			directoryProviderName += File.separator + "lucene" + File.separator + entity.getCanonicalName();
			// retrieve the directory provider, empty means the file system provider
			String className = indexProps.getProperty("directory_provider", "");
			DirectoryProvider<?> directoryProvider;
			if (StringHelper.isEmpty(className)) {
				directoryProvider = new FSDirectoryProvider();
			} else {
				directoryProvider = (DirectoryProvider<?>) ClassLoaderHelper.instanceFromName(DirectoryProvider.class, className, DirectoryProviderFactory.class,
						"directory provider");
			}

			// initialize the direcotry provider
			directoryProvider.initialize(directoryProviderName, indexProps, context);
			// Read from the same properties under the per-client name, after initialize, matching
			// the order the factory itself uses.
			boolean exclusiveIndexUsage = DirectoryProviderFactory.isExclusiveIndexUsageEnabled(directoryProviderName, indexProps);

			DirectoryProviderFactory.configureOptimizerStrategy(context, indexProps, directoryProvider);
			DirectoryProviderFactory.configureIndexingParameters(context, indexProps, directoryProvider);

			// Registers the new provider with the build context so the entity's writes reach it.
			context.addClassToDirectoryProvider(entity, directoryProvider, exclusiveIndexUsage);

			// needed for obtaining similarity statistics.
			similarity = this.context.getSimilarity(this.providers[0]);
			this.context.setSimilarity(directoryProvider, similarity);

			return directoryProvider;
		} catch (Exception e) {
			// Any failure, including a null entity, is wrapped with the composed provider name.
			throw new SearchException("Unable to initialize directory provider: " + directoryProviderName, e);
		}
	}

}
