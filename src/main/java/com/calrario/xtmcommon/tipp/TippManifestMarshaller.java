/*
 * Converts between the TippManifest object tree and manifest.xml using JAXB. marshall writes a
 * formatted manifest that references the TIPP manifest schema. unmarshall reads one back through a
 * StAX reader with DTD and external entity support switched off. Neither method throws: failures
 * are logged, and unmarshall signals them by returning null, which TippDescriptorCreator reports
 * as an unreadable manifest.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.tipp.v15.TippManifest;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;

/**
 * JAXB marshalling and unmarshalling class for TippManifest object.
 * <p/>
 */
class TippManifestMarshaller {

    private static XTMLogger logger = new XTMLogger(TippManifestMarshaller.class);

    /**
     * Marshalls TippManifest to a file.
     *
     * @param tippManifest  manifest to write
     * @param manifestFile  target file
     */
    public static void marshall(TippManifest tippManifest, File manifestFile) {
        try {
            // The context is built from the v15 package on every call, so all manifest classes in
            // that package are known to the marshaller.
            JAXBContext jaxbCtx = JAXBContext.newInstance("com.calrario.xtmcommon.tipp.v15");
            Marshaller marshaller = jaxbCtx.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
            // Writes a noNamespaceSchemaLocation attribute on the root element pointing at the
            // TIPP 1.5 manifest schema.
            marshaller.setProperty(Marshaller.JAXB_NO_NAMESPACE_SCHEMA_LOCATION,
                    "http://schema.interoperability-now.org/tipp/1_5/TIPPManifest.xsd");
            marshaller.marshal(tippManifest, manifestFile);
        } catch (JAXBException e) {
            // Errors are only logged; the method returns normally either way.
            logger.error(ExceptionUtil.getStackTrace("Cannot initialize JAXB context!",
                    e));
        }
    }

    /**
     * Unmarshalls TippManifest from a file.
     *
     * @param manifestFile the File assumed to contain TippManifest
     * @return the read TippManifest, or null if it cannot be read
     */
    public static TippManifest unmarshall(File manifestFile) {
        TippManifest result = null;
        XMLStreamReader reader = null;
        try {
            final JAXBContext jaxbCtx = JAXBContext.newInstance(TippManifest.class);
            final Unmarshaller unmarshaller = jaxbCtx.createUnmarshaller();
            // DTDs and external entities are not resolved when reading the manifest
            final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            reader = inputFactory.createXMLStreamReader(new StreamSource(manifestFile));
            // Unmarshalling with an explicit declared type binds the root element to TippManifest
            // whatever its element name, and returns it wrapped in a JAXBElement.
            final JAXBElement<TippManifest> jaxbElement = unmarshaller.unmarshal(
                    reader, TippManifest.class);
            result = jaxbElement.getValue();
        } catch (JAXBException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot initialize JAXB context!",
                    e));
        } catch (XMLStreamException e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot read TIPP manifest: " + manifestFile,
                    e));
        } finally {
            // Once created, the reader is closed on every path; a failure to close is logged and
            // does not replace the result.
            if (reader != null) {
                try {
                    reader.close();
                } catch (XMLStreamException e) {
                    logger.error(ExceptionUtil.getStackTrace("Cannot close TIPP manifest reader",
                            e));
                }
            }
        }
        return result;
    }
}
