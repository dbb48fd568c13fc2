/*
 * Converts between XML text, files, streams and W3C DOM trees. The many serialize overloads funnel
 * into a few private routines that build a Xerces OutputFormat and run an XMLSerializer. The read
 * methods borrow a DocumentBuilder from the shared ParserPool and always hand it back.
 * Element-to-string serialization instead reuses two static XMLSerializer instances, which are
 * reset before each use and guarded by a synchronized method. createNoNamespaceDocument wraps a
 * text fragment in a doc root, and whenever parsing fails it escapes one stray '&', '<' or '>'
 * near the reported error and parses again. Smaller helpers encode or decode the five predefined
 * entities in a fixed order, add namespace declarations, rewrite files or zip archives with
 * entities unescaped, and test XML 1.0 code points.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.IWriterFactory;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.utils.XMLTextUtils;
import com.calrario.common.xml.simplexml.SimpleXmlItem;
import com.calrario.common.xml.simplexml.SimpleXmlParser;
import com.calrario.common.zip.ZipUtils;
import com.calrario.tmapi.XmlDocumentDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class contains helpful methods for working with  XML files.
 *
 */
public class BasicXMLUtils {
    /**
     * Number of spaces per nesting level when output is indented; it is applied only when indent
     * is requested.
     */
    private static final int INDENT_LEVEL = 3;
    /**
     * Matches either a CDATA opening marker (group 1) or a closing marker (group 2), so one scan
     * sees both kinds in document order.
     */
    private static final Pattern CDATA_MARKERS = Pattern.compile("(<!\\[CDATA\\[)|(]]>)");

    /**
     * Failures in isWellFormed, unescapeXML, unescapeZip and serializer resets are only logged
     * through this logger, not thrown.
     */
    private static XTMLogger logger = new XTMLogger(BasicXMLUtils.class);
    /**
     * Encoding table applied in insertion order, which LinkedHashMap keeps. '&' must come first so
     * the ampersands produced by later entries are not encoded again: "a<b" becomes "a&lt;b", not
     * "a&amp;lt;b".
     */
    protected static Map<String, String> entityCodeMap = new LinkedHashMap<>();
    static {
        entityCodeMap.put("&", "&amp;");
        entityCodeMap.put("<", "&lt;");
        entityCodeMap.put(">", "&gt;");
        entityCodeMap.put("\"", "&quot;");
        entityCodeMap.put("'", "&apos;");
    }
    /**
     * Decoding table applied in insertion order with "&amp;" last, so a double-encoded "&amp;lt;"
     * decodes once to "&lt;" instead of all the way to "<".
     */
    private static Map<String, String> entityDecodeMap = new LinkedHashMap<>();
    static {
        entityDecodeMap.put("&apos;", "'");
        entityDecodeMap.put("&quot;", "\"");
        entityDecodeMap.put("&gt;", ">");
        entityDecodeMap.put("&lt;", "<");
        entityDecodeMap.put("&amp;", "&");
    }

    /**
     * Writes without indentation, keeps the doctype and uses UTF-8; every file overload ends in
     * the five-argument version below.
     */
    public static void serializeDocumentToFile(Document doc, String absolutePathToFile) throws XMLUtilsException {
        serializeDocumentToFile(doc, false, absolutePathToFile);
    }

    public static void serializeDocumentToFileWithIndent(Document doc, File file) throws XMLUtilsException {
        serializeDocumentToFileWithIndent(doc, file.getAbsolutePath());
    }

    public static void serializeDocumentToFileWithIndent(Document doc, String absolutePathToFile) throws XMLUtilsException {
        serializeDocumentToFile(doc, true, absolutePathToFile);
    }

    public static void serializeDocumentToFile(Document theDoc, boolean indent, String absolutePathToFile) throws XMLUtilsException {
        serializeDocumentToFile(theDoc, indent, true, absolutePathToFile, "UTF-8");
    }

    public static void serializeDocumentToFile(Document theDoc, boolean indent, boolean doctype, String filename) throws XMLUtilsException {
        serializeDocumentToFile(theDoc, indent, doctype, filename, "UTF-8");
    }

    public static void serializeDocumentToFile(Document theDoc, boolean indent, String filename, String encoding) throws XMLUtilsException {
        serializeDocumentToFile(theDoc, indent, true, filename, encoding);
    }

    public static void serializeDocumentToFile(Document theDoc, boolean indent, boolean doctype, File file, String encoding) throws XMLUtilsException {
        serializeDocumentToFile(theDoc, indent, doctype, file.getAbsolutePath(), encoding);
    }

    /**
     * The file is opened with the given encoding. Try-with-resources closes the writer even if
     * serialization throws, and an IOException raised on close is wrapped in XMLUtilsException.
     */
    public static void serializeDocumentToFile(Document theDoc, boolean indent, boolean doctype, String filename, String encoding) throws XMLUtilsException {
        try (Writer writer = setUpWriter(filename, encoding)) {
            serializeDocumentToWriter(theDoc, indent, doctype, writer, encoding);
        } catch (IOException e) {
            throw new XMLUtilsException(e);
        }
    }

    /**
     * The writer comes from the factory and is closed once serialization finishes; output is UTF-8
     * and keeps the doctype.
     */
    public static void serializeDocumentToWriter(Document doc, IWriterFactory writerProvider) throws XMLUtilsException {
        serializeDocumentToWriter(doc, false, writerProvider);
    }

    public static void serializeDocumentToWriterWithIndent(Document doc, IWriterFactory writerProvider) throws XMLUtilsException {
        serializeDocumentToWriter(doc, true, writerProvider);
    }

    /**
     * @param theDoc
     * @param indent
     * @param writer
     * @param encoding
     * @throws XMLUtilsException
     */
    public static void serializeDocumentToWriter(Document theDoc, boolean indent, Writer writer, String encoding) throws XMLUtilsException {
        // Keeps the doctype. The Writer passed in is closed by doSerializeDocument after writing,
        // so a caller cannot append to it afterwards.
        serializeDocumentToWriter(theDoc, indent, true, writer, encoding);
    }

    private static void serializeDocumentToWriter(Document doc, boolean indent, IWriterFactory writerProvider) throws XMLUtilsException {
        try (Writer writer = writerProvider.get()) {
            serializeDocumentToWriter(doc, indent, true, writer, "UTF-8");
        } catch (IOException e) {
            throw new XMLUtilsException(e);
        }
    }

    /**
     * Central document path: builds the OutputFormat from the flags and encoding, with standalone
     * off, then serializes with a fresh XMLSerializer.
     */
    private static void serializeDocumentToWriter(Document theDoc, boolean indent, boolean doctype, Writer writer, String encoding) throws XMLUtilsException {
        OutputFormat outputFormat = createFormat(theDoc, indent, doctype, encoding, false);
        doSerializeDocument(theDoc, outputFormat, writer);
    }

    public static void serializeDocumentToWriterWithEntities(Document theDoc, boolean indent, Writer writer, String encoding) throws XMLUtilsException {
        // Uses the same format as the plain writer path but serializes through
        // EntityXMLSerializer; the writer is closed afterwards.
        OutputFormat outputFormat = createFormat(theDoc, indent, true, encoding, false);
        doSerializeDocumentWithEntities(theDoc, outputFormat, writer);
    }

    public static void serializeDocumentToWriter(Document theDoc, boolean indent, Writer writer, String encoding, boolean standalone) throws XMLUtilsException {
        // The standalone flag is written into the XML declaration; the doctype is always kept.
        OutputFormat outputFormat = createFormat(theDoc, indent, true, encoding, standalone);
        doSerializeDocument(theDoc, outputFormat, writer);
    }

    public static void serializeElementToWriter(Element rootNode, boolean indent, Writer writer, String encoding, boolean standalone) throws XMLUtilsException {
        // An Element has no output settings of its own, so the format is built from its owner
        // document; only the element subtree is written.
        OutputFormat outputFormat = createFormat(rootNode.getOwnerDocument(), indent, true, encoding, standalone);
        doSerializeElement(rootNode, outputFormat, writer);
    }

    /**
     * @param theDoc
     * @param indent
     * @return
     * @throws XMLUtilsException
     */
    public static String serializeDocumentToString(Document theDoc, boolean indent) throws XMLUtilsException {
        // doSerializeDocument returns this same StringWriter, so its accumulated text is the
        // result. Encoding is fixed to UTF-8 and the doctype is kept.
        try (Writer writer = new StringWriter()) {
            OutputFormat outputFormat = createFormat(theDoc, indent, true, false);
            return doSerializeDocument(theDoc, outputFormat, writer).toString();
        } catch (IOException e1) {
            throw new XMLUtilsException(e1);
        }
    }

    /**
     * @param element
     * @param indent
     * @return
     * @throws XMLUtilsException
     */
    public static String serializeElementToString(Element element, boolean indent) throws XMLUtilsException {
        try (Writer writer = new StringWriter()) {
            // Uses the element-specific format, which is always UTF-8 and never omits the doctype.
            OutputFormat outputFormat = createFormat(element, indent);
            return doSerializeElement(element, outputFormat, writer).toString();
        } catch (IOException e1) {
            throw new XMLUtilsException(e1);
        }
    }

    /**
     * Reused across calls instead of building a serializer each time. It is only touched inside
     * the synchronized serializeElementToWriter, so the class object locks both fields.
     */
    private static XMLSerializer serializer = null;
    /**
     * Counterpart of serializer for the non-escaping mode, with the same reuse and locking rule.
     */
    private static XMLSerializer serializerWithoutEscaping = null;

    public static String serializeElementToString(Element elm) throws IOException {
        // Goes through the shared escaping serializer and createElementFormat, so the string has
        // no XML declaration and no indentation.
        Writer writer = new StringWriter();
        serializeElementToWriter(elm, writer, true);
        writer.close();
        return writer.toString();
    }

    public static String serializeElementToStringWithoutEscapingEntities(Element elm) throws IOException {
        // Same as serializeElementToString(Element), but it uses the shared plain XMLSerializer
        // instead of the escaping one.
        Writer writer = new StringWriter();
        serializeElementToWriter(elm, writer, false);
        writer.close();
        return writer.toString();
    }

    public static void serializeElementToFile(Element elm, String path, String encoding) throws XMLUtilsException, IOException {
        // Writes with the escaping serializer and the element format (no declaration) into a file
        // opened by setUpWriter in the given encoding.
        try (Writer writer = setUpWriter(path, encoding)) {
            serializeElementToWriter(elm, writer, true);
        }
    }

    /**
     * Synchronized because both serializers are static and stateful; without the lock, two threads
     * could reset or redirect the same instance while it is still writing.
     */
    private static synchronized void serializeElementToWriter(Element elm, Writer writer, boolean escapeEntities) throws IOException {
        XMLSerializer finalSerializerToUse = createXmlSerializer(writer, escapeEntities);
        finalSerializerToUse.asDOMSerializer().serialize(elm);
    }

    private static XMLSerializer createXmlSerializer(Writer writer, boolean escapeEntities) {
        // Picks the shared instance for the requested mode. It is created on first use and reset
        // on later ones. A failed reset yields a new instance from the class's no-argument
        // constructor, and if even that lookup or construction fails, an instance is built
        // directly.
        XMLSerializer finalSerializerToUse;
        if(escapeEntities) {
            if (serializer == null) {
                serializer = new XMLEntSerializer();

            } else {
                try {
                    serializer = resetSerializer(serializer, XMLEntSerializer.class.getConstructor());
                } catch (Exception e) {
                    logger.warn("No such constructor in ent serializer!!!", e);
                    serializer = new XMLEntSerializer();
                }
            }
            finalSerializerToUse = serializer;
        } else {
            if (serializerWithoutEscaping == null) {
                serializerWithoutEscaping = new XMLSerializer();
            } else {
                try {
                    serializerWithoutEscaping = resetSerializer(serializerWithoutEscaping,
                            XMLSerializer.class.getConstructor());
                } catch (Exception e) {
                    logger.warn(ExceptionUtil.getShortStackTrace("Unable to create serializer via construtor.", e));
                    serializerWithoutEscaping = new XMLSerializer();
                }
            }
            finalSerializerToUse = serializerWithoutEscaping;
        }

        // The writer and format are set again on every call because the instance is shared;
        // otherwise the previous caller's writer would still be attached.
        finalSerializerToUse.setOutputCharStream(writer);
        finalSerializerToUse.setOutputFormat(createElementFormat());
        return finalSerializerToUse;
    }

    private static XMLSerializer resetSerializer(XMLSerializer serializer, Constructor<? extends XMLSerializer> constructor) throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // Tries reset() on the existing instance. Any Throwable, errors included, is logged, and a
        // new instance is built through the given constructor. Reflection failures from
        // newInstance propagate to createXmlSerializer, which then constructs directly.
        XMLSerializer using = serializer;
        try {
            using.reset();
        } catch (Throwable t) {
            logger.error("Restarting the serializer caused an error", t);
            using = constructor.newInstance();
        }
        return using;
    }

    public static void serializeElementToXMLStreamWriter(Element elm, XMLStreamWriter writer) throws XMLStreamException {
        // A new XMLStreamWriterFromElementSerializer is built per call, so unlike the string
        // methods this path shares no state and takes no lock.
        XMLStreamWriterFromElementSerializer serializer = new XMLStreamWriterFromElementSerializer(writer);
        serializer.serialize(elm);
    }

    private static void changeAttributesGTEntites(Element element) {
        // Covers only this element's own attributes, not its descendants. Each '>' is replaced by
        // the text "&gt;", so no literal '>' stays in an attribute value and the first '>' of the
        // serialized output ends the start tag.
        NamedNodeMap attrs = element.getAttributes();

        for (int i = 0; i < attrs.getLength(); i++) {
            Attr attr = (Attr) attrs.item(i);
            String value = attr.getValue();

            if (value.contains(">")) {
                attr.setValue(value.replaceAll(">", "&gt;"));
            }
        }
    }

    public static String serializeElementChildrenToString(Element elm) throws IOException {
        // Works on a deep clone, so the attribute rewriting never changes the caller's tree.
        Element elementCopy = (Element) elm.cloneNode(true);
        changeAttributesGTEntites(elementCopy);
        String cdata = serializeElementToString(elementCopy);

        // Strips the outer tags by position, keeping what lies after the first '>' and before the
        // last '<'. Example: "<p a=\"1\">x<b/>y</p>" becomes "x<b/>y".
        if (cdata.length() != 0) {
            String nextCdata = cdata.substring(cdata.indexOf('>') + 1);
            // An empty element serializes as one self-closing tag such as "<p/>". Nothing follows
            // its first '>', so the result is the empty string.
            if (nextCdata.length() == 0) {
                cdata = nextCdata;
            } else {
                cdata = nextCdata.substring(0, nextCdata.lastIndexOf('<'));
            }
        }

        return cdata;
    }

    public static String serializeElementChildrenToStringWithoutEscapingEntities(Element elm) throws IOException {
        // Same clone, attribute rewriting and outer-tag stripping as
        // serializeElementChildrenToString, but it serializes through the shared plain
        // XMLSerializer.
        Element elementCopy = (Element) elm.cloneNode(true);
        changeAttributesGTEntites(elementCopy);
        String cdata = serializeElementToStringWithoutEscapingEntities(elementCopy);

        if (cdata.length() != 0) {
            String nextCdata = cdata.substring(cdata.indexOf('>') + 1);
            if (nextCdata.length() == 0) {
                cdata = nextCdata;
            } else {
                cdata = nextCdata.substring(0, nextCdata.lastIndexOf('<'));
            }
        }

        return cdata;
    }

    /**
     * @param xmlFilename
     * @return
     * @throws XMLUtilsException
     */

    public static Document readDocumentFromFile(String xmlFilename, boolean nonamespace) throws XMLUtilsException {
        // Converts the name to a File and delegates to XMLUtils.readDocumentFromFile with the same
        // namespace flag.
        File input = new File(xmlFilename);
        return XMLUtils.readDocumentFromFile(input, nonamespace);
    }

    /**
     * @param xmlInputFile
     * @return
     * @throws XMLUtilsException
     */

    public static Document readDocumentFromFile(File xmlInputFile, boolean nonamespace) throws XMLUtilsException {
        // The XTMFileInputStream is closed by try-with-resources after XMLUtils parses it; IO
        // errors on open or close become XMLUtilsException.
        try (InputStream is = new XTMFileInputStream(xmlInputFile)) {
            return XMLUtils.readDocumentFromInputStream(is, nonamespace);
        } catch (IOException e) {
            throw new XMLUtilsException(e);
        }
    }

    /**
     * @param url
     * @return
     * @throws XMLUtilsException
     */

    public static Document readDocumentFromURL(URL url, boolean nonamespace) throws XMLUtilsException {
        // Opens the URL's stream, parses it with this class's pooled parser, and closes the stream
        // whatever the outcome.
        try (InputStream is = url.openStream()) {
            return readDocumentFromInputStream(is, nonamespace);
        } catch (IOException e) {
            throw new XMLUtilsException(e);
        }
    }

    /**
     * @param is
     * @return
     * @throws XMLUtilsException
     */
    public static Document readDocumentFromInputStream(InputStream is, boolean nonamespace) throws XMLUtilsException {
        try {
            // Borrows a parser from the shared pool: the non-namespace one when nonamespace is
            // true, otherwise the namespace-aware one. The inner finally returns it even when
            // parsing throws, so a parse error never keeps a pooled builder. The input stream is
            // left open for the caller.
            ParserPool pp = ParserPool.getInstance();
            DocumentBuilder builder = nonamespace ? pp.get() : pp.getNS();
            try {
                return builder.parse(is);
            } finally {
                pp.free(builder);
            }
        } catch (IOException | ParserConfigurationException | SAXException err) {
            throw new XMLUtilsException(err);
        }
    }

    /**
     * @param xmlContent
     * @return
     * @throws XMLUtilsException
     */
    public static Document readDocumentFromString(String xmlContent, boolean nonamespace) throws XMLUtilsException {
        try {
            // A null xmlContent makes the StringReader constructor throw NullPointerException,
            // which is caught below and reported as XMLUtilsException like any parse failure.
            StringReader strReader = new StringReader(xmlContent);
            InputSource inSrc = new InputSource(strReader);

            ParserPool pp = ParserPool.getInstance();
            DocumentBuilder builder = nonamespace ? pp.get() : pp.getNS();
            try {
                return builder.parse(inSrc);
            } finally {
                pp.free(builder);
            }
        } catch (IOException | NullPointerException | ParserConfigurationException | SAXException err) {
            throw new XMLUtilsException(err);
        }
    }

    /**
     * @param xmlContent (InputStream)
     * @return boolean
     * @throws XMLUtilsException
     */
    public static boolean isWellFormed(InputStream xmlContent) throws XMLUtilsException {
        // Stays false unless the whole input parses.
        boolean resp = false;
        try {
            SAXParserFactory factory = CustomSAXParserFactory.newInstance();
            XMLReader parser = factory.newSAXParser().getXMLReader();

            // DefaultHandler ignores content and non-fatal errors but rethrows fatal ones, so a
            // well-formedness error ends the parse with a SAXException.
            parser.setContentHandler(new DefaultHandler());
            parser.setErrorHandler(new DefaultHandler());
            // With namespaces and validation off, only well-formedness counts: undeclared prefixes
            // and DTD rules are not treated as failures.
            parser.setFeature("http://xml.org/sax/features/namespaces", false);
            parser.setFeature("http://xml.org/sax/features/validation", false);
            parser.parse(new InputSource(xmlContent));
            resp = true;
        } catch (IOException | ParserConfigurationException ex) {
            logger.errorFull(ex);
        } catch (SAXException ex) {
            throw new XMLUtilsException(ex);
        }
        return resp;
    }

    /**
     * @param rootElement
     * @return
     * @throws XMLUtilsException
     */
    public static Document createEmptyDocument(String rootElement) throws XMLUtilsException {
        // Passing a null docTypeName skips createDocumentType, so the document has no DOCTYPE.
        return createEmptyDocument(rootElement, null, null, null);
    }


    /**
     * @param rootElement
     * @param docTypeName
     * @param publicId
     * @param systemId
     * @return
     * @throws XMLUtilsException
     */
    public static Document createEmptyDocument(String rootElement, String docTypeName, String publicId, String systemId) throws XMLUtilsException {
        try {
            // Creates a new non-validating factory on each call; unlike the read methods, this
            // path does not use ParserPool.
            DocumentBuilderFactory docBuildFactory = DocumentBuilderFactory.newInstance();
            docBuildFactory.setValidating(false);
            DocumentBuilder docBuilder = docBuildFactory.newDocumentBuilder();
            DOMImplementation dom = docBuilder.getDOMImplementation();

            // Add the docType for the document if docTypeName is not empty
            DocumentType docType = null;
            if (TextUtils.isNotEmpty(docTypeName)) {			
                docType = dom.createDocumentType(docTypeName, publicId, systemId);		
            }
            // The root element is created in the namespace URI given here, with rootElement as its
            // qualified name. docType is null unless a doctype name was supplied.
            Document doc = dom.createDocument("http://www.w3.org/XML/1998/namespace/", rootElement, docType);
            return doc;
        } catch (ParserConfigurationException err) {
            throw new XMLUtilsException(err);
        }
    }

    /**
     * @param rootElementName
     * @return
     */
    public static Document createEmptyDocumentSilently(String rootElementName) {
        try {
            // Turns the checked exception into the unchecked XMLRuntimeException for callers that
            // cannot declare it.
            return createEmptyDocument(rootElementName);
        } catch (XMLUtilsException e) {
            throw new XMLRuntimeException(e);
        }
    }

    /**
     * @param lineNo
     * @param text
     * @return
     */
    private static int getLineIdx(int lineNo, String text) {
        int idx = 0;
        for (int i = 0; i < lineNo - 1; i++) {
            idx = text.indexOf('\n', idx + 1);
        }
        return idx;
    }

    /**
     * This method creates an xml docuemnt from a xml string. It escapes the entites manually.
     *
     * @param inputText
     * @return
     * @throws XMLUtilsException
     */
    public static Document createNoNamespaceDocument(String inputText) throws XMLUtilsException {
        // Characters not allowed in XML are removed (replaced by the empty string) first, so they
        // never reach the parser.
        inputText = XMLTextUtils.stripInvalidXMLCharacters(inputText, "");
        // The wrapper root lets a fragment with several top-level nodes or bare text parse as one
        // document, and it declares the tm prefix so tm: elements are accepted.
        String start = "<doc xmlns:tm=\"urn:calrario-tm-tags\">";
        // Unpaired CDATA markers are escaped before parsing, because the repair loop below only
        // handles '&', '<' and '>'.
        String documentContent = escapeFakeCDATACloseTags(inputText);
        String end = "</doc>";
        Document doc = parseNoNamespaceDocument(start, documentContent, end);
        return doc;
    }

    /**
     * @param startTag
     * @param documentContent
     * @param endTag
     * @return
     * @throws XMLUtilsException
     */
    private static Document parseNoNamespaceDocument(String startTag, String documentContent, String endTag) throws XMLUtilsException {

        // The content is parsed inside the wrapper tags. On failure only documentContent is
        // repaired, and the method calls itself with the same start and end tags.
        String parseText = startTag + documentContent + endTag;

        StringReader strReader = new StringReader(parseText);
        InputSource inSrc = new InputSource(strReader);
        try {
            ParserPool pp = ParserPool.getInstance();
            // Always uses the non-namespace parser from the pool, which finally returns to the
            // pool.
            DocumentBuilder builder = pp.get();
            try {
                Document doc = builder.parse(inSrc);
                return doc;
            } finally {
                pp.free(builder);
            }
        } catch (SAXException err) {
            // The cast takes the line and column from the SAXParseException the builder reports;
            // they locate the failing spot.
            SAXParseException cause = (SAXParseException) err;
            int idx = cause.getColumnNumber() - 1;
            int lineNo = cause.getLineNumber();
            int lineIdx = getLineIdx(lineNo, parseText);

            int documentContentLength = documentContent.length();
            int invalidXmlPartIndex = (lineIdx + idx) - startTag.length();
            // An error reported past the content, such as in the closing wrapper tag, is clamped
            // to the last content character.
            if (invalidXmlPartIndex >= documentContentLength) {
                invalidXmlPartIndex = documentContentLength - 1;
            }
            char invalidXmlPartFirstCharacter = documentContent.charAt(invalidXmlPartIndex);

            String message = cause.getMessage();
            // Relies on the parser's message text. A message mentioning "entity" is treated as a
            // bad '&'; any other message as a misplaced '<' or '>'.
            boolean entity = message.contains("entity");
            /*
             * searching backwards for the failed part from the reported index
             */
            while (invalidXmlPartIndex >= 0) {
                invalidXmlPartFirstCharacter = documentContent.charAt(invalidXmlPartIndex);
                // Stops at the nearest candidate at or before the offset: an '&' for entity
                // errors, otherwise '<' or '>'. Example: in "a & b", an error reported at index 3
                // walks back one step to the '&' at index 2.
                if (invalidXmlPartFirstCharacter == '&' && entity || (!entity && (invalidXmlPartFirstCharacter == '<' || invalidXmlPartFirstCharacter == '>'))) {
                    break;
                }
                invalidXmlPartIndex--;
            }

            // If no candidate lies at or before the offset, escaping cannot repair the text, so
            // the original SAXException is wrapped and thrown.
            if (invalidXmlPartIndex == -1) {
                throw new XMLUtilsException("Problem in text: " + documentContent, err);
            }

            // Escapes only the character found. Each recursion fixes one character, so text with n
            // stray characters costs n + 1 full parses.
            String newDocumentContent = solveParseProblem(documentContent, invalidXmlPartFirstCharacter, invalidXmlPartIndex);
            if (newDocumentContent == null) {
                throw new XMLUtilsException("Problem in text: " + parseText, err);
            }
            if (newDocumentContent.equals(parseText)) {
                throw new XMLUtilsException("Cannot solve problem in text: " + parseText, err);
            }
            // The repaired content is parsed from scratch with the same wrapper; the Document
            // returned comes from the deepest call, the one that succeeded.
            return parseNoNamespaceDocument(startTag, newDocumentContent, endTag);
        } catch (IOException | ParserConfigurationException err) {
            // IO and parser configuration errors are not repaired; they are wrapped with the full
            // parse text.
            throw new XMLUtilsException("Problem in text: " + parseText, err);
        }
    }


    /**
     * Escapes CDATA start and end markers that do not pair up with an open or closed CDATA section.
     *
     * @param inputString
     * @return
     */
    public static String escapeFakeCDATACloseTags(String inputString) {
        // Walks the markers in order as a two-state machine that starts expecting an opening
        // marker. A marker that matches the expected one advances the state. One that does not
        // match is replaced by the text CDATAMarkersEnum gives for the marker after the expected
        // one, and the state stays put. Example: in "a]]>b" a closing marker appears while an
        // opening one is expected, so it is replaced.
        Matcher cdataMatcher = CDATA_MARKERS.matcher(inputString);
        CDATAMarkersEnum expected = CDATAMarkersEnum.START_MARKER; // the text starts outside a CDATA section
        StringBuffer buffer = new StringBuffer();

        while (cdataMatcher.find()) {
            String found = cdataMatcher.group();

            if (!(expected.getTextRepresentation()).equals(found)) {
                String replacement = expected.getNextExpected().getReplacementWhenDontMatch();
                // quoteReplacement makes any '$' or '\' in the replacement literal instead of
                // being read as group references.
                cdataMatcher.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
            } else {
                expected = expected.getNextExpected();
            }
        }

        // Copies the text after the last marker, or the whole input when there are no markers.
        cdataMatcher.appendTail(buffer);
        return buffer.toString();
    }

    public static SimpleXmlItem createNoNamespaceXmlItem(String inputText) throws XMLUtilsException {
        // Stays null when no node named doc is among the parsed nodes.
        SimpleXmlItem result = null;
        // Uses the same wrapper root as createNoNamespaceDocument but does no character stripping,
        // CDATA escaping or repair.
        String parseText = "<doc xmlns:tm=\"urn:calrario-tm-tags\">" + inputText + "</doc>";

        try {
            // The text is turned into UTF-8 bytes because SimpleXmlParser reads from a stream.
            ByteArrayInputStream bais = new ByteArrayInputStream(parseText.getBytes("utf-8"));
            SimpleXmlParser parser = new SimpleXmlParser();
            List<SimpleXmlItem> nodes = parser.getNodes(bais, "doc", true, true);
            // Takes the first node named doc, which is the wrapper root.
            for (SimpleXmlItem node : nodes) {
                if ("doc".equals(node.getNodeName())) {
                    result = node;
                    break;
                }
            }    
        } catch (UnsupportedEncodingException | ProcessorException | XMLStreamException e) {
            throw new XMLUtilsException(e);
        }
        return result;
    }

    /**
     * Replaces the character at position idx of inputText with its entity when it is
     * '&amp;', '&lt;' or '&gt;'.
     *
     * @param inputText
     * @param c
     * @param idx
     * @return
     */
    private static String solveParseProblem(String inputText, char c, int idx) {
        // Only '&', '<' and '>' are rewritten; any other character leaves the text unchanged.
        String newInputText = inputText;
        switch (c) {
        case '&':
            newInputText = replaceCharEnt("&amp;", newInputText, idx);
            break;
        case '<':
            newInputText = replaceCharEnt("&lt;", newInputText, idx);
            break;
        case '>':
            newInputText = replaceCharEnt("&gt;", newInputText, idx);
            break;
        default:
            break;
        }
        return newInputText;
    }

    /**
     * @param nonamespace
     * @return
     * @throws XMLUtilsException
     */
    @Deprecated
    public static DocumentBuilder getParser(boolean nonamespace) throws XMLUtilsException {
        // Builds the parser through the pool's createParser with the flag inverted, so it is
        // namespace-aware when nonamespace is false.
        ParserPool pp = ParserPool.getInstance();
        try {
            DocumentBuilder result = pp.createParser(!nonamespace);
            return result;
        } catch (ParserConfigurationException pce) {
            throw new XMLUtilsException(pce);
        }
    }

    public static OutputFormat createElementFormat() {
        // Format used by the shared element serializers: no indentation, no XML declaration and
        // UTF-8, so fragments can be embedded in other text.
        OutputFormat format = new OutputFormat();
            format.setIndenting(false);
        format.setOmitXMLDeclaration(true);
        format.setEncoding("UTF-8");
        return format;
    }

    /**
     * @param theDoc
     * @param indent
     * @param doctype
     * @return
     */
    public static OutputFormat createFormat(Document theDoc, boolean indent, boolean doctype, boolean standalone) {
        // Public UTF-8 shortcut to the private overload.
        OutputFormat of = createFormat(theDoc, indent, doctype, "UTF-8", standalone);
        return of;
      }

    /**
     * @param theDoc
     * @param indent
     * @param doctype
     * @return
     */
    private static OutputFormat createFormat(Document theDoc, boolean indent, boolean doctype, String encoding, boolean standalone) {
        // The format starts from theDoc, then the flags override encoding, standalone, indentation
        // and doctype output.
        OutputFormat of = new OutputFormat(theDoc);
        setUpOutputFormat(of, indent, doctype, encoding, standalone);
        return of;
    }

    private static void setUpOutputFormat(OutputFormat of, boolean indent, boolean doctype, String encoding, boolean standalone) {
        of.setEncoding(encoding);
        of.setStandalone(standalone);
        // Indent width and line width are set only when indenting; a line width of -1 turns off
        // line wrapping, so long text is not broken.
        if (indent) {
            of.setIndent(INDENT_LEVEL);
            of.setLineWidth(-1);
        }
        of.setIndenting(indent);
        // doctype true keeps the DOCTYPE declaration in the output; false omits it.
        of.setOmitDocumentType(!doctype);
    }

    private static OutputFormat createFormat(Element element, boolean indent) {
        // Element variant: UTF-8, the doctype is never omitted, and standalone stays at the
        // OutputFormat default.
        OutputFormat of = new OutputFormat(element.getOwnerDocument());
        of.setEncoding("UTF-8");
        if(indent){
            of.setIndent(INDENT_LEVEL);
            of.setLineWidth(-1);
        }
        of.setIndenting(indent);
        of.setOmitDocumentType(false);
        return of;
    }

    /**
     * @param doc
     * @param outputFormat
     * @param writer
     * @return
     * @throws XMLUtilsException
     */

    private static Writer doSerializeDocument(Document doc, OutputFormat outputFormat, Writer writer) throws XMLUtilsException {
        // Creates a new serializer per call, so this path needs no locking; the writer, including
        // one supplied by a caller, is closed after a successful serialize.
        XMLSerializer output = new XMLSerializer(writer, outputFormat);
        try {
            output.serialize(doc);
            writer.close();
            return writer;
        } catch (IOException io) {
            throw new XMLUtilsException(io);
        }
    }

    /**
     * @param theDoc
     * @param outputFormat
     * @param writer
     * @throws XMLUtilsException
     */

    private static void doSerializeDocumentWithEntities(Document theDoc, OutputFormat outputFormat, Writer writer) throws XMLUtilsException {
        // Works like doSerializeDocument but with EntityXMLSerializer; it returns nothing because
        // its only caller has no use for the writer.
        XMLSerializer output = new EntityXMLSerializer(writer, outputFormat);
        try {
            output.serialize(theDoc);
            writer.close();
        } catch (IOException io) {
            throw new XMLUtilsException(io);
        }
    }
    private static Writer doSerializeElement(Element element, OutputFormat format, Writer writer) throws XMLUtilsException {
        // Serializes only the element subtree with a fresh serializer, then closes the writer and
        // returns it so string callers can read their StringWriter.
        XMLSerializer output = new XMLSerializer(writer, format);
        try {
            output.serialize(element);
            writer.close();
            return writer;
        } catch (IOException io) {
            throw new XMLUtilsException(io);
        }
    }


    /**
     * @param entity
     * @param inputText
     * @param idx
     * @return
     */
    private static String replaceCharEnt(String entity, String inputText, int idx) {
        StringBuffer wrkBuff;
        // Replaces the one character at idx with the entity text. Example: entity "&amp;", text "a
        // & b" and idx 2 give "a &amp; b". The idx == 0 branch gives the same result the general
        // branch would.
        if (idx == 0) {
            wrkBuff = new StringBuffer(entity).append(inputText.substring(idx + 1));
        } else {
            wrkBuff = new StringBuffer(inputText.substring(0, idx)).append(entity).append(inputText.substring(idx + 1));
        }
        return wrkBuff.toString();
    }

    /**
     * @param filename
     * @param encoding
     * @return
     * @throws XMLUtilsException
     */
    private static Writer setUpWriter(String filename, String encoding) throws XMLUtilsException {
        try {
            // FileOutputStream creates the file or truncates an existing one. An unknown encoding
            // name raises UnsupportedEncodingException, which is reported as XMLUtilsException.
            OutputStream stream = new FileOutputStream(filename);
            Writer writer = new OutputStreamWriter(stream, encoding);
            return writer;
        } catch (FileNotFoundException| UnsupportedEncodingException e) {
            throw new XMLUtilsException(e);
        }
    }

    /**
     * @param stream
     * @return
     * @throws XMLUtilsException
     */
    public static Document readDocumentFromStream(ByteArrayOutputStream stream) throws XMLUtilsException {
        try {
            // The bytes are always decoded as UTF-8, then parsed namespace-aware because
            // nonamespace is passed as false.
            String docString = stream.toString("UTF-8");
            Document document = readDocumentFromString(docString, false);
            return document;
        } catch (UnsupportedEncodingException | XMLUtilsException e) {
            throw new XMLUtilsException(e);
        }
    }

    public static String processCharacterEntities(String inputText, boolean encode) {
      // true selects entityCodeMap and false entityDecodeMap; both are applied as whole-string
      // literal replacements in map order.
      if (encode) {
        return processCharacterEntities(inputText, entityCodeMap);
      } else {
        return processCharacterEntities(inputText, entityDecodeMap);
      }
    }

    public static String encodeCharacterEntities(String inputText) {
      return processCharacterEntities(inputText, true);
    }

    public static String decodeCharacterEntities(String inputText) {
      return processCharacterEntities(inputText, false);
    }

    public static String processCharacterEntities(String inputText, Map<String, String> map) {
      // Each entry replaces every literal occurrence in the current result, so an entry's output
      // is seen by all later entries; that is why both tables are ordered.
      String result = inputText;
      for (Map.Entry<String, String> entry: map.entrySet()) {
        result = result.replace(entry.getKey(), entry.getValue());
      }
      return result;
    }

    public static void addNamespace(Element element, String namespaceName, String namespaceValue, boolean checkIfExists) {
      // With checkIfExists, lookupNamespaceURI resolves the prefix through this element and its
      // ancestors, so a prefix already bound in scope is left alone; without it the declaration is
      // always written.
      String namespace = checkIfExists ? element.lookupNamespaceURI(namespaceName) : null;

      if (namespace == null) {
        // xmlns attributes must be set in the XMLNS namespace URI for the DOM to treat them as
        // namespace declarations.
        element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + namespaceName, namespaceValue);
      }
    }

    public static void addNamespaceAsAttribute(Element element, String namespaceName, String namespaceValue, boolean checkIfExists) {
      // Checks only this element's own attributes, not its ancestors, and adds a plain
      // non-namespace attribute named xmlns:prefix; with checkIfExists false, an existing value is
      // overwritten.
      String declarationName = "xmlns:" + namespaceName;

      if (!element.hasAttribute(declarationName) || !checkIfExists) {
        element.setAttribute(declarationName, namespaceValue);
      }
    }

    public static void unescapeXML(String xmlFilePath) {
      try {
        // Round trip: parse without namespaces, pretty-print with the doctype, turn entity
        // references into characters with commons-lang unescapeXml, then overwrite the same file.
        // Any failure is logged and swallowed, so callers get no signal.
        Document doc = readDocumentFromFile(xmlFilePath, true);
        String str = serializeDocumentToString(doc, true);
        str = StringEscapeUtils.unescapeXml(str);
        // PrintWriter(String, String) truncates the file and writes using UTF-8, matching the declaration.
        try (PrintWriter out = new PrintWriter(xmlFilePath, "UTF-8")) {
          out.write(str);
          out.flush();
        }
      } catch (Exception e) {
        logger.errorFull(e);
      }
    }

    public static void unescapeZip(String zipFilePath, String tempDirectoryPath) {
      try {
        // Unzips into tempDirectoryPath and rewrites each extracted file as unescapeXML does. It
        // then zips the directory back over the original archive path and deletes the temp
        // directory. Deletion runs only if every earlier step succeeded, since any exception jumps
        // straight to the log.
        File tempDirectory = new File(tempDirectoryPath);
        File zipFile = new File(zipFilePath);
        InputStream zipXTMFileInputStream = new XTMFileInputStream(zipFile);
        List<File> xmlFiles = ZipUtils.unzipFile(zipXTMFileInputStream, tempDirectory);

        for (File xmlFile: xmlFiles) {
          Document doc = readDocumentFromFile(xmlFile.getAbsolutePath(), true);
          String str = serializeDocumentToString(doc, true);
          str = StringEscapeUtils.unescapeXml(str);
          try (PrintWriter out = new PrintWriter(xmlFile.getAbsolutePath(), "UTF-8")) {
            out.write(str);
            out.flush();
          }
        }

        // The original archive is overwritten only after all extracted files have been rewritten.
        try (OutputStream zipOutputStream = new FileOutputStream(zipFilePath)) {
          ZipUtils.zipAllFilesInDirectoryNoIndex(tempDirectory, zipOutputStream, null);
        }
        FileUtils.deleteDirectory(tempDirectory);
      } catch (Exception e) {
        logger.errorFull(e);
      }
    }

    public static String getNamespaceUriFromXmlDoc(Document xmlDoc) {
      String namespace = null;

      // Returns null for a null document or for a root element without a namespace.
      if (xmlDoc != null) {
        namespace = xmlDoc.getDocumentElement().getNamespaceURI();
      }

      return namespace;
    }

    public static String getPublicIdFromXmlDoc(Document xmlDoc) {
      String publicId = null;

      DocumentType doctype = xmlDoc.getDoctype();
      // The result is null when there is no DOCTYPE or the DOCTYPE has no public identifier.
      if (doctype != null) {
        publicId = doctype.getPublicId();
      }

      return publicId;
    }

    public static XmlDocumentDescriptor getXmlDocumentDescriptor(Document xmlDoc) {
      // Bundles the root node name as written (including any prefix), the root namespace URI and
      // the doctype public ID; the last two may be null.
      XmlDocumentDescriptor xmlDocumentDescriptor = new XmlDocumentDescriptor(xmlDoc.getDocumentElement().getNodeName(),
          getNamespaceUriFromXmlDoc(xmlDoc), getPublicIdFromXmlDoc(xmlDoc));
      return xmlDocumentDescriptor;
    }

    // Determines if a character is defined in XML 1.0 version
    public static boolean isValidXmlCodePoint(int codePoint) {
      // Matches the XML 1.0 Char production: tab, newline, carriage return and the ranges listed.
      // Surrogates 0xD800-0xDFFF and 0xFFFE and 0xFFFF are rejected; for example 0x1 and 0xFFFE
      // give false, while 0x20 and 0x1F600 give true.
      boolean isValid = codePoint == 0x9
          || codePoint == 0xA
          || codePoint == 0xD
          || codePoint >= 0x20 && codePoint <= 0xD7FF
          || codePoint >= 0xE000 && codePoint <= 0xFFFD
          || codePoint >= 0x10000 && codePoint <= 0x10FFFF;
      return isValid;
    }

    public static boolean isInvalidXmlCodePoint(int codePoint) {
      // Plain negation of isValidXmlCodePoint, for callers that filter out invalid characters.
      boolean isNotValidXmlCodePoint = !isValidXmlCodePoint(codePoint);
      return isNotValidXmlCodePoint;
    }
}
