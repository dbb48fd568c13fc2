/*
 * Reads the memory units of a TM manager response into MemoryUnits. The units element carries the
 * paging values as attributes, and each unit element its id, tuId and state; the source and target
 * children hold the text with its inline tags:
 * <units unitsCount="1" firstUnit="0" unitsPerPage="20"><unit id="5" tuId="t1" state="new">
 * <source>a <b x="1">b</b></source><target>...</target></unit></units>.
 * Each unit is built with the tag instructions given to parse, which decide how its tags are
 * shown. Call parse once, then getMemoryUnits.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

import com.calrario.common.text.TextUtils;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryUnit;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryUnits;

import java.util.Map;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ObtainUnitsStaxParser {

    private static final String TAG_UNITS = "units";
    private static final String TAG_UNIT = "unit";
    private static final String TAG_SOURCE = "source";
    private static final String TAG_TARGET = "target";

    private final XMLStreamReader xmlReader;

    private final MemoryUnits memoryUnits = new MemoryUnits();

    /** The unit being read, null outside a unit element. */
    private MemoryUnit unit;

    /** TAG_SOURCE or TAG_TARGET while inside that element, else null. */
    private String side;

    /** Depth of the inline tags open inside the current side. */
    private int depth;

    public ObtainUnitsStaxParser(XMLStreamReader xmlReader) {
        this.xmlReader = xmlReader;
    }

    public void parse(Map<String, String> tagInstructions) throws XMLStreamException {
        for (int event = xmlReader.next(); event != XMLStreamConstants.END_DOCUMENT; event = xmlReader.next()) {
            switch (event) {
            case XMLStreamConstants.START_ELEMENT:
                processStartElement(xmlReader.getLocalName(), tagInstructions);
                break;
            case XMLStreamConstants.END_ELEMENT:
                processEndElement(xmlReader.getLocalName());
                break;
            case XMLStreamConstants.CHARACTERS:
            case XMLStreamConstants.CDATA:
                if (side != null) {
                    if (TAG_SOURCE.equals(side)) {
                        unit.addSourceText(xmlReader.getText());
                    } else {
                        unit.addTargetText(xmlReader.getText());
                    }
                }
                break;
            default:
                break;
            }
        }
    }

    private void processStartElement(String tagName, Map<String, String> tagInstructions) {
        if (side != null) {
            if (TAG_SOURCE.equals(side)) {
                unit.addSourceTag(tagName, readAttributes());
            } else {
                unit.addTargetTag(tagName, readAttributes());
            }
            depth++;
        } else if (TAG_UNITS.equals(tagName)) {
            memoryUnits.setUnitsCount(xmlReader.getAttributeValue(null, "unitsCount"));
            memoryUnits.setFirstUnit(xmlReader.getAttributeValue(null, "firstUnit"));
            memoryUnits.setUnitsPerPage(xmlReader.getAttributeValue(null, "unitsPerPage"));
        } else if (TAG_UNIT.equals(tagName)) {
            unit = new MemoryUnit(tagInstructions);
            unit.setId(xmlReader.getAttributeValue(null, "id"));
            unit.setTuId(xmlReader.getAttributeValue(null, "tuId"));
            unit.setState(xmlReader.getAttributeValue(null, "state"));
        } else if (unit != null && (TAG_SOURCE.equals(tagName) || TAG_TARGET.equals(tagName))) {
            side = tagName;
            depth = 0;
        }
    }

    private void processEndElement(String tagName) {
        if (side != null && depth > 0) {
            if (TAG_SOURCE.equals(side)) {
                unit.closeSourceTag(tagName);
            } else {
                unit.closeTargetTag(tagName);
            }
            depth--;
        } else if (side != null) {
            side = null;
        } else if (TAG_UNIT.equals(tagName) && unit != null) {
            memoryUnits.add(unit);
            unit = null;
        }
    }

    /** Joins the attributes as name="value" with single spaces, as the unit writes them back. */
    private String readAttributes() {
        StringBuilder attributes = new StringBuilder();
        for (int i = 0; i < xmlReader.getAttributeCount(); i++) {
            if (i > 0) {
                attributes.append(" ");
            }
            attributes.append(xmlReader.getAttributeLocalName(i)).append("=\"")
                    .append(TextUtils.encodeTags(xmlReader.getAttributeValue(i))).append("\"");
        }
        return attributes.toString();
    }

    public MemoryUnits getMemoryUnits() {
        return memoryUnits;
    }
}
