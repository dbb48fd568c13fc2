/*
 * Declares whether segment ID rules are configured and how to open a stream over the ID generation
 * rules file.
 */
package com.calrario.common.its;

import java.io.FileNotFoundException;
import java.io.InputStream;

public interface IIDGenerationRulesConfigFileStreamProvider {
    public boolean isSegmentsIDsConfigured();

    public InputStream createIdGenerationRulesInputStream() throws FileNotFoundException;
}
