/*
 * Picks the Lucene shard for an entity by its client, and splits the clients listed in the
 * registry further by customer. initialize loads that client list once into a static field that
 * every instance shares, so it has to run before isPartitionClient is asked. The base class then
 * calls isPartitionClient both when indexing and when resolving the shards for a query.
 */
package com.calrario.common.db.hibernate;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.List;
import java.util.Properties;

import org.hibernate.search.spi.BuildContext;

/**
 * The algorithm used for choosing the shard (partition) for stored entity is based on client for which entity is stored
 * in database.
 * <p>
 * According to that algorithm all entities stored for certain client are stored in one partition.
 * </p>
 * <p>
 * The only exception for above rule may be entity stored for clients defined in registry as "partitionClient" collection
 * (there might be one or many clients defined this way). In this case entity is stored in partition representing
 * entity customer (and not entity client id as in the description above).
 * </p>
 */
public class ClientShardingProvider extends XtmShardProvider {

    private static final XTMLogger logger = new XTMLogger(ClientShardingProvider.class);

    /**
     * Static, so only the first instance to initialize reads the registry; every later instance
     * reuses the same list.
     */
    private static List<String> partitionClient = null;

    @Override
    public void initialize(Properties properties, BuildContext buildContext) {
        super.initialize(properties, buildContext);
        try {
            if (partitionClient == null) {
                // If the registry call on the next line throws, this empty list stays in place, so
                // isPartitionClient then answers false for every client.
                partitionClient = Lists.newArrayList();
                partitionClient = BaseXTMRegistryHelpers.getCommonContextHelper().getLucenePartitionClients();
            }
        } catch (Exception e) {
            // A registry failure is only logged, so initialization still completes and indexing
            // goes on without partition clients.
            logger.error("Can't get lucene partition clients.");
        }
    }

    @Override
    public boolean isPartitionClient(String client) {
        boolean result = false;
        if (partitionClient.contains(client)) {
            result = true;
        }
        return result;
    }
}
