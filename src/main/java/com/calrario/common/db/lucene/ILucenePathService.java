/*
 * Abstracts where a Lucene index lives on disk for a given application schema.
 */
package com.calrario.common.db.lucene;

public interface ILucenePathService {
    /**
     * Gets path to Lucene directory.
     * 
     * @param applicationSchema CS Schema Name
     * @return path to Lucene directory.
     */
    String getLuceneFilePath(String applicationSchema);
}
