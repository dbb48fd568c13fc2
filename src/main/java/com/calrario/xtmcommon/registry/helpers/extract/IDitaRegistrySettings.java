/*
 * Tells DITA extraction, as a single boolean switch, whether referenced files are excluded.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

public interface IDitaRegistrySettings {

    boolean shouldExcludeReferencedFiles();
}
