/*
 * Parses the string formats that configure the tag removers into XMLTag patterns, XMLTagMapper
 * targets and per-tag string replacement maps, and at run time picks the TextReplacer of the
 * innermost matching open element. Patterns separate the name from attributes with ';', attributes
 * from each other with ',' and the parts of a name or attribute with ':'; tag mappings join source
 * and target with '>', and string mappings join tag and replacements with '-'. No separator can be
 * escaped, so none may appear inside names or values.
 */
package com.calrario.common.xml.remover;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.textreplacer.TextReplacer;
import com.calrario.common.xml.XMLTag;
import com.calrario.common.xml.XMLTagMapper;
import com.calrario.common.xml.XMLTagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class TagsRemoverUtils {

    public static final String DEFAULT_ROOT_ELEMENT = "xml:root-";

    /**
     * Each entry goes through createXMLTag, so an entry it cannot parse adds null to the list.
     */
    public static List<XMLTag> createXMLTags(String[] xmlTagsString) {

        List<XMLTag> excludeXmlTags = new ArrayList<XMLTag>();
        for (String stringTag : xmlTagsString) {
            excludeXmlTags.add(createXMLTag(stringTag));
        }

        return excludeXmlTags;
    }

    /*
     * xmlTagString: ns:name;attr1:val,attr2:val tags: a = a;url: b = b;.*: c = *;url: div = html_div
     */
    public static XMLTag createXMLTag(String xmlTagString) {

        // Stays null, and is returned as null, when the name part has more than one colon, as in
        // a:b:c.
        XMLTag xmlTag = null;

        // a ; url
        // * ; .*
        String[] split1 = xmlTagString.split(";");

        // url
        // .*
        Map<Tuple<String, String>, String> attrs = new Hashtable<Tuple<String, String>, String>();
        // Example: "a;href:x,xlink:href:y" gives attributes (null,href)=x and (xlink,href)=y;
        // entries with any other colon count are ignored.
        if (split1.length > 1) {
            String[] split2 = split1[1].split(",");
            for (String attr : split2) {
                String[] split3 = attr.split(":");
                if (split3.length == 2) {
                    attrs.put(new Tuple<String, String>(null, split3[0]), split3[1]);
                }
                else if (split3.length == 3) {
                    attrs.put(new Tuple<String, String>(split3[0], split3[1]), split3[2]);
                }
            }
        }

        // a
        // *
        String[] split4 = split1[0].split(":");
        if (split4.length == 1) {
            xmlTag = new XMLTag(null, split1[0], attrs);
        }
        else if (split4.length == 2) {
            xmlTag = new XMLTag(split4[0], split4[1], attrs);
        }

        return xmlTag;
    }

    public static Map<XMLTag, XMLTagMapper> createXMLTagMappings(String[] xmlTagsString) {

        Map<XMLTag, XMLTagMapper> tagMapping = new Hashtable<XMLTag, XMLTagMapper>();
        for (String stringTag : xmlTagsString) {
            // Example: "a;href:x>span;href:url" maps pattern a with href=x to a span mapper
            // renaming href to url; an entry without '>' throws ArrayIndexOutOfBoundsException.
            String[] split1 = stringTag.split(">");
            XMLTag xmlTag = createXMLTag(split1[0]);
            XMLTagMapper tagMapper = createXMLTagMapping(split1[1]);

            tagMapping.put(xmlTag, tagMapper);
        }

        return tagMapping;
    }

    /*
     * xmlTagString: ns:name;attr1:val,attr2:val tags: a = a;url: b = b;.*: div =a;url:b,.* = *;url:url
     */
    public static XMLTagMapper createXMLTagMapping(String xmlTagsString) {

        // The target needs a non-empty part after ';', or split2[1] throws
        // ArrayIndexOutOfBoundsException; this default mapper is returned only when the name part
        // has more than one colon.
        XMLTagMapper tagMapper = new XMLTagMapper();

        // a : *
        // url : url
        // . * : *

        // a ;
        // *;
        // url : url , . * : *
        String[] split2 = xmlTagsString.split(";");

        // url : url
        // . * : *
        String[] split3 = split2[1].split(",");

        Map<Tuple<String, String>, Tuple<String, String>> attributesMapping = new LinkedHashMap<Tuple<String, String>, Tuple<String, String>>();
        for (String attr : split3) {
            String[] split4 = attr.split(":");
            // Two parts map a plain attribute, four map a namespaced one and three are ignored; a
            // target of one space, as in "href: ", matches ATagsRemover's identity tuple and keeps
            // the source name.
            if (split4.length == 2) {
                attributesMapping.put(new Tuple<String, String>(null, split4[0]), new Tuple<String, String>(null, split4[1]));
            }
            else if (split4.length == 4) {
                attributesMapping.put(new Tuple<String, String>(split4[0], split4[1]), new Tuple<String, String>(split4[2], split4[3]));
            }
        }

        // a
        // *
        String[] split5 = split2[0].split(":");
        if (split5.length == 1) {
            tagMapper = new XMLTagMapper(null, split5[0], attributesMapping);
        }
        else if (split5.length == 2) {
            tagMapper = new XMLTagMapper(split5[0], split5[1], attributesMapping);
        }

        return tagMapper;
    }

    /*
     * xmlTagsStringMappingsSTR: xmlTagStr[-{strMappingSTR}*]
     */
    public static Map<XMLTag, Map<String, String>> createTagStringMappings(String[] xmlTagsStringMappingsSTR) {
        Map<XMLTag, Map<String, String>> xmlTagsStringMappings = new Hashtable<XMLTag, Map<String, String>>();
        for (String stringTag : xmlTagsStringMappingsSTR) {

            // Anything after a second '-' is ignored, and an entry without '-' maps to an empty
            // replacement map.
            String[] split1 = stringTag.split("-");
            XMLTag xmlTag = createXMLTag(split1[0]);
            Map<String, String> stringMappings = (split1.length > 1) ? createStringMappings(split1[1]) : new HashMap<String, String>();

            xmlTagsStringMappings.put(xmlTag, stringMappings);
        }

        return xmlTagsStringMappings;
    }

    public static Map<String, String> createStringMappings(String stringMappingsSTR) {

        Map<String, String> stringMappings = new HashMap<String, String>();

        if (stringMappingsSTR == null || "".equals(stringMappingsSTR)) {
            return stringMappings;
        }

        String[] mappings = stringMappingsSTR.split(";");

        if (!TextUtils.isEmpty(mappings)) {
            for (String mapping : mappings) {
                // Only from:to pairs count; "x:" splits into one part because String.split drops
                // trailing empty strings, so a pair with an empty target is ignored, and a
                // repeated key keeps its last value.
                String[] mappingValues = mapping.split(":");
                if (mappingValues != null) {
                    if (mappingValues.length == 2) {
                        stringMappings.put(mappingValues[0], mappingValues[1]);
                    }
                }
            }
        }

        return stringMappings;
    }

    /**
     * A null input yields an empty map, so no text is replaced.
     */
    public static Map<XMLTag, TextReplacer> prepareTextReplacers(Map<XMLTag, Map<String, String>> charactersMappings) {

        Map<XMLTag, TextReplacer> textReplacers = new HashMap<XMLTag, TextReplacer>();
        if (charactersMappings != null) {

            Iterator<XMLTag> it = charactersMappings.keySet().iterator();
            while (it.hasNext()) {
                XMLTag tag = it.next();
                Map<String, String> tagCharactersMappings = charactersMappings.get(tag);
                TextReplacer textReplacer = new TextReplacer(tagCharactersMappings);
                textReplacers.put(tag, textReplacer);
            }
        }

        return textReplacers;
    }

    /**
     * Example: stack [root, div, span] with a key applying only to div: span at the top finds
     * none, div below matches, and its replacer is returned. Among several keys applying to one
     * element, map iteration order decides; null means none applies or the stack is empty.
     */
    public static TextReplacer getProperTextReplacer(Stack<XMLTag> xmlTagsStack, Map<XMLTag, TextReplacer> textReplacers) {

        TextReplacer textReplacer = null;
        int i = xmlTagsStack.size() - 1;
        top: while (i >= 0) {
            Iterator<XMLTag> it = textReplacers.keySet().iterator();
            while (it.hasNext()) {
                XMLTag mapXmlTag = it.next();
                if (XMLTagUtils.applies(mapXmlTag, xmlTagsStack.get(i))) {
                    textReplacer = textReplacers.get(mapXmlTag);
                    break top;
                }
            }
            i--;
        }

        return textReplacer;
    }

    public static List<XMLTag> getEmptyTagsForRemoving(String[] tagsString) {

        List<XMLTag> tags = new ArrayList<XMLTag>();
        for (String tagString : tagsString) {
            tags.add(createXMLTag(tagString));
        }

        return tags;
    }

}
