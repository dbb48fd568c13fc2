/*
 * Shards term data by client alone, because no client is ever split further by customer.
 */
package com.calrario.common.db.hibernate;

/**
 * This implementation of sharding (partitioning) provider is used for partitioning term data for Lucene.
 */
public class TermClientShardingProvider extends XtmShardProvider {
    @Override
    public boolean isPartitionClient(String client) {
        return false;
    }
}
