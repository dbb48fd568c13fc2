/*
 * Maps a document-type string to a ConfigurationReaderWriter implementation.
 */
package com.calrario.webapps.preparators.editor.configuration;

public class ConfigurationReaderWriterFactory implements ConfigurationCommon {
 
    /**
     * @param readerType - type of content parser.
     * @return ConfigurationReaderWriter instance.
     */
    public static ConfigurationReaderWriter getInstance(final String readerType) {
        ConfigurationReaderWriter confRead = null;
        // Calling equals on the constant means a null type gives no match, not an exception. Any
        // type but XML_STAX returns null.
        if (DOCUMENT_TYPE_XML_STAX.equals(readerType)) {
            confRead = new ConfigurationStaxParser();
        }
        return confRead; 
    }
}
