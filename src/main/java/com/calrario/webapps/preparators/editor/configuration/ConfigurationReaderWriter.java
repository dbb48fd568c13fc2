/*
 * Contract for moving configuration between a file and a ConfigurationSaver in both directions.
 * Every failure surfaces as ConfigurationParserException. ConfigurationReaderWriterFactory returns
 * the implementation that matches a document type.
 */
package com.calrario.webapps.preparators.editor.configuration;

/**
 * Basic configuration read/write.
 * 
 *
 */
public interface ConfigurationReaderWriter {

    public static final String USER_CONFIGURATION = "userconfiguration";

    /**
     * Reads configuration from file to saver.
     * 
     * @param saver <code>ConfigurationSaver</code> instance.
     * @throws ConfigurationParserException in case of unsuccessful read operation.
     */
    void readConfigurationFile(ConfigurationSaver saver) throws ConfigurationParserException;

    /**
     * Writes configuration from saver to file.
     * 
     * @param saver <code>ConfigurationSaver</code> instance.
     * @throws ConfigurationParserException in case of unsuccessful write operation.
     */
    void writeConfigurationFile(ConfigurationSaver saver) throws ConfigurationParserException;
}
