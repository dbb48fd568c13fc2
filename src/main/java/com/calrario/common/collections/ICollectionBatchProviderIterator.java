/*
 * Steps through ids in batches: callers check hasNextBatch before each nextBatch call, until it
 * returns false.
 */
package com.calrario.common.collections;

import java.util.List;

public interface ICollectionBatchProviderIterator {
    /**
     * 
     * Is current iterator has batch. For empty values returns false.
     * 
     * @return has batch flag
     */
    boolean hasNextBatch();

    /**
     * Get next batch (step of iteration). Result is empty for no values.
     * 
     * @return list of ids
     */
    List<Long> nextBatch();
}
