/*
 * Maps indexed TU and term documents to Lucene shards named after their client, or after the full
 * customer for clients that a subclass marks as partition clients. getShardIdentifier works out
 * the shard at index time and records it in a per-instance set, which getAllShardIdentifiers
 * returns. getShardIdentifiersForQuery reads the client filters to narrow a search to the matching
 * shards. Subclasses supply only isPartitionClient.
 */
package com.calrario.common.db.hibernate;

import com.google.common.collect.Sets;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.lucene.document.Document;
import org.hibernate.search.filter.FullTextFilterImplementor;
import org.hibernate.search.spi.BuildContext;
import org.hibernate.search.store.ShardIdentifierProvider;

public abstract class XtmShardProvider implements ShardIdentifierProvider {

    /**
     * Holds only the shards seen while indexing through this instance, so getAllShardIdentifiers
     * lists just those.
     */
    private Set<String> clients = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    // Names and classes matching names used in XTM
    private static final String CUSTOMER_PARAM = "customers";

    private static final String CLIENT_PARAM = "client";

    private static final String CLIENT_FILTER_NAME = "clientFilter";

    @Override
    public String getShardIdentifier(Class<?> entityType, Serializable id, String idInString, Document document) {
        // Only entity classes under the TU package or the DBTerm-prefixed term classes are
        // accepted; any other type fails indexing.
        if (!(entityType.getName().startsWith("com.calrario.tm.db.tu") 
                || entityType.getName().startsWith("com.calrario.termmanager.hibernate.entities.DBTerm"))) {
            throw new RuntimeException("expected but found " + entityType);
        }
        String customer = document.getField("customer").stringValue();
        // E.g. customer "c1_7" yields shard "c1", or "c1_7" itself when c1 is a partition client.
        String shardClient = ClientShardingStrategyUtils.obtainClientFromTuCustomer(customer);
        if (isPartitionClient(shardClient)) {
            shardClient = customer;
        }
        clients.add(shardClient);
        return shardClient;
    }

    @Override
    public void initialize(Properties properties, BuildContext buildContext) {
        // nothing need to do
    }

    @Override
    public Set<String> getShardIdentifiersForQuery(FullTextFilterImplementor[] fullTextFilters) {
        String client = null;
        // we use java Set so duplexes are automatically eliminated
        Set<String> clientShards = Sets.newHashSet();
        for (FullTextFilterImplementor filter : fullTextFilters) {
            // Only filters whose name starts with clientFilter narrow the shards; with no such
            // filter the returned set is empty.
            if (filter.getName().startsWith(CLIENT_FILTER_NAME)) {
                client = (String) filter.getParameter(CLIENT_PARAM);
                // A partition client is searched across the customer shards listed in the filter's
                // customers parameter; when that parameter is absent, the client adds no shard.
                if (isPartitionClient(client)) {
                    @SuppressWarnings("unchecked")
                    List<String> customerShards = (List<String>) filter.getParameter(CUSTOMER_PARAM);
                    if (customerShards != null) {
                        clientShards.addAll(customerShards);
                    }
                } else {
                    clientShards.add(client);
                }
            }
        }
        return clientShards;
    }

    @Override
    public Set<String> getAllShardIdentifiers() {
        return clients;
    }

    public abstract boolean isPartitionClient(String client);
}
