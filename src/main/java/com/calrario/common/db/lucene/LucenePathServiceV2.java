/*
 * Resolves a single Lucene directory, "lucene" under the base directory, for every schema. The
 * resulting path depends only on the base directory, so all application schemas share it.
 */
package com.calrario.common.db.lucene;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;

import java.io.File;

/**
 * This implementation of lucene path service places lucene files directly in the lucene directory of the base
 * directory.
 */
public class LucenePathServiceV2 implements ILucenePathService {

    // Folder where files to lucene index are located.
    private String baseDir;

    /**
     * Kept for the constructor signature shared with LucenePathService; getLuceneFilePath does not
     * consult it.
     */
    private String schema;

    // Directory where Lucene files are located.
    private static final String LUCENE_DIR = "lucene";

    /**
     * @param registryContext Registry.
     * @param schema
     *            Schema for which path is created.
     * @throws NotFoundException
     *             Problem with registry.
     */
    public LucenePathServiceV2(IRegistryContext registryContext, String schema) throws NotFoundException {
        // Takes the base directory from the registry key base-directory.
        this(registryContext.getString("base-directory"), schema);
    }

    /**
     * @param baseDirectory
     *            Base directory.
     */
    public LucenePathServiceV2(String baseDirectory) {
        this(baseDirectory, null);
    }

    /**
     * @param baseDirectory
     *            Base directory.
     * @param schema
     *            Schema we need to enable for lucene schema.
     */
    public LucenePathServiceV2(String baseDirectory, String schema) {
        this.baseDir = baseDirectory;
        this.schema = schema;
    }

    /**
     * Gets path to Lucene directory.
     * Path has form {path/}lucene 
     * 
     * @param applicationSchema CS Schema Name, should not be <code>null</code>.
     * @return path to Lucene directory.
     */
    @Override
    public String getLuceneFilePath(String applicationSchema) {
        StringBuilder path = new StringBuilder();
        path.append(baseDir);
        // Adds a separator only when one is absent, e.g. "/data" and "/data/" both yield
        // "/data/lucene" (Unix separators), whatever applicationSchema is passed.
        if (!baseDir.endsWith(File.separator)) {
            path.append(File.separator);
        }
        path.append(LUCENE_DIR);
        return path.toString();
    }    
}
