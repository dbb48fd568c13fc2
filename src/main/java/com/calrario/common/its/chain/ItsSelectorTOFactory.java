/*
 * Builds the ItsSelectorTO values (file extension, root node name, namespace, public id) used to
 * select an ITS file. They come from a parsed DOM document, from an XmlDocumentDescriptor, or as
 * fixed selectors for HTML and custom variables. For a DOM document the extension can be taken
 * from the first joined source file instead of from the file name.
 */
package com.calrario.common.its.chain;

import com.calrario.common.xml.XMLUtils;
import com.calrario.tmapi.XmlDocumentDescriptor;

import java.io.File;

import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ItsSelectorTOFactory {

    /**
     * Name of the element that carries the XTM x-file attribute.
     */
    private static final String X_FILE_IMMEDIATE_PARENT_NODE_NAME = "xtm_file";

    public static ItsSelectorTO create(String filename, Document xmlDoc) {
        String fileExtension = getFileExtensionToUse(filename, xmlDoc);
        String namespace = XMLUtils.getNamespaceUriFromXmlDoc(xmlDoc);
        // xmlDoc must be non-null here because getDocumentElement is called directly, even though
        // the extension helper tolerates null.
        String rootNodeName = xmlDoc.getDocumentElement().getNodeName();
        String publicId = XMLUtils.getPublicIdFromXmlDoc(xmlDoc);
        ItsSelectorTO itsSelectorTO = new ItsSelectorTO(fileExtension, rootNodeName, namespace, publicId);
        return itsSelectorTO;
    }

    private static String getFileExtensionToUse(String filename, Document xmlDoc) {
        String fileExtension = null;

        // For joined files, take the extension of the first joined source file
        if (xmlDoc != null) {
            Element rootElement = xmlDoc.getDocumentElement();
            if (rootElement != null) {
                Element firstChildElement = XMLUtils.findFirstChildElement(rootElement);
                if (firstChildElement != null) {
                    String firstChildElementLocalName = XMLUtils.getLocalName(firstChildElement);
                    // The extension comes from the document only when the root's first child
                    // element has local name xtm_file. Otherwise the file name is used.
                    if (X_FILE_IMMEDIATE_PARENT_NODE_NAME.equals(firstChildElementLocalName)) {
                        // Per DOM, a missing attribute gives "", which fails the .xml check and
                        // falls back to the file name.
                        String analysisXmlFileName = firstChildElement.getAttribute("x-file");
                        if (analysisXmlFileName.endsWith(".xml")) {
                            int analysisXmlFileNameLength = analysisXmlFileName.length();
                            // "Topics/a.dita.xml" becomes "Topics/a.dita", whose extension is
                            // "dita". Only the first xtm_file child is consulted.
                            String sourceFileName = analysisXmlFileName.substring(0,
                                    analysisXmlFileNameLength - ".xml".length());
                            // For an x-file of "a.xml" the stripped name has no extension, so this
                            // gives "" rather than null, and the file name is then not used.
                            fileExtension = FilenameUtils.getExtension(sourceFileName);
                        }
                    }
                }
            }
        }

        if (fileExtension == null) {
            fileExtension = FilenameUtils.getExtension(filename);
        }
        return fileExtension;
    }

    public static ItsSelectorTO createForHTML() {
        // Fixed selector with only the extension set; root name, namespace and public id are null.
        ItsSelectorTO itsSelectorTO = new ItsSelectorTO("html", null, null, null);
        return itsSelectorTO;
    }

    public static ItsSelectorTO createForVariables() {
        ItsSelectorTO itsSelectorTO = new ItsSelectorTO("custom-variables", null, null, null);
        return itsSelectorTO;
    }

    public static ItsSelectorTO create(XmlDocumentDescriptor xmlDocumentDescriptor, File file) {
        // A null file passes a null filename, for which FilenameUtils.getExtension returns null.
        ItsSelectorTO itsSelectorTO = create(xmlDocumentDescriptor, file == null ? null : file.getAbsolutePath());
        return itsSelectorTO;
    }

    public static ItsSelectorTO create(XmlDocumentDescriptor xmlDocumentDescriptor, String filename) {
        ItsSelectorTO itsSelectorTO = null;
        String fileExtension = FilenameUtils.getExtension(filename);
        String namespace = xmlDocumentDescriptor.getXmlnsNamespace();
        String rootNodeName = xmlDocumentDescriptor.getRootNodeName() == null ? null :
            xmlDocumentDescriptor.getRootNodeName();
        String publicId = xmlDocumentDescriptor.getPublicId();
        itsSelectorTO = new ItsSelectorTO(fileExtension, rootNodeName, namespace, publicId);
        return itsSelectorTO;
    }
}
