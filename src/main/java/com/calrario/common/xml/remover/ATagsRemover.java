/*
 * Rewrites an XML or HTML fragment so that only elements chosen by the subclass's mustBeRewritten
 * keep their tags, while the text of every element is kept. The constructor wraps the text in an
 * xml:root element with namespace declarations; process() parses that through XmlStaxReader, which
 * calls the parse methods here, and they append the result to xmlBuilder. A chosen start tag is
 * held in lastTagName and lastTagAttrs until text or another chosen start tag arrives, so a chosen
 * element with no text becomes a self-closing tag, or vanishes if emptyTagForRemovingList lists
 * it. The mapping setters must be called before process(), whose output getClearText() returns.
 */
package com.calrario.common.xml.remover;

import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.patterns.XMLPatterns;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.textreplacer.TextReplacer;
import com.calrario.common.xml.IXmlParser;
import com.calrario.common.xml.StaxUtils;
import com.calrario.common.xml.SwitchXmlParser;
import com.calrario.common.xml.XMLTag;
import com.calrario.common.xml.XMLTagMapper;
import com.calrario.common.xml.XMLTagUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XmlStaxReader;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public abstract class ATagsRemover implements IXmlParser {

    private static XTMLogger logger = new XTMLogger(ATagsRemover.class);

    private static final String ROOT_ELEMENT_NAME = "root";
    /**
     * A mapped attribute whose target equals this tuple, with no namespace and a single space as
     * name, keeps its source name in mapXmlTag.
     */
    private static final Tuple<String, String> IDENTITY_ATTR_NAME = new Tuple<String, String>(null, " ");

    /**
     * Declarations put on the wrapper root; null makes findNamespaces collect prefixes from the
     * text, while an empty array adds none.
     */
    private String[] namespacesList;

    // mapping old_tag_name -> new Tagname
    private Map<XMLTag, XMLTagMapper> tagMapping;

    // mapping old_tag_name -> [ old_String_value -> new_String_value ]
    private Map<XMLTag, Map<String, String>> charactersMapping;

    private Map<XMLTag, TextReplacer> textReplacersMap;

    /**
     * Patterns of chosen elements that are dropped, not written as self-closing tags, when they
     * end up with no text.
     */
    private List<XMLTag> emptyTagForRemovingList;

    private String text;

    /**
     * The input wrapped as <xml:root ...>text</xml:root>, built once by init(); parsing this lets
     * several top-level elements or bare text form one document.
     */
    private String rootElement;
    private StringBuilder xmlBuilder;

    /*
     * Mechanism to delete empty tags eg <b></b>
     */
    private Tuple<String, String> lastTagName;
    private Map<Tuple<String, String>, String> lastTagAttrs;
    /**
     * Text seen since the last chosen start or end tag; it decides whether a held start tag is
     * flushed and whether an end tag becomes a self-closing element.
     */
    private StringBuilder charactersInsideTheTag;

    /**
     * Every open element, chosen or not, including the wrapper root; flag1 marks chosen entries,
     * and getProperTextReplacer searches the stack from the top.
     */
    private Stack<XMLTag> xmlTagsStack;

    private String clearText;

    private boolean silent;

    /**
     * An empty namespace array means no prefixes are detected and the root declares none.
     */
    protected ATagsRemover(String text) {

        this(text, new String[] {}, false);
    }

    protected ATagsRemover(String text, String[] namespacesList, boolean silent) {

        this.namespacesList = namespacesList;
        this.text = text;
        this.silent = silent;

        init();
    }

    private void init() {

        xmlTagsStack = new Stack<XMLTag>();

        // findNamespaces must run before prepareRootElement, which reads the namespacesList it may
        // fill.
        findNamespaces(text);

        rootElement = prepareRootElement();
        charactersInsideTheTag = new StringBuilder();
    }

    private String prepareRootElement() {

        StringBuilder rootElemBuilder = new StringBuilder();
        // Example: namespacesList {xmlns:x="dummy"} and text <x:a>t</x:a> give <xml:root
        // xmlns:x="dummy"><x:a>t</x:a></xml:root>.
        rootElemBuilder.append("<xml:" + ROOT_ELEMENT_NAME);
        if (namespacesList != null) {
            for (String namespace : namespacesList) {
                rootElemBuilder.append(" ").append(namespace);
            }
        }
        rootElemBuilder.append(">");
        rootElemBuilder.append(text);
        rootElemBuilder.append("</xml:" + ROOT_ELEMENT_NAME + ">");

        return rootElemBuilder.toString();
    }

    private void findNamespaces(String text) {

        if (namespacesList == null) {
            // find them
            List<String> namespaces = new ArrayList<String>();
            Pattern namespacePattern = XMLPatterns.NAMESPACE;
            Matcher matcher = namespacePattern.matcher(text);
            // Each group-1 match is declared as a prefix with a placeholder URI so that prefixed
            // names in the text parse; xml and xmlns are skipped because XML reserves them, and
            // repeats are added once. With no prefix found, namespacesList stays null and the root
            // gets no declarations.
            while (matcher.find()) {
                String namespace = matcher.group(1);
                if ("xml".equals(namespace) || "xmlns".equals(namespace)) {
                    continue;
                }
                namespace = "xmlns:" + namespace + "=\"dummy\"";
                if (!namespaces.contains(namespace)) {
                    namespaces.add(namespace);
                }
            }
            if (namespaces.size() > 0) {
                namespacesList = namespaces.toArray(new String[] {});
            }
        }
    }

    /**
     * Called by process(); it rebuilds the replacers from the current charactersMapping and starts
     * an empty output buffer, so each run starts fresh.
     */
    public void processInit() {

        textReplacersMap = TagsRemoverUtils.prepareTextReplacers(charactersMapping);

        xmlBuilder = new StringBuilder();

    }

    public void process() throws ProcessorException {

        try {

            processInit();

            // The parser reads the root-wrapped text, not the raw input; if encoding fails the
            // error is only logged and clearText keeps its previous value.
            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(rootElement.getBytes("UTF-8"));

            // This object is the callback handler, so the parse methods below run during
            // staxXmlReader.process().
            XmlStaxReader staxXmlReader = new XmlStaxReader(arrayInputStream, this, true, silent);
            staxXmlReader.process();

            clearText = xmlBuilder.toString();

        } catch (UnsupportedEncodingException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }

    // ////////////////////////////////////////
    // IXmlParser implementation
    // ////////////////////////////////////////

    @Override
    public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        String text = xmlReader.getText();

        // normalize whitespace
        text = TextUtils.trimSpaceAtTheBeginningIfBuilderTextEndsWithSpace(text, charactersInsideTheTag);

        // A held start tag is written out by the first text after it and then cleared.
        if (isLastTagExists()) {
            if (charactersInsideTheTag.length() == 0) {
                // pending start tag gets content, so it is written out
                writeStartTag(lastTagName, lastTagAttrs);
                clearLastTag();
            }
        }

        // Text is written whether or not its element is chosen, which is how removed tags keep
        // their content.
        writeCharacters(text);

        charactersInsideTheTag.append(text);
    }

    @Override
    public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        // converting to lower case
        Tuple<String, String> tagName = StaxUtils.getName(xmlReader);
        // Only the local name is lower-cased, so mustBeRewritten, the stack and the output see
        // lower-case names while the namespace part stays as read.
        tagName = new Tuple<String, String>(tagName.getLeft(), tagName.getRight().toLowerCase());
        Map<Tuple<String, String>, String> tagAttrs = StaxUtils.getAttrs(xmlReader);

        XMLTag tag = new XMLTag(tagName.getLeft(), tagName.getRight(), tagAttrs);
        // Any element whose lower-cased local name is root, in any namespace, is handled like the
        // wrapper and never written.
        if (!ROOT_ELEMENT_NAME.equals(tagName.getRight())) {

            if (mustBeRewritten(tagName, tagAttrs)) {

                tag.setFlag1(true);
                // Example: with b and i both chosen, at the i of <b><i>x</i></b> the held b still
                // has no text, so it is written now before i is held.
                if (isLastTagExists()) {
                    // previous opening tag must be rewritten as it not an empty tag
                    writeStartTag(lastTagName, lastTagAttrs);
                }

                lastTagName = tagName;
                lastTagAttrs = tagAttrs;
                // clear prev content
                charactersInsideTheTag = new StringBuilder();
            }
        }
        // Every element is pushed, chosen or not, so each pop in parseEndElement returns the entry
        // of the element being closed.
        xmlTagsStack.add(tag);
    }

    @Override
    public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

        // converting to lower case
        Tuple<String, String> tagName = StaxUtils.getName(xmlReader);
        tagName = new Tuple<String, String>(tagName.getLeft(), tagName.getRight().toLowerCase());

        XMLTag xmlTag = xmlTagsStack.pop();

        if (!ROOT_ELEMENT_NAME.equals(tagName.getRight())) {
            if (xmlTag.isFlag1()) {
                // Example: a chosen <b></b> arrives here with b still held and no text, giving
                // <b/>; in <b>x</b> the x flushed and cleared b, so </b> is written. A chosen
                // element holding only unchosen, textless children also counts as empty.
                if (lastTagName != null && charactersInsideTheTag.length() == 0) {
                    writeEmptyElement(xmlTag);
                }
                else {
                    writeEndElement(xmlTag);
                }

                // Clearing the held tag and the buffer here means an enclosing chosen element,
                // whose start was flushed when this child started, gets a normal end tag.
                charactersInsideTheTag = new StringBuilder();
                clearLastTag();
            }
        }

    }

    @Override
    public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

    }

    @Override
    public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    @Override
    public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    @Override
    public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    @Override
    public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    @Override
    public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
    }

    /**
     * Called once per start tag except root, with the lower-cased name tuple and the attribute
     * map; true keeps the element's tags.
     */
    protected abstract boolean mustBeRewritten(Tuple<String, String> tagName, Map<Tuple<String, String>, String> tagAttrs);

    private void writeStartTag(Tuple<String, String> tagName, Map<Tuple<String, String>, String> tagAttrs) throws XMLStreamException {

        XMLTag xmlTag = new XMLTag(tagName.getLeft(), tagName.getRight(), tagAttrs);
        XMLTag mappedXmlTag = mapXmlTag(xmlTag);

        Tuple<String, String> newTagName = new Tuple<String, String>(mappedXmlTag.getTagNS(), mappedXmlTag.getTagName());
        xmlBuilder.append(StaxUtils.createTag(StaxUtils.TagType.START, newTagName, mappedXmlTag.getAttributes()));
    }

    /**
     * Like mapXmlTag, this scan stops at a match, so the first applying key in the map's
     * iteration order gives the namespace and name; no attributes are written.
     */
    private void writeEndElement(XMLTag xmlTag) {
        String newTagNS = null;
        String newTagName = null;
        if (tagMapping != null) {
            Iterator<XMLTag> canditatesForRemoveIt = tagMapping.keySet().iterator();
            while (canditatesForRemoveIt.hasNext()) {
                XMLTag xmlTagToBeMapped = canditatesForRemoveIt.next();
                if (XMLTagUtils.applies(xmlTagToBeMapped, xmlTag)) {
                    XMLTagMapper tagMapper = tagMapping.get(xmlTagToBeMapped);
                    newTagNS = tagMapper.getTagNS();
                    newTagName = tagMapper.getTagName();
                    break;
                }
            }
        }
        else {
            newTagNS = xmlTag.getTagNS();
            newTagName = xmlTag.getTagName();
        }
        // unmapped tags keep their own name, as their start tags do
        if (newTagName == null) {
            newTagNS = xmlTag.getTagNS();
            newTagName = xmlTag.getTagName();
        }
        xmlBuilder.append(StaxUtils.createTag(StaxUtils.TagType.END, new Tuple<String, String>(newTagNS, newTagName), null));
    }

    private void writeCharacters(String text) throws XMLStreamException {
        // always replace predefined entities

        // write characters
        text = XMLUtils.processCharacterEntities(text, true);

        // replace characters
        // eg &nbsp; -> ' '
        if (charactersMapping != null) {

            // The replacer comes from the innermost open element that some key applies to, so a
            // mapping on div also covers text in a span inside it unless span has its own.
            TextReplacer textReplacer = TagsRemoverUtils.getProperTextReplacer(xmlTagsStack, textReplacersMap);
            if (textReplacer != null) {
                text = textReplacer.replaceText(text);
            }
        }
        xmlBuilder.append(text);
    }

    /*
     * <tag></tag> -> <tag/>
     */
    private void writeEmptyElement(XMLTag xmlTag) {

        // Listed elements vanish entirely; all others are mapped and written as self-closing tags.
        if (emptyTagForRemovingList != null && XMLTagUtils.applies(emptyTagForRemovingList, xmlTag)) {
            return;
        }

        XMLTag mappedXmlTag = mapXmlTag(xmlTag);

        Tuple<String, String> tagName = new Tuple<String, String>(mappedXmlTag.getTagNS(), mappedXmlTag.getTagName());
        xmlBuilder.append(StaxUtils.createTag(StaxUtils.TagType.EMPTY, tagName, mappedXmlTag.getAttributes()));
    }

    /**
     * The first tagMapping key that applies wins: the result takes the mapper's namespace and name
     * and only those source attributes named in its attribute mapping. Example: for <a href="x"
     * id="y"> and a mapping of href to url, the result carries url="x" only. With no applying key
     * it keeps the source name and the same attribute map.
     */
    private XMLTag mapXmlTag(XMLTag xmlTag) {

        XMLTag mappedXmlTag = null;

        if (tagMapping != null) {
            for (XMLTag xmlTagToBeMapped : tagMapping.keySet()) {
                if (XMLTagUtils.applies(xmlTagToBeMapped, xmlTag)) {

                    XMLTagMapper tagMapper = tagMapping.get(xmlTagToBeMapped);

                    {
                        mappedXmlTag = new XMLTag(tagMapper.getTagNS(), tagMapper.getTagName());
                        Map<Tuple<String, String>, String> newTagAttrs = new LinkedHashMap<Tuple<String, String>, String>();
                        if (tagMapper.getAttributesMapping() != null) {
                            for (Tuple<String, String> attrKey : tagMapper.getAttributesMapping().keySet()) {
                                String attrValue = xmlTag.getAttributes().get(attrKey);
                                Tuple<String, String> newAttrName = tagMapper.getAttributesMapping().get(attrKey);
                                if (IDENTITY_ATTR_NAME.equals(newAttrName)) {
                                    newAttrName = attrKey;
                                }
                                // Attributes missing from the source are left out rather than
                                // written empty.
                                if (attrValue != null) {
                                    newTagAttrs.put(newAttrName, attrValue);
                                }
                            }
                        }
                        mappedXmlTag.setAttributes(newTagAttrs);
                    }
                    break;
                }
            }
        }

        if (mappedXmlTag == null) {
            mappedXmlTag = new XMLTag(xmlTag.getTagNS(), xmlTag.getTagName());
            mappedXmlTag.setAttributes(xmlTag.getAttributes());
        }
        return mappedXmlTag;
    }

    private void clearLastTag() {
        lastTagAttrs = null;
        lastTagName = null;
    }

    /**
     * Both fields are set and cleared together, so either being null means no start tag is held.
     */
    private boolean isLastTagExists() {
        return (lastTagAttrs != null && lastTagName != null);
    }

    public String getClearText() {
        return clearText;
    }

    public Map<XMLTag, XMLTagMapper> getTagMapping() {
        return tagMapping;
    }

    public void setTagMapping(Map<XMLTag, XMLTagMapper> tagMapping) {
        this.tagMapping = tagMapping;
    }

    public void setCharactersMapping(Map<XMLTag, Map<String, String>> charactersMapping) {
        this.charactersMapping = charactersMapping;
    }

    public void setEmptyTagForRemovingList(List<XMLTag> emptyTagForRemovingList) {
        this.emptyTagForRemovingList = emptyTagForRemovingList;
    }

}
