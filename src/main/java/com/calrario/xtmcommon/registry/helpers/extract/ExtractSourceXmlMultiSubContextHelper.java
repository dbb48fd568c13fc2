/*
 * Turns the text-formatting-tags section of a multi-XML configuration into formatting
 * substitutions keyed by element name. getFormattingSubstitutions walks the child elements of that
 * section and hands each one to createFormattingSubstitution. That method picks a builder from the
 * element's type attribute. A type of text builds a substitution from start-tag and end-tag
 * children. A type of tag, or no type at all, builds one from the element's text and its remaining
 * attributes. Elements with any other type are dropped, and every call rereads the configuration
 * given to the superclass.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;
import com.calrario.common.xml.XMLUtils;
import com.calrario.xtmcommon.registry.helpers.extract.xml.IFormattingSubstitution;
import com.calrario.xtmcommon.registry.helpers.extract.xml.TagFormattingSubstitution;
import com.calrario.xtmcommon.registry.helpers.extract.xml.TextFormattingSubstitution;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.TextUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ExtractSourceXmlMultiSubContextHelper extends ExtractMultiXMLSubContextHelper {

    private static final long serialVersionUID = 2902124973516271478L;

    private static final String TAG_TEXT_FORMATRING = "text-formatting-tags";
    private static final String TAG_START_TAG = "start-tag";
    private static final String TAG_END_TAG = "end-tag";
    private static final String ATTR_TYPE = "type";

    private static final String VAL_TYPE_TEXT = "text";
    private static final String VAL_TYPE_TAG = "tag";

    public ExtractSourceXmlMultiSubContextHelper(MultiXMLConf multiXmlConf) {
        super(multiXmlConf);
    }

    public Map<String, IFormattingSubstitution> getFormattingSubstitutions() {
        Map<String, IFormattingSubstitution> result = new HashMap<String, IFormattingSubstitution>();
        // Returns an empty map, not null, when the configuration has no text-formatting-tags
        // element.
        Element formattingsParentElement = getMultiXMLConf().findElementByTagName(TAG_TEXT_FORMATRING);
        if (formattingsParentElement != null) {
            List<Element> formattingSubelements = XMLUtils.findAllChildElements(formattingsParentElement);
            for (Element formattingSubelement : formattingSubelements) {
                IFormattingSubstitution substitution = createFormattingSubstitution(formattingSubelement);
                if (substitution != null) {
                    // The map is keyed by tag name, so a later child with the same name replaces
                    // an earlier one.
                    result.put(formattingSubelement.getTagName(), substitution);
                }
            }
        }
        return result;
    }

    private IFormattingSubstitution createFormattingSubstitution(Element formattingSubelement) {
        IFormattingSubstitution result = null;
        // DOM getAttribute yields an empty string, not null, for a missing attribute, which is why
        // the empty check below treats an absent type as tag.
        String substituteType = formattingSubelement.getAttribute(ATTR_TYPE);
        if (VAL_TYPE_TEXT.equals(substituteType)) {
            result = createTextSubstitution(formattingSubelement);
        } else if (VAL_TYPE_TAG.equals(substituteType) || TextUtils.isEmpty(substituteType)) {
            result = createTagSubstitution(formattingSubelement);
        }
        // The result is null for any other type value, such as type="style", and the caller skips
        // it.
        return result;
    }

    private IFormattingSubstitution createTextSubstitution(Element formattingSubelement) {
        IFormattingSubstitution result = null;
        Element startTagElement = XMLUtils.findFirstChildElementWithName(formattingSubelement, TAG_START_TAG);
        Element endTagElement = XMLUtils.findFirstChildElementWithName(formattingSubelement, TAG_END_TAG);
        // A missing start-tag or end-tag child passes null for that side.
        String startTagSubstitute = startTagElement != null ? startTagElement.getTextContent() : null;
        String endTagSubstitute = endTagElement != null ? endTagElement.getTextContent() : null;
        result = new TextFormattingSubstitution(startTagSubstitute, endTagSubstitute);
        return result;
    }

    private IFormattingSubstitution createTagSubstitution(Element formattingSubelement) {
        IFormattingSubstitution result = null;
        // getTextContent joins the text of all descendants, not only the direct text nodes.
        String substituteText = formattingSubelement.getTextContent();
        Map<String, String> attributesMap = new HashMap<String, String>();
        NamedNodeMap attributes = formattingSubelement.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            // The type attribute only picks the builder, so it is left out. For <b type="tag"
            // class="x">bold</b> the substitution gets the text bold and the attributes {class=x}.
            if (!ATTR_TYPE.equals(attribute.getNodeName())) {
                attributesMap.put(attribute.getNodeName(), attribute.getNodeValue());
            }
        }
        result = new TagFormattingSubstitution(substituteText, attributesMap);
        return result;
    }

}
