/*
 * Reads and writes the configuration file with StAX streams and hands element handling to
 * ConfigurationStaxReaderProcessor and ConfigurationStaxWriterProcessor. A read opens the file at
 * the saver's configuration path, lets the processor fill the saver, then asks the saver to
 * rewrite defaults if required. A write replaces that same file with UTF-8 output built by the
 * writer processor. Both methods log each failure they catch and rethrow it as
 * ConfigurationParserException, with a fixed message and the original cause.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLOutputFactoryUtils;
import com.calrario.common.xml.XmlReaderFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Configuration parser for XML_STAX . Uses STAX parser.
 * 
 *
 */
public class ConfigurationStaxParser implements ConfigurationReaderWriter {
    private static XTMLogger logger = new XTMLogger(ConfigurationStaxParser.class);

    /**
     * 
     * @see com.calrario.webapps.preparators.editor.configuration.ConfigurationReaderWriter#readConfigurationFile(com.calrario.webapps.preparators.editor.configuration
     *      .ConfigurationSaver)
     */
    @Override
    public void readConfigurationFile(final ConfigurationSaver configurationSaver)
    throws ConfigurationParserException {

        XTMFileInputStream in = null;
        XMLStreamReader xmlReader = null;
        try {
            in =
                    new XTMFileInputStream(configurationSaver.getConfigurationFilePath());
            xmlReader = XmlReaderFactory.getXMLStreamReader(in);
            ConfigurationStaxReaderProcessor processor = new ConfigurationStaxReaderProcessor();
            // The processor fills the saver straight from the reader's event stream.
            processor.parseDocument(configurationSaver, xmlReader);
            
            // Runs only after parsing, so it sees the saver in the state the file left it.
            configurationSaver.rewriteDefaultsIfRequired();
        } catch (XMLStreamException e) {
            logger.error(ConfigurationParserException.XML_STREAM_EXCEPTION, e);
            throw new ConfigurationParserException(ConfigurationParserException.XML_STREAM_EXCEPTION,
                    e);
        } catch (IOException e) {
            logger.error(ConfigurationParserException.IO_EXCEPTION, e);
            throw new ConfigurationParserException(ConfigurationParserException.IO_EXCEPTION, e);
        } finally {
            StreamUtils.closeCloseable(xmlReader);
            StreamUtils.closeCloseable(in);
        }
    }

    /**
     * @see com.calrario.webapps.preparators.editor.configuration.ConfigurationReaderWriter#writeConfigurationFile(com
     *      .calrario.webapps.preparators.editor.configuration.ConfigurationSaver)
     *  @param configurationSaver - configuration saver.
     */
    @Override
    public void writeConfigurationFile(final ConfigurationSaver configurationSaver)
    throws ConfigurationParserException {

        // Declared outside the try so the finally block can close whichever of them were created.
        XMLStreamWriter xmlWriter = null;
        OutputStream out = null;
        try {
            // Opening truncates any existing file at this path before anything is written.
            out = new FileOutputStream(configurationSaver.getConfigurationFilePath());
            XMLOutputFactory xmlFactory = XMLOutputFactoryUtils.newInstance();
            // Encodes explicitly as UTF-8 rather than with the platform default charset.
            xmlWriter = xmlFactory.createXMLStreamWriter(new OutputStreamWriter(out, "UTF-8"));
            ConfigurationStaxWriterProcessor processor = new ConfigurationStaxWriterProcessor();
            processor.writeDocument(configurationSaver, xmlWriter);
            // Pushes buffered output through before the finally block closes anything.
            StreamUtils.flush(xmlWriter);
        } catch (XMLStreamException e) {
            logger.error(ConfigurationParserException.XML_STREAM_EXCEPTION, e);
            throw new ConfigurationParserException(ConfigurationParserException.XML_STREAM_EXCEPTION,
                    e);
        } catch (IOException e) {
            logger.error(ConfigurationParserException.IO_EXCEPTION, e);
            throw new ConfigurationParserException(ConfigurationParserException.IO_EXCEPTION, e);
        } finally {
            // The writer is closed before the file stream beneath it, so its own close happens
            // while that stream is still open.
            StreamUtils.closeCloseable(xmlWriter);
            StreamUtils.closeCloseable(out);
        }
    }
    
}
