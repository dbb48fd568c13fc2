/*
 * Builds the on-disk Lucene directory for a schema from a base directory, optionally nesting it
 * under a fixed schema folder.
 */
package com.calrario.common.db.lucene;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;

import java.io.File;

public class LucenePathService implements ILucenePathService {

    // Folder where files to lucene index are located.
    private String baseDir;

    /**
     * When set, it replaces applicationSchema as the top-level folder; when null, the application
     * schema appears twice in the path.
     */
    private String schema;

    // Directory where Lucene files are located.
    private static final String LUCENE_DIR = "lucene";

    /**
     * @param registryContext
     *            Registry.
     * @param schema
     *            Schema for which path is created.
     * @throws NotFoundException Problem with registry.
     */
    public LucenePathService(IRegistryContext registryContext, String schema) throws NotFoundException {
        // Takes the base directory from the registry key base-directory.
        this(registryContext.getString("base-directory"), schema);
    }

    /**
     * @param baseDirectory
     *            Base directory.
     */
    public LucenePathService(String baseDirectory) {
        this(baseDirectory, null);
    }

    /**
     * @param baseDirectory
     *            Base directory.
     * @param schema
     *            Schema we need to enable for lucene schema.
     */
    public LucenePathService(String baseDirectory, String schema) {
        this.baseDir = baseDirectory;
        this.schema = schema;
    }

    /**
     * Gets path to Lucene directory. Path has form {path/}schemaName/lucene/schemaName.
     * 
     * @param applicationSchema
     *            CS Schema Name, should not be <code>null</code>.
     * @return path to Lucene directory.
     */
    public String getLuceneFilePath(String applicationSchema) {
        StringBuilder path = new StringBuilder();
        path.append(baseDir);
        // Adds a separator only when one is missing, so "/data" and "/data/" give the same result.
        if (!baseDir.endsWith(File.separator)) {
            path.append(File.separator);
        }
        if (schema == null) {
            path.append(applicationSchema);
        } else {
            path.append(schema);
        }
        path.append(File.separator);
        path.append(LUCENE_DIR);
        path.append(File.separator);
        // E.g. base "/data", schema null and applicationSchema "cs1" give "/data/cs1/lucene/cs1";
        // with schema "main" the result is "/data/main/lucene/cs1" (Unix separators).
        path.append(applicationSchema);
        return path.toString();
    }
}
