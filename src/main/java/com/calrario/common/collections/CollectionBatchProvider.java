/*
 * Splits a copied list of ids into consecutive batches of at most batchSize, which is 5000 by
 * default. Each call to iterator starts a new pass over its own copy of the ids, so several passes
 * can run independently.
 */
package com.calrario.common.collections;

import com.google.common.collect.Lists;

import java.util.List;

public class CollectionBatchProvider {
    private static final Integer DEFAULT_BATCH_SIZE = 5000;

    private List<Long> ids;
    private Integer batchSize;

    public CollectionBatchProvider(List<Long> ids) {
        this(ids, DEFAULT_BATCH_SIZE);
    }

    public CollectionBatchProvider(List<Long> ids, Integer batchSize) {
        this.ids = Lists.newArrayList(ids);
        this.batchSize = batchSize;
    }

    /**
     * Get batch iterator.
     * 
     * @return batch iterator
     */
    public ICollectionBatchProviderIterator iterator() {
        return new CollectionBatchProviderIterator(ids);
    }

    /**
     * Batch provider iterator.
     * 
     */
    private class CollectionBatchProviderIterator implements ICollectionBatchProviderIterator {
        private List<Long> currentIds;
        private Integer currentIndex = 0;

        public CollectionBatchProviderIterator(List<Long> ids) {
            this.currentIds = (ids != null) ? Lists.newArrayList(ids) : Lists.<Long> newArrayList();
        }

        @Override
        public boolean hasNextBatch() {
            boolean result = false;
            if (currentIds.size() > currentIndex) {
                result = true;
            }
            return result;
        }

        @Override
        public List<Long> nextBatch() {
            List<Long> resultBatchIds = Lists.newArrayList();

            Integer toIndex;
            // The end index is clipped to the list size. For 12 ids and batch size 5, the batches
            // cover indexes 0–5, 5–10 and 10–12.
            toIndex = currentIndex + batchSize;
            if (toIndex > currentIds.size()) {
                toIndex = currentIds.size();
            }
            // The batch is a subList view of the iterator's copy, not a new list, so it shares
            // that copy's elements.
            resultBatchIds = currentIds.subList(currentIndex, toIndex);
            currentIndex = toIndex;

            return resultBatchIds;
        }

    }

}
