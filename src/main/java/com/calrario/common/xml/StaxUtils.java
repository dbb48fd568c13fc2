/*
 * Static helpers that move element data between StAX readers, plain strings and StAX writers. On
 * the reading side, getName and getAttrs turn the reader's current element into Tuple keys: the
 * left item is the prefix (null when there is none) and the right item is the local name.
 * createTag turns those same shapes back into markup text. On the writing side, a reader's element
 * is copied onto an XMLStreamWriter, with prefixes resolved through a caller-supplied
 * prefix-to-URI table such as the one getNamespaces builds. The canonical-form helpers wrap a
 * fragment in one root element so that a fragment with several top-level nodes parses as a single
 * document.
 */
package com.calrario.common.xml;

import com.calrario.common.collections.Tuple;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.xml.sax.Attributes;

public class StaxUtils {

    public enum TagType {
	START,
	END,
	EMPTY
    }

    /**
     * Appends one tag to output, and the tag type picks the delimiters: START gives <g ...>, END
     * gives </g> and EMPTY gives <g .../>. Attributes are written in the map's iteration order,
     * each as prefix:name="value", or as name="value" when the left item is null. Each value goes
     * through XMLUtils.processCharacterEntities. For END the attribute map is ignored.
     */
    public static void createTag(StringBuffer output, TagType tagType, String tagName,
	    Map<Tuple<String, String>, String> attrs) {
	String beforeTag = "";
	String afterTag = "";
	switch (tagType) {
	case START:
	    beforeTag = "<";
	    afterTag = ">";
	    break;
	case END:
	    beforeTag = "</";
	    afterTag = ">";
	    break;
	case EMPTY:
	    beforeTag = "<";
	    afterTag = "/>";
	    break;
	}

	output.append(beforeTag);
	output.append(tagName);

	// Add attrs for everything but end element
	if (attrs != null && !tagType.equals(TagType.END)) {

	    List<Map.Entry<Tuple<String, String>, String>> attributesList = new LinkedList<Map.Entry<Tuple<String, String>, String>>(
		    attrs.entrySet());
	    for (Map.Entry<Tuple<String, String>, String> attributeEntry : attributesList) {

		Tuple<String, String> key = attributeEntry.getKey();
		String value = attributeEntry.getValue();
		output.append(" ");
		// A null prefix is what getAttrs stores for an unprefixed attribute, so such attributes
		// come out as name="value" with no leading colon.
		if (key.getLeft() != null) {
		    output.append(key.getLeft());
		    output.append(":");
		}
		output.append(key.getRight());
		output.append("=\"");
		// Escape character entities in the attribute value
		String attrValue = XMLUtils.processCharacterEntities(value, true);

		output.append(attrValue);
		output.append("\"");
	    }
	}

	output.append(afterTag);
    }

    /**
     * Convenience form that returns the tag as a new string instead of appending it to a caller's
     * buffer.
     */
    public static String createTag(TagType tagType, String tagName, Map<Tuple<String, String>, String> attrs) {
	StringBuffer result = new StringBuffer();
	createTag(result, tagType, tagName, attrs);

	return result.toString();
    }

    public static String createTag(TagType tagType, Tuple<String, String> tagName,
	    Map<Tuple<String, String>, String> attrs) {
	StringBuffer result = new StringBuffer();

	// A non-null left item is joined to the right item with a colon for every tag type.
	// So an END tag for (p, g) comes out as </p:g>.
	String fullTagName = (tagName.getLeft() != null ? tagName.getLeft() + ":" : "")
		+ tagName.getRight();

	createTag(result, tagType, fullTagName, attrs);

	return result.toString();
    }

    /**
     * Wraps the fragment in <xml:canonical>...</xml:canonical> so that text and several sibling
     * elements parse as one document. It then runs StaxCanonicalFormCreator over the result and
     * collapses runs of spaces. The silent flag is handed to the creator.
     */
    public static String createCanonicalForm(String input, boolean silent) throws ProcessorException {
	StaxCanonicalFormCreator scfc = new StaxCanonicalFormCreator("<xml:canonical>" + input + "</xml:canonical>",
		silent);
	scfc.process();
	return TextUtils.collapseSpaces(scfc.getResult());
    }

    /**
     * Same as the two-argument form with silent set to false.
     */
    public static String createCanonicalForm(String input) throws ProcessorException {
	StaxCanonicalFormCreator scfc = new StaxCanonicalFormCreator("<xml:canonical>" + input + "</xml:canonical>",
		false);
	scfc.process();
	return TextUtils.collapseSpaces(scfc.getResult());
    }

    public static String createCanonicalXForm(String input) throws ProcessorException {
	// Every ampersand is escaped before parsing. Text like "Tekst &abc" therefore reaches the
	// parser as "Tekst &amp;abc" instead of an undefined entity reference, and reads back as
	// "&abc". Existing entities such as &lt; become &amp;lt; and also read back literally.
	input = input.replaceAll("&", "&amp;");
	StaxCanonicalXFormCreator scfc = new StaxCanonicalXFormCreator("<xml:canonical>" + input + "</xml:canonical>");
	scfc.process();
	return TextUtils.collapseSpaces(scfc.getResult());
    }

    /**
     * Returns name of element in the tuple {@link Tuple}. Tuple have left item
     * set to prefix of namespace and right item to local name (part without
     * prefix) of element
     * 
     * @param xmlReader
     * @return Name of current element
     */
    public static Tuple<String, String> getName(XMLStreamReader xmlReader) {
	Tuple<String, String> result = null;
	try {
	    String prefix = xmlReader.getPrefix();
	    // An empty prefix becomes null, so an unprefixed element yields (null, localName), which
	    // is the convention createTag checks for.
	    if ("".equals(prefix)) {
		prefix = null;
	    }
	    result = new Tuple<String, String>(prefix, xmlReader.getLocalName());
	} catch (IllegalStateException xmlse) {
	    result = null;
	}

	return result;
    }

    /**
     * Collects the current element's attributes in document order, since LinkedHashMap keeps
     * insertion order. Keys are (prefix, local name), with an empty prefix turned into null. Keys
     * carry the prefix, not the namespace URI. An element without attributes gives an empty map.
     */
    public static Map<Tuple<String, String>, String> getAttrs(XMLStreamReader xmlReader) {
	Map<Tuple<String, String>, String> attrs = new LinkedHashMap<Tuple<String, String>, String>();
	int attribCount = xmlReader.getAttributeCount();

	for (int i = 0; i < attribCount; i++) {
	    String attrNS = xmlReader.getAttributePrefix(i);
	    String attrName = xmlReader.getAttributeLocalName(i);
	    String attrVal = xmlReader.getAttributeValue(i);

	    if ("".equals(attrNS)) {
		attrNS = null;
	    }
	    attrs.put(new Tuple<String, String>(attrNS, attrName), attrVal);
	}

	return attrs;
    }

    /**
     * Returns only the namespace declarations made on the reader's current element, as prefix to
     * URI, plus a fixed entry for the xml prefix. The default namespace declaration has a null
     * prefix and is stored under "", because Hashtable does not accept null keys.
     */
    public static Hashtable<String, String> getNamespaces(XMLStreamReader xmlReader) {
	Hashtable<String, String> namespaces = new Hashtable<String, String>();
	int namespaceCount = xmlReader.getNamespaceCount();
	for (int i = 0; i < namespaceCount; i++) {
	    String nsPrefix = xmlReader.getNamespacePrefix(i);
	    String nsUri = xmlReader.getNamespaceURI(i);

	    namespaces.put(nsPrefix != null ? nsPrefix : "", nsUri);
	}
	// Reader not adds: xmlns:xml="http://www.w3.org/XML/1998/namespace".
	// It cause problem during parsing text with broken namespaces as xml:
	// id, or xml:space.
	// Parsers uses hashtable (key: prefix, value: ns) for keeping
	// namespaces. Prefix must be unique., so we can safely add it..
	namespaces.put("xml", "http://www.w3.org/XML/1998/namespace");
	return namespaces;
    }

    /**
     * Same declarations as getNamespaces, but in a HashMap and without the added xml entry. The
     * default namespace is still keyed by "", so both maps are read the same way.
     */
    public static Map<String, String> getNamespacesMap(XMLStreamReader xmlReader) {
	Map<String, String> namespaces = new HashMap<String, String>();
	int namespaceCount = xmlReader.getNamespaceCount();
	for (int i = 0; i < namespaceCount; i++) {
	    String nsPrefix = xmlReader.getNamespacePrefix(i);
	    String nsUri = xmlReader.getNamespaceURI(i);

	    namespaces.put(nsPrefix != null ? nsPrefix : "", nsUri);
	}
	return namespaces;
    }

    /**
     * Returns null when the reader gives no location or the location carries no public id.
     */
    public static String getPublicId(XMLStreamReader xmlReader) {
	String publicId = null;
	Location location = xmlReader.getLocation();
	if (location != null) {
	    publicId = location.getPublicId();
	}
	return publicId;
    }

    /**
     * Matches on namespace URI and local name, not on prefix. So <a:p> and <b:p> both match when a
     * and b are bound to the same URI. A null uri or name always gives false.
     */
    public static boolean isElement(XMLStreamReader xmlReader, String uri, String name) {
	return uri != null && name != null && uri.equals(xmlReader.getNamespaceURI()) && name.equals(xmlReader
		.getLocalName());
    }

    /**
     * Copies the reader's current start element to the writer as an open element, with its
     * attributes but without its namespace declarations. The caller writes the matching end
     * element later.
     */
    public static void writeStartElement(XMLStreamWriter streamWriter, XMLStreamReader reader,
	    Hashtable<String, String> namespaces) throws XMLStreamException {
	writeElement(streamWriter, reader, namespaces, false);
    }

    /**
     * Like writeStartElement, but the element is written self-closing, so no end element may
     * follow.
     */
    public static void writeEmptyElement(XMLStreamWriter streamWriter, XMLStreamReader reader,
	    Hashtable<String, String> namespaces) throws XMLStreamException {
	writeElement(streamWriter, reader, namespaces, true);
    }

    private static void writeElement(XMLStreamWriter streamWriter, XMLStreamReader reader,
	    Hashtable<String, String> namespaces, boolean emptyTag) throws XMLStreamException {
	// We have to write namespace to prefix from tag.
	Tuple<String, String> tagName = getName(reader);
	String prefix = tagName.getLeft();
	// The element's prefix is looked up in the caller's table. When it is bound there, the
	// two-argument writer call is used, and the writer picks the prefix for that URI from its own
	// context, so the URI must also be bound on the writer (see setPrefix). An unprefixed element,
	// or one whose prefix is missing from the table, is written by local name only and loses its
	// prefix.
	String uri = prefix != null ? namespaces.get(prefix) : null;
	if (prefix != null && uri != null) {
	    if (emptyTag) {
		streamWriter.writeEmptyElement(uri, tagName.getRight());
	    } else {
		streamWriter.writeStartElement(uri, tagName.getRight());
	    }
	} else {
	    if (emptyTag) {
		streamWriter.writeEmptyElement(tagName.getRight());
	    } else {
		streamWriter.writeStartElement(tagName.getRight());
	    }
	}

	// Write attributes of start tag.
	int attribCount = reader.getAttributeCount();

	for (int i = 0; i < attribCount; i++) {
	    String attrPrefix = reader.getAttributePrefix(i);
	    String attrUri = attrPrefix != null ? namespaces.get(attrPrefix) : null;
	    String attrName = reader.getAttributeLocalName(i);
	    String attrVal = reader.getAttributeValue(i);

	    // An attribute is written without a namespace when its prefix is empty or has no URI in
	    // the table. For example, with a table holding only xml, xml:lang keeps its prefix, while
	    // q:x is written as plain x.
	    if ("".equals(attrPrefix) || attrUri == null || "".equals(attrUri)) {
		streamWriter.writeAttribute(attrName, attrVal);
	    } else {
		streamWriter.writeAttribute(attrPrefix, attrUri, attrName, attrVal);
	    }
	}
    }

    /**
     * Opens an element by namespace URI and local name, then copies every SAX attribute in index
     * order without line-break decoding.
     */
    public static void writeStartElement(XMLStreamWriter streamWriter, String uri, String localName, Attributes atts,
	    Hashtable<String, String> namespaces) throws XMLStreamException {
	writeStartElement(streamWriter, uri, localName);
	for (int i = 0; i < atts.getLength(); i++) {
	    writeAttribute(streamWriter, atts, i, false);
	}
    }

    /**
     * Writes one SAX attribute, and the qualified name decides the form. The name "xmlns" is
     * written as a plain attribute of that name. A name with a colon, such as xml:space, is split
     * into prefix xml and local name space and written with the attribute's URI. Any other name is
     * written by local name alone.
     */
    public static void writeAttribute(XMLStreamWriter streamWriter, Attributes attributes, int attributeIndex,
	    boolean preserveLinebreaks) throws XMLStreamException {
	String attrUri = null;
	String attrName = attributes.getLocalName(attributeIndex);
	String attrVal = attributes.getValue(attributeIndex);
	String attrPrefix = null;

	if (preserveLinebreaks) {
	    // Replace out linebreaks to preserve linebreaks in target
	    attrVal = TextUtils.decodeNewlinesForXml(attrVal);
	}

	// writer automatically writes namespace for prefixed attributes e.g
	// xml:space
	if ("xmlns".equals(attributes.getQName(attributeIndex))) {
	    // If attribute is namespace definition do not get namespace uri and
	    // prefix. It will cause additional creation of xmlns attribute
	    // instead of attr with given name.
	    attrName = attributes.getQName(attributeIndex);
	} else {
	    if (attributes.getQName(attributeIndex).contains(":")) {
		attrUri = attributes.getURI(attributeIndex);
		// Only the first two pieces of the split are used, so for a:b:c the prefix is a, the name
		// is b, and c is dropped.
		String[] values = attributes.getQName(attributeIndex).split(":");
		attrPrefix = values[0];
		attrName = values[1];
	    }
	}
	if (attrPrefix == null || "".equals(attrPrefix)) {
	    streamWriter.writeAttribute(attrName, attrVal);
	} else {
	    streamWriter.writeAttribute(attrPrefix, attrUri, attrName, attrVal);
	}
    }

    public static void writeStartElement(XMLStreamWriter streamWriter, String uri, String localName)
	    throws XMLStreamException {
	// A null or empty URI is treated as no namespace.
	if (uri == null || "".equals(uri)) {
	    // don't write namespace but <someTag> instead of <:someTag>
	    streamWriter.writeStartElement(localName);
	} else {
	    streamWriter.writeStartElement(uri, localName);
	}
    }

    /**
     * Writes an xmlns declaration for each map entry on the element most recently opened on the
     * writer, so it must follow a start element call. A null map writes nothing.
     */
    public static void writeNamespaces(XMLStreamWriter streamWriter, Map<String, String> namespaces)
	    throws XMLStreamException {
	if (namespaces != null) {
	    for (String namespacePrefix : namespaces.keySet()) {
		String namespaceUri = namespaces.get(namespacePrefix);
		streamWriter.writeNamespace(namespacePrefix, namespaceUri);
	    }
	}
    }

    /**
     * Binds each prefix to its URI in the writer's namespace context without writing any
     * declarations, and treats the key "xmlns" as the default namespace. Binding before writing
     * lets later URI-based calls, such as writeStartElement(uri, localName), find a prefix.
     */
    public static void setPrefix(XMLStreamWriter streamWriter, Map<String, String> allGlobalNamespacesUrisByPrefixes)
	    throws XMLStreamException {
	if (allGlobalNamespacesUrisByPrefixes != null) {
	    for (String namespacePrefix : allGlobalNamespacesUrisByPrefixes.keySet()) {
		String namespaceUri = allGlobalNamespacesUrisByPrefixes.get(namespacePrefix);
		if ("xmlns".equals(namespacePrefix)) {
		    streamWriter.setDefaultNamespace(namespaceUri);
		} else {
		    streamWriter.setPrefix(namespacePrefix, namespaceUri);
		}
	    }
	}
    }

}
